/*
 * Binds the dialog_vip_privilege_type_nor layout, whose root is a FrameLayout, to five typed child
 * views. Either inflate overload inflates the layout without letting the inflater attach it and
 * hands the root to bind. bind looks up aivHeader, llContent, lottieShow, tvContent and
 * tvUserInTip in that order and builds the binding only when all five are found.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.modular.grabdoll.view.RoomAnimView;
import caltetra.com.coinparty.weight.AvatarImageView;

public final class DialogVipPrivilegeTypeNorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AvatarImageView aivHeader;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RoomAnimView lottieShow;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvUserInTip;

  /**
   * Private: instances come only from bind, which has already checked that none of these arguments
   * is null.
   */
  private DialogVipPrivilegeTypeNorBinding(@NonNull FrameLayout rootView,
      @NonNull AvatarImageView aivHeader, @NonNull LinearLayout llContent,
      @NonNull RoomAnimView lottieShow, @NonNull TextView tvContent, @NonNull TextView tvUserInTip) {
    this.rootView = rootView;
    this.aivHeader = aivHeader;
    this.llContent = llContent;
    this.lottieShow = lottieShow;
    this.tvContent = tvContent;
    this.tvUserInTip = tvUserInTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipPrivilegeTypeNorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipPrivilegeTypeNorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root and not parent; parent only
    // supplies layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_vip_privilege_type_nor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipPrivilegeTypeNorBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID in id before searching, so a break leaves id at the first missing
    // view and no later views are searched.
    missingId: {
      id = R.id.aivHeader;
      AvatarImageView aivHeader = ViewBindings.findChildViewById(rootView, id);
      if (aivHeader == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.lottieShow;
      RoomAnimView lottieShow = ViewBindings.findChildViewById(rootView, id);
      if (lottieShow == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvUserInTip;
      TextView tvUserInTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInTip == null) {
        break missingId;
      }

      // No field aliases the root; it is reached only through getRoot(), and this cast throws
      // ClassCastException if the root is not a FrameLayout.
      return new DialogVipPrivilegeTypeNorBinding((FrameLayout) rootView, aivHeader, llContent,
          lottieShow, tvContent, tvUserInTip);
    }
    // Example: if aivHeader and llContent exist but lottieShow does not, id is R.id.lottieShow and
    // the message ends in a name of the form package:id/lottieShow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
