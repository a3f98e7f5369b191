/*
 * Keeps direct references to the sixteen child views of the item_arcade_room_list layout so
 * callers can reach them without repeated id lookups. inflate builds the layout and hands its root
 * to bind. bind finds each child by id, stops at the first one that is absent, and passes the full
 * set to the private constructor. Because bind is the only place an instance is created, and it
 * does so only after every lookup has succeeded, each public field is non-null for the life of the
 * object.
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

public final class ItemArcadeRoomListBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is private and exposed only through getRoot, which returns it
   * with its concrete FrameLayout type.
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
   * Private, so bind is the only way to get an instance. The constructor only stores the views it
   * is given and checks none of them, so the non-null guarantee rests entirely on bind.
   */
  private ItemArcadeRoomListBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fytLevel,
      @NonNull FrameLayout fytPlayStatus, @NonNull Space guidePrice,
      @NonNull CircleImageView imgAvatar, @NonNull GifImageView imgGif,
      @NonNull ImageView imgPlayState, @NonNull ImageView imgPlayStateBg,
      @NonNull CommonShapeTextView imgPlayingBg, @NonNull ImageView imgPrice,
      @NonNull ImageView imgPriceBg, @NonNull RoundImageView imgRoom,
      @NonNull ImageView ivRoomListInside, @NonNull StrokeTextView txtLevel,
      @NonNull TextView txtPlayState, @NonNull TextView txtPrice, @NonNull TextView txtRoomName) {
    this.rootView = rootView;
    this.fytLevel = fytLevel;
    this.fytPlayStatus = fytPlayStatus;
    this.guidePrice = guidePrice;
    this.imgAvatar = imgAvatar;
    this.imgGif = imgGif;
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
   * Implements ViewBinding by returning the stored root. The narrower FrameLayout return type lets
   * callers use FrameLayout methods without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no LayoutParams from a parent, and
   * the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static ItemArcadeRoomListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; otherwise parent.addView throws
   * NullPointerException after the layout has already been inflated.
   */
  @NonNull
  public static ItemArcadeRoomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but false is given for attaching, so the inflater can still build
    // LayoutParams for the root from the parent's type. Attaching, if wanted, happens in the
    // separate addView step below.
    View root = inflater.inflate(R.layout.item_arcade_room_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a root inflated elsewhere from the same layout. Each lookup result is cast to its
   * declared type at the assignment, so a view of another class under that id throws
   * ClassCastException rather than returning.
   */
  @NonNull
  public static ItemArcadeRoomListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // The lookups run in this fixed order, and that order decides what the message names. If
      // both img_gif and txt_price are absent, the exception names img_gif, because its lookup
      // comes first and the later ones never run.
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
      Space guidePrice = ViewBindings.findChildViewById(rootView, id);
      if (guidePrice == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      CircleImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_gif;
      GifImageView imgGif = ViewBindings.findChildViewById(rootView, id);
      if (imgGif == null) {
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

      id = R.id.iv_room_list_inside;
      ImageView ivRoomListInside = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomListInside == null) {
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

      // The cast requires the layout's root to be a FrameLayout. Any other root type throws
      // ClassCastException here, even when every child was found.
      return new ItemArcadeRoomListBinding((FrameLayout) rootView, fytLevel, fytPlayStatus,
          guidePrice, imgAvatar, imgGif, imgPlayState, imgPlayStateBg, imgPlayingBg, imgPrice,
          imgPriceBg, imgRoom, ivRoomListInside, txtLevel, txtPlayState, txtPrice, txtRoomName);
    }
    // Turns the int id into its full resource name, e.g. caltetra.com.coinparty:id/txt_price, so the
    // message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // This is reached only through a break, so id holds exactly the one lookup that failed, and
    // the whole bind fails with no partial binding returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
