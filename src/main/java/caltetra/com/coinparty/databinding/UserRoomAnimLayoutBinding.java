/*
 * Binds the user-room animation layout, whose FrameLayout root contains an avatar, three GIF
 * views, two level images, a name text and a ConstraintLayout container. The inflate overloads
 * build the views and always return through bind. bind searches under the root for all eight ids
 * in a fixed order and builds the binding only once every one has been found. Otherwise it throws
 * with the resource name of the first id that was missing. The root is exposed only through
 * getRoot, and none of the fields point at it.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import caltetra.com.coinparty.R;

import pl.droidsonroids.gif.GifImageView;

public final class UserRoomAnimLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView civUserHeader;

  /**
   * gifLv10, gifLv8 and gifLv9 are three separate GifImageView children, each found by its own id.
   */
  @NonNull
  public final GifImageView gifLv10;

  @NonNull
  public final GifImageView gifLv8;

  @NonNull
  public final GifImageView gifLv9;

  @NonNull
  public final ImageView ivLevelBg;

  @NonNull
  public final ImageView ivUserLevel;

  @NonNull
  public final TextView tvName;

  /**
   * This container is found by a search below the root, so it is a descendant, not the root
   * itself.
   */
  @NonNull
  public final ConstraintLayout userRoomHighAnim;

  private UserRoomAnimLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView civUserHeader, @NonNull GifImageView gifLv10,
      @NonNull GifImageView gifLv8, @NonNull GifImageView gifLv9, @NonNull ImageView ivLevelBg,
      @NonNull ImageView ivUserLevel, @NonNull TextView tvName,
      @NonNull ConstraintLayout userRoomHighAnim) {
    this.rootView = rootView;
    this.civUserHeader = civUserHeader;
    this.gifLv10 = gifLv10;
    this.gifLv8 = gifLv8;
    this.gifLv9 = gifLv9;
    this.ivLevelBg = ivLevelBg;
    this.ivUserLevel = ivUserLevel;
    this.tvName = tvName;
    this.userRoomHighAnim = userRoomHighAnim;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserRoomAnimLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and attachToParent is false, so the returned view is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserRoomAnimLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent provide layout params without attaching; attachToParent set to
    // true needs a non-null parent for the addView call in the next step.
    View root = inflater.inflate(R.layout.user_room_anim_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserRoomAnimLayoutBinding bind(@NonNull View rootView) {
    // id holds the view id currently looked up, for the error message.
    int id;
    // The lookups run in the order they are listed, and each assigns id first. For example, if
    // gif_lv9 and tv_name are both absent, the search stops at gif_lv9, the later ids are never
    // searched, and the exception names gif_lv9.
    missingId: {
      id = R.id.civ_user_header;
      CircleImageView civUserHeader = ViewBindings.findChildViewById(rootView, id);
      if (civUserHeader == null) {
        break missingId;
      }

      id = R.id.gif_lv10;
      GifImageView gifLv10 = ViewBindings.findChildViewById(rootView, id);
      if (gifLv10 == null) {
        break missingId;
      }

      id = R.id.gif_lv8;
      GifImageView gifLv8 = ViewBindings.findChildViewById(rootView, id);
      if (gifLv8 == null) {
        break missingId;
      }

      id = R.id.gif_lv9;
      GifImageView gifLv9 = ViewBindings.findChildViewById(rootView, id);
      if (gifLv9 == null) {
        break missingId;
      }

      id = R.id.iv_level_bg;
      ImageView ivLevelBg = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelBg == null) {
        break missingId;
      }

      id = R.id.iv_user_level;
      ImageView ivUserLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivUserLevel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.user_room_high_anim;
      ConstraintLayout userRoomHighAnim = ViewBindings.findChildViewById(rootView, id);
      if (userRoomHighAnim == null) {
        break missingId;
      }

      // The cast to FrameLayout comes only after all eight children have been found, and it throws
      // ClassCastException if the layout root is another type.
      return new UserRoomAnimLayoutBinding((FrameLayout) rootView, civUserHeader, gifLv10, gifLv8,
          gifLv9, ivLevelBg, ivUserLevel, tvName, userRoomHighAnim);
    }
    // Turning the id into its resource name gives a readable package:type/name string for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
