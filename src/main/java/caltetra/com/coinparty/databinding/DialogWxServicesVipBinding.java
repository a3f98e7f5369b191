/*
 * Wires the dialog_wx_services_vip layout to typed fields. inflate builds the view tree and passes
 * its root to bind. bind finds one image view and three text views under that root. It stores
 * them, with the root cast to ConstraintLayout, in a new instance that callers reach through
 * getRoot and the final public fields.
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

public final class DialogWxServicesVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final TextView tvLater;

  @NonNull
  public final TextView tvSure;

  /**
   * Only bind calls this, once every lookup has returned a view.
   */
  private DialogWxServicesVipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
      @NonNull TextView tvGift, @NonNull TextView tvLater, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.tvGift = tvGift;
    this.tvLater = tvLater;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWxServicesVipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays unattached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWxServicesVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so that addView below does any attaching. If attachToParent is true while
    // parent is null, that call throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_wx_services_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWxServicesVipBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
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

      id = R.id.tvLater;
      TextView tvLater = ViewBindings.findChildViewById(rootView, id);
      if (tvLater == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new DialogWxServicesVipBinding((ConstraintLayout) rootView, ivBg, tvGift, tvLater,
          tvSure);
    }
    // Lookups stop at the first missing view. For example, with ivBg found and tvGift absent, id
    // still holds R.id.tvGift, and only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
