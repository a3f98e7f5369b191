/*
 * Binds the item_user_room_effect layout, a ConstraintLayout root with six required children
 * including a RoomAnimView, to final typed fields. inflate builds the tree and delegates to bind.
 * bind is also the entry point for a tree inflated elsewhere, so both paths run the same checks.
 * bind resolves the children in a fixed order and either returns a fully populated binding or
 * throws; it never returns a partial one.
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

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.modular.grabdoll.view.RoomAnimView;

/**
 * A view binding for {@link ConstraintLayout} based on the {@code /layout/item_user_room_effect.xml}
 * layout file.
 */
public final class ItemUserRoomEffectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flShowEffect;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView ivShowPic;

  @NonNull
  public final RoomAnimView lottieShow;

  @NonNull
  public final TextView tvUserInTip;

  @NonNull
  public final View viewShadow;

  private ItemUserRoomEffectBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flShowEffect, @NonNull ImageView ivSelect, @NonNull ImageView ivShowPic,
      @NonNull RoomAnimView lottieShow, @NonNull TextView tvUserInTip, @NonNull View viewShadow) {
    this.rootView = rootView;
    this.flShowEffect = flShowEffect;
    this.ivSelect = ivSelect;
    this.ivShowPic = ivShowPic;
    this.lottieShow = lottieShow;
    this.tvUserInTip = tvUserInTip;
    this.viewShadow = viewShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserRoomEffectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserRoomEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root itself rather than the parent,
    // which bind needs. The manual addView then attaches it when requested, and parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.item_user_room_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserRoomEffectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still holding the view it was looking
    // for. For example, if ivShowPic and lottieShow are both absent, only ivShowPic is reported,
    // because it is checked first.
    missingId: {
      id = R.id.flShowEffect;
      FrameLayout flShowEffect = ViewBindings.findChildViewById(rootView, id);
      if (flShowEffect == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ivShowPic;
      ImageView ivShowPic = ViewBindings.findChildViewById(rootView, id);
      if (ivShowPic == null) {
        break missingId;
      }

      id = R.id.lottieShow;
      // findChildViewById is generic, so if the view with this id is not a RoomAnimView, the
      // assignment throws ClassCastException instead of breaking out.
      RoomAnimView lottieShow = ViewBindings.findChildViewById(rootView, id);
      if (lottieShow == null) {
        break missingId;
      }

      id = R.id.tvUserInTip;
      TextView tvUserInTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInTip == null) {
        break missingId;
      }

      id = R.id.viewShadow;
      View viewShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow == null) {
        break missingId;
      }

      return new ItemUserRoomEffectBinding((ConstraintLayout) rootView, flShowEffect, ivSelect,
          ivShowPic, lottieShow, tvUserInTip, viewShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
