/*
 * Binds the dialog_wx_services layout, rooted at a ConstraintLayout, to an ImageView, a TextView
 * and two MoreLayerTextViews. Either inflate overload inflates the layout and hands its root to
 * bind. bind looks up ivBg, tvGift, tvLate and tvSure in that order and returns a binding only
 * when all four exist; otherwise it throws with the first missing ID.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.textview.MoreLayerTextView;

public final class DialogWxServicesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final MoreLayerTextView tvLate;

  @NonNull
  public final MoreLayerTextView tvSure;

  /**
   * Private, so only bind can construct an instance; the fields are final, so a binding refers to
   * the same views for its whole lifetime.
   */
  private DialogWxServicesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
      @NonNull TextView tvGift, @NonNull MoreLayerTextView tvLate,
      @NonNull MoreLayerTextView tvSure) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.tvGift = tvGift;
    this.tvLate = tvLate;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWxServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWxServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_wx_services, parent, false);
    // parent must be non-null when attachToParent is true; it is also the container the inflater
    // used to build the root's layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWxServicesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup so the throw below reports the view that actually failed;
      // for example, a tree lacking both tvLate and tvSure reports only tvLate.
      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tvGift;
      TextView tvGift = ViewBindings.findChildViewById(rootView, id);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.tvLate;
      MoreLayerTextView tvLate = ViewBindings.findChildViewById(rootView, id);
      if (tvLate == null) {
        break missingId;
      }

      id = R.id.tvSure;
      MoreLayerTextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout; the
      // lookups above never check the root's type.
      return new DialogWxServicesBinding((ConstraintLayout) rootView, ivBg, tvGift, tvLate, tvSure);
    }
    // getResourceName turns the id into a package:id/name string, such as one ending in id/tvSure
    // when only tvSure is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
