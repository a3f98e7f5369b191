/*
 * Gives typed access to the title, message and close views of the dialog_gem_deplane_press layout,
 * whose root is a FrameLayout. Both inflate overloads end in bind, which must find all three child
 * ids before it creates an instance. A missing one stops binding with an exception that names it.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;

/**
 * DialogGemDeplanePressBinding
 */
public final class DialogGemDeplanePressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as View rather than ImageView, so only View methods, such as setting a click listener,
   * are available without a cast.
   */
  @NonNull
  public final View ivCloseDialog;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  private DialogGemDeplanePressBinding(@NonNull FrameLayout rootView, @NonNull View ivCloseDialog,
      @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCloseDialog = ivCloseDialog;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGemDeplanePressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGemDeplanePressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root. The optional attach below
    // calls addView on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.dialog_gem_deplane_press, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGemDeplanePressBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order close view, message, title. The first absent one breaks out of the
    // block with id still set to it.
    missingId: {
      id = R.id.iv_close_dialog;
      View ivCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDialog == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the bound root to be a FrameLayout; otherwise the cast throws ClassCastException.
      return new DialogGemDeplanePressBinding((FrameLayout) rootView, ivCloseDialog, tvMessage,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
