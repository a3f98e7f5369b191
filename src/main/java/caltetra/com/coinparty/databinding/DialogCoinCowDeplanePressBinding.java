/*
 * Binds dialog_coin_cow_deplane_press, a ConstraintLayout root with a close control and a
 * CommonShapeTextView. bind checks both children before constructing the holder, so listeners can
 * be set on ivCloseDialog and stvDeplane right after inflating.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.textview.CommonShapeTextView;

public final class DialogCoinCowDeplanePressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any widget the layout uses for this ID is accepted. Only View methods
   * are available without a further cast.
   */
  @NonNull
  public final View ivCloseDialog;

  @NonNull
  public final CommonShapeTextView stvDeplane;

  private DialogCoinCowDeplanePressBinding(@NonNull ConstraintLayout rootView,
      @NonNull View ivCloseDialog, @NonNull CommonShapeTextView stvDeplane) {
    this.rootView = rootView;
    this.ivCloseDialog = ivCloseDialog;
    this.stvDeplane = stvDeplane;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCoinCowDeplanePressBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCoinCowDeplanePressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, so bind always receives the ConstraintLayout
    // root.
    View root = inflater.inflate(R.layout.dialog_coin_cow_deplane_press, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCoinCowDeplanePressBinding bind(@NonNull View rootView) {
    // Resolve each required child view; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.iv_close_dialog;
      View ivCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDialog == null) {
        break missingId;
      }

      id = R.id.stv_deplane;
      CommonShapeTextView stvDeplane = ViewBindings.findChildViewById(rootView, id);
      if (stvDeplane == null) {
        break missingId;
      }

      // Both children were found by this point. The cast still requires a ConstraintLayout root.
      return new DialogCoinCowDeplanePressBinding((ConstraintLayout) rootView, ivCloseDialog,
          stvDeplane);
    }
    // Only the first missing ID is named. For example, if both are absent, iv_close_dialog is
    // reported and stv_deplane is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
