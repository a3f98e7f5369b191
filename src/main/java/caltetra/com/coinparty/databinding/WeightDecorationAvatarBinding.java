/*
 * Wraps the weight_decoration_avatar layout, a FrameLayout root holding a CircleImageView and an
 * ImageView, both exposed as final fields. inflate produces the tree and passes it to bind. bind
 * requires both child IDs and throws an exception naming the first one that is absent.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import caltetra.com.coinparty.R;

public final class WeightDecorationAvatarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView baseImgAvatar;

  @NonNull
  public final ImageView baseImgDecoration;

  private WeightDecorationAvatarBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView baseImgAvatar, @NonNull ImageView baseImgDecoration) {
    this.rootView = rootView;
    this.baseImgAvatar = baseImgAvatar;
    this.baseImgDecoration = baseImgDecoration;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeightDecorationAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is neither given parent-based layout params nor attached, so the
    // caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeightDecorationAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root is what bind receives. When attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.weight_decoration_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeightDecorationAvatarBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // base_img_avatar is checked first, so if both children are missing, only it appears in the
      // message.
      id = R.id.base_img_avatar;
      CircleImageView baseImgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (baseImgAvatar == null) {
        break missingId;
      }

      id = R.id.base_img_decoration;
      ImageView baseImgDecoration = ViewBindings.findChildViewById(rootView, id);
      if (baseImgDecoration == null) {
        break missingId;
      }

      // The cast assumes a FrameLayout root and runs only after both lookups pass.
      return new WeightDecorationAvatarBinding((FrameLayout) rootView, baseImgAvatar,
          baseImgDecoration);
    }
    // Builds the exception text from the full resource name of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
