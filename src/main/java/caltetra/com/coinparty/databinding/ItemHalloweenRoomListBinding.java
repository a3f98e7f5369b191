/*
 * Wraps one inflated item_halloween_room_list view tree and exposes each of its identified child
 * views as a typed, non-null public field, with the root FrameLayout reachable through getRoot.
 * Callers either call inflate, which inflates the layout and then hands the result to bind, or
 * call bind directly on a view tree that already exists. bind resolves all twenty-four children by
 * resource id before the private constructor runs, so an instance exists only when every one of
 * them was found. The fields are final and set once, so a binding keeps pointing at the same views
 * for its whole life.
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

public final class ItemHalloweenRoomListBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and handed out only through getRoot; bind fills it
   * by casting the view it was given to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fytLevel;

  @NonNull
  public final FrameLayout fytPlayStatus;

  @NonNull
  public final Space guidePrice;

  /**
   * The avatar views come in pairs, a plain and a Big CircleImageView for each of the indexes 1 to
   * 4. bind looks up each one separately, so a layout lacking only one member of a pair still
   * fails.
   */
  @NonNull
  public final CircleImageView imgAvatar1;

  @NonNull
  public final CircleImageView imgAvatar1Big;

  @NonNull
  public final CircleImageView imgAvatar2;

  @NonNull
  public final CircleImageView imgAvatar2Big;

  @NonNull
  public final CircleImageView imgAvatar3;

  @NonNull
  public final CircleImageView imgAvatar3Big;

  @NonNull
  public final CircleImageView imgAvatar4;

  @NonNull
  public final CircleImageView imgAvatar4Big;

  @NonNull
  public final GifImageView imgGif;

  @NonNull
  public final GifImageView imgGifBig;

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
  public final ImageView ivRoomListInside;

  @NonNull
  public final StrokeTextView txtLevel;

  @NonNull
  public final TextView txtPlayState;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtRoomName;

  /**
   * Private, so bind is the only way to build an instance. It stores the arguments as given and
   * does no checking of its own, relying on bind to have found every view first.
   */
  private ItemHalloweenRoomListBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fytLevel,
      @NonNull FrameLayout fytPlayStatus, @NonNull Space guidePrice,
      @NonNull CircleImageView imgAvatar1, @NonNull CircleImageView imgAvatar1Big,
      @NonNull CircleImageView imgAvatar2, @NonNull CircleImageView imgAvatar2Big,
      @NonNull CircleImageView imgAvatar3, @NonNull CircleImageView imgAvatar3Big,
      @NonNull CircleImageView imgAvatar4, @NonNull CircleImageView imgAvatar4Big,
      @NonNull GifImageView imgGif, @NonNull GifImageView imgGifBig,
      @NonNull ImageView imgPlayState, @NonNull ImageView imgPlayStateBg,
      @NonNull CommonShapeTextView imgPlayingBg, @NonNull ImageView imgPrice,
      @NonNull ImageView imgPriceBg, @NonNull RoundImageView imgRoom,
      @NonNull ImageView ivRoomListInside, @NonNull StrokeTextView txtLevel,
      @NonNull TextView txtPlayState, @NonNull TextView txtPrice, @NonNull TextView txtRoomName) {
    this.rootView = rootView;
    this.fytLevel = fytLevel;
    this.fytPlayStatus = fytPlayStatus;
    this.guidePrice = guidePrice;
    this.imgAvatar1 = imgAvatar1;
    this.imgAvatar1Big = imgAvatar1Big;
    this.imgAvatar2 = imgAvatar2;
    this.imgAvatar2Big = imgAvatar2Big;
    this.imgAvatar3 = imgAvatar3;
    this.imgAvatar3Big = imgAvatar3Big;
    this.imgAvatar4 = imgAvatar4;
    this.imgAvatar4Big = imgAvatar4Big;
    this.imgGif = imgGif;
    this.imgGifBig = imgGifBig;
    this.imgPlayState = imgPlayState;
    this.imgPlayStateBg = imgPlayStateBg;
    this.imgPlayingBg = imgPlayingBg;
    this.imgPrice = imgPrice;
    this.imgPriceBg = imgPriceBg;
    this.imgRoom = imgRoom;
    this.ivRoomListInside = ivRoomListInside;
    this.txtLevel = txtLevel;
    this.txtPlayState = txtPlayState;
    this.txtPrice = txtPrice;
    this.txtRoomName = txtRoomName;
  }

  /**
   * Returns the typed root rather than a plain View, so callers can use FrameLayout methods on it
   * without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHalloweenRoomListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the layout's root is inflated with no parent to resolve its layout_
    // attributes against, and it is attached nowhere; the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHalloweenRoomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, so here parent only supplies layout parameters. When
    // attachToParent is true the root is added with addView instead, and parent must then be
    // non-null or this throws NullPointerException.
    View root = inflater.inflate(R.layout.item_halloween_room_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing child still throws even though the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemHalloweenRoomListBinding bind(@NonNull View view) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block lets every failed lookup share the one error path after it. id is declared
    // outside the block so that path can read the last id tried.
    missingId: {
      // Lookups run in the fixed order below and id is overwritten before each one, so the
      // reported id is the first absent one in this order. For example, if both img_gif and
      // txt_price are missing, id holds R.id.img_gif at the break and the message names img_gif.
      id = R.id.fytLevel;
      // findChildViewById searches the views below the given view, so the root itself never
      // matches any of these ids.
      FrameLayout fytLevel = ViewBindings.findChildViewById(view, id);
      if (fytLevel == null) {
        break missingId;
      }

      id = R.id.fyt_play_status;
      FrameLayout fytPlayStatus = ViewBindings.findChildViewById(view, id);
      if (fytPlayStatus == null) {
        break missingId;
      }

      id = R.id.guide_price;
      Space guidePrice = ViewBindings.findChildViewById(view, id);
      if (guidePrice == null) {
        break missingId;
      }

      id = R.id.img_avatar1;
      CircleImageView imgAvatar1 = ViewBindings.findChildViewById(view, id);
      if (imgAvatar1 == null) {
        break missingId;
      }

      id = R.id.img_avatar1_big;
      CircleImageView imgAvatar1Big = ViewBindings.findChildViewById(view, id);
      if (imgAvatar1Big == null) {
        break missingId;
      }

      id = R.id.img_avatar2;
      CircleImageView imgAvatar2 = ViewBindings.findChildViewById(view, id);
      if (imgAvatar2 == null) {
        break missingId;
      }

      id = R.id.img_avatar2_big;
      CircleImageView imgAvatar2Big = ViewBindings.findChildViewById(view, id);
      if (imgAvatar2Big == null) {
        break missingId;
      }

      id = R.id.img_avatar3;
      CircleImageView imgAvatar3 = ViewBindings.findChildViewById(view, id);
      if (imgAvatar3 == null) {
        break missingId;
      }

      id = R.id.img_avatar3_big;
      CircleImageView imgAvatar3Big = ViewBindings.findChildViewById(view, id);
      if (imgAvatar3Big == null) {
        break missingId;
      }

      id = R.id.img_avatar4;
      CircleImageView imgAvatar4 = ViewBindings.findChildViewById(view, id);
      if (imgAvatar4 == null) {
        break missingId;
      }

      id = R.id.img_avatar4_big;
      CircleImageView imgAvatar4Big = ViewBindings.findChildViewById(view, id);
      if (imgAvatar4Big == null) {
        break missingId;
      }

      id = R.id.img_gif;
      GifImageView imgGif = ViewBindings.findChildViewById(view, id);
      if (imgGif == null) {
        break missingId;
      }

      id = R.id.img_gif_big;
      GifImageView imgGifBig = ViewBindings.findChildViewById(view, id);
      if (imgGifBig == null) {
        break missingId;
      }

      id = R.id.img_play_state;
      ImageView imgPlayState = ViewBindings.findChildViewById(view, id);
      if (imgPlayState == null) {
        break missingId;
      }

      id = R.id.img_play_state_bg;
      ImageView imgPlayStateBg = ViewBindings.findChildViewById(view, id);
      if (imgPlayStateBg == null) {
        break missingId;
      }

      id = R.id.img_playing_bg;
      // The result is assigned to CommonShapeTextView. If a view with this id exists but has
      // another type, the assignment throws ClassCastException rather than the missing-view error.
      CommonShapeTextView imgPlayingBg = ViewBindings.findChildViewById(view, id);
      if (imgPlayingBg == null) {
        break missingId;
      }

      id = R.id.img_price;
      ImageView imgPrice = ViewBindings.findChildViewById(view, id);
      if (imgPrice == null) {
        break missingId;
      }

      id = R.id.img_price_bg;
      ImageView imgPriceBg = ViewBindings.findChildViewById(view, id);
      if (imgPriceBg == null) {
        break missingId;
      }

      id = R.id.img_room;
      RoundImageView imgRoom = ViewBindings.findChildViewById(view, id);
      if (imgRoom == null) {
        break missingId;
      }

      id = R.id.iv_room_list_inside;
      ImageView ivRoomListInside = ViewBindings.findChildViewById(view, id);
      if (ivRoomListInside == null) {
        break missingId;
      }

      id = R.id.txtLevel;
      StrokeTextView txtLevel = ViewBindings.findChildViewById(view, id);
      if (txtLevel == null) {
        break missingId;
      }

      id = R.id.txt_play_state;
      TextView txtPlayState = ViewBindings.findChildViewById(view, id);
      if (txtPlayState == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = ViewBindings.findChildViewById(view, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txt_room_name;
      TextView txtRoomName = ViewBindings.findChildViewById(view, id);
      if (txtRoomName == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeeded. The cast throws ClassCastException if
      // the view passed to bind is not a FrameLayout, even when every child was found.
      return new ItemHalloweenRoomListBinding((FrameLayout) view, fytLevel, fytPlayStatus,
          guidePrice, imgAvatar1, imgAvatar1Big, imgAvatar2, imgAvatar2Big, imgAvatar3,
          imgAvatar3Big, imgAvatar4, imgAvatar4Big, imgGif, imgGifBig, imgPlayState, imgPlayStateBg,
          imgPlayingBg, imgPrice, imgPriceBg, imgRoom, ivRoomListInside, txtLevel, txtPlayState,
          txtPrice, txtRoomName);
    }
    // Reached only through a break. The message carries the full resource name in
    // package:type/entry form, for example "caltetra.com.coinparty:id/img_gif".
    String missingId = view.getResources().getResourceName(id);
    // If id is not a known resource, getResourceName above throws Resources.NotFoundException, so
    // this line is never reached.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
