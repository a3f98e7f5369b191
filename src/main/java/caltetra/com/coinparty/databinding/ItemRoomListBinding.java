/*
 * Keeps typed references to the FrameLayout root of one inflated layout and to nineteen views
 * under it. These include a CircleImageView, a GifImageView and several app-specific widgets. The
 * inflate overloads produce the view and hand it to bind. bind is also the entry point for a view
 * inflated elsewhere. bind resolves every child in declaration order and builds the holder only if
 * all of them exist. Otherwise it throws with the resource name of the first one missing, so a
 * constructed binding never has an empty field. Nothing is looked up again after bind: callers use
 * the public final fields directly.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.StrokeTextView;
import caltetra.com.coinparty.common.widget.image.RoundImageView;
import caltetra.com.coinparty.common.widget.textview.CommonShapeTextView;

import pl.droidsonroids.gif.GifImageView;

public final class ItemRoomListBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as FrameLayout, while the nineteen public fields point at
   * descendants of this view.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fytLevel;

  @NonNull
  public final FrameLayout fytPlayStatus;

  @NonNull
  public final Space guidePrice;

  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final GifImageView imgGif;

  @NonNull
  public final ImageView imgInMaintenance;

  @NonNull
  public final ImageView imgPlayState;

  @NonNull
  public final ImageView imgPlayStateBg;

  @NonNull
  public final CommonShapeTextView imgPlayingBg;

  @NonNull
  public final ImageView imgPrice;

  @NonNull
  public final ImageView imgPriceBg;

  @NonNull
  public final RoundImageView imgRoom;

  @NonNull
  public final ImageView ivBossCharterHeader;

  @NonNull
  public final ImageView ivRoomListInside;

  @NonNull
  public final CommonShapeTextView stvPushLink;

  @NonNull
  public final StrokeTextView txtLevel;

  @NonNull
  public final TextView txtPlayState;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtRoomName;

  /**
   * Invoked solely by bind after each of the nineteen lookups has returned a view, so every field
   * holds a real view for the binding's lifetime.
   */
  private ItemRoomListBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fytLevel,
      @NonNull FrameLayout fytPlayStatus, @NonNull Space guidePrice,
      @NonNull CircleImageView imgAvatar, @NonNull GifImageView imgGif,
      @NonNull ImageView imgInMaintenance, @NonNull ImageView imgPlayState,
      @NonNull ImageView imgPlayStateBg, @NonNull CommonShapeTextView imgPlayingBg,
      @NonNull ImageView imgPrice, @NonNull ImageView imgPriceBg, @NonNull RoundImageView imgRoom,
      @NonNull ImageView ivBossCharterHeader, @NonNull ImageView ivRoomListInside,
      @NonNull CommonShapeTextView stvPushLink, @NonNull StrokeTextView txtLevel,
      @NonNull TextView txtPlayState, @NonNull TextView txtPrice, @NonNull TextView txtRoomName) {
    this.rootView = rootView;
    this.fytLevel = fytLevel;
    this.fytPlayStatus = fytPlayStatus;
    this.guidePrice = guidePrice;
    this.imgAvatar = imgAvatar;
    this.imgGif = imgGif;
    this.imgInMaintenance = imgInMaintenance;
    this.imgPlayState = imgPlayState;
    this.imgPlayStateBg = imgPlayStateBg;
    this.imgPlayingBg = imgPlayingBg;
    this.imgPrice = imgPrice;
    this.imgPriceBg = imgPriceBg;
    this.imgRoom = imgRoom;
    this.ivBossCharterHeader = ivBossCharterHeader;
    this.ivRoomListInside = ivRoomListInside;
    this.stvPushLink = stvPushLink;
    this.txtLevel = txtLevel;
    this.txtPlayState = txtPlayState;
    this.txtPrice = txtPrice;
    this.txtRoomName = txtRoomName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, leaving the root without parent layout parameters and detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters. Attachment is deferred because
    // inflating with attachment would return the parent, and bind must receive the layout's own
    // root.
    View root = inflater.inflate(R.layout.item_room_list, parent, false);
    // Attachment depends on a real parent: a true flag with a null parent makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every check that fails breaks out of this block, skipping the constructor call. The
    // exception after the block then reads id, which by then holds the lookup that just failed. If
    // both img_gif and txt_price were absent, only img_gif would be reported, since it is looked
    // up first.
    missingId: {
      // This id is in camel case, as is txtLevel further down, while most ids here use
      // underscores. A layout must define these exact names or bind fails.
      id = R.id.fytLevel;
      FrameLayout fytLevel = ViewBindings.findChildViewById(rootView, id);
      if (fytLevel == null) {
        break missingId;
      }

      id = R.id.fyt_play_status;
      FrameLayout fytPlayStatus = ViewBindings.findChildViewById(rootView, id);
      if (fytPlayStatus == null) {
        break missingId;
      }

      id = R.id.guide_price;
      // Looked up and checked like the others, so the layout must contain a Space with this id
      // even if nothing else reads it.
      Space guidePrice = ViewBindings.findChildViewById(rootView, id);
      if (guidePrice == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      // A view with this id that is not a CircleImageView throws ClassCastException on assignment
      // instead of reaching the null check. The same holds for the GifImageView, RoundImageView,
      // CommonShapeTextView and StrokeTextView lookups.
      CircleImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_gif;
      GifImageView imgGif = ViewBindings.findChildViewById(rootView, id);
      if (imgGif == null) {
        break missingId;
      }

      id = R.id.img_in_maintenance;
      ImageView imgInMaintenance = ViewBindings.findChildViewById(rootView, id);
      if (imgInMaintenance == null) {
        break missingId;
      }

      id = R.id.img_play_state;
      ImageView imgPlayState = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayState == null) {
        break missingId;
      }

      id = R.id.img_play_state_bg;
      ImageView imgPlayStateBg = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayStateBg == null) {
        break missingId;
      }

      id = R.id.img_playing_bg;
      CommonShapeTextView imgPlayingBg = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayingBg == null) {
        break missingId;
      }

      id = R.id.img_price;
      ImageView imgPrice = ViewBindings.findChildViewById(rootView, id);
      if (imgPrice == null) {
        break missingId;
      }

      id = R.id.img_price_bg;
      ImageView imgPriceBg = ViewBindings.findChildViewById(rootView, id);
      if (imgPriceBg == null) {
        break missingId;
      }

      id = R.id.img_room;
      RoundImageView imgRoom = ViewBindings.findChildViewById(rootView, id);
      if (imgRoom == null) {
        break missingId;
      }

      id = R.id.iv_boss_charter_header;
      ImageView ivBossCharterHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivBossCharterHeader == null) {
        break missingId;
      }

      id = R.id.iv_room_list_inside;
      ImageView ivRoomListInside = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomListInside == null) {
        break missingId;
      }

      id = R.id.stv_push_link;
      CommonShapeTextView stvPushLink = ViewBindings.findChildViewById(rootView, id);
      if (stvPushLink == null) {
        break missingId;
      }

      id = R.id.txtLevel;
      StrokeTextView txtLevel = ViewBindings.findChildViewById(rootView, id);
      if (txtLevel == null) {
        break missingId;
      }

      id = R.id.txt_play_state;
      TextView txtPlayState = ViewBindings.findChildViewById(rootView, id);
      if (txtPlayState == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txt_room_name;
      TextView txtRoomName = ViewBindings.findChildViewById(rootView, id);
      if (txtRoomName == null) {
        break missingId;
      }

      // The root is cast only after all children are resolved. A root of another class therefore
      // passes every lookup and then throws ClassCastException here.
      return new ItemRoomListBinding((FrameLayout) rootView, fytLevel, fytPlayStatus, guidePrice,
          imgAvatar, imgGif, imgInMaintenance, imgPlayState, imgPlayStateBg, imgPlayingBg, imgPrice,
          imgPriceBg, imgRoom, ivBossCharterHeader, ivRoomListInside, stvPushLink, txtLevel,
          txtPlayState, txtPrice, txtRoomName);
    }
    // The resource name has the form package:id/name. For example, a missing txt_room_name gives a
    // message ending in id/txt_room_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
