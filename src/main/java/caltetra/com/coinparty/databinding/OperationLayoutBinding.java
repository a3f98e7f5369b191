/*
 * Binds the views of the operation_layout resource to typed, final fields so callers reach them
 * without their own findViewById calls. Callers get an instance through either inflate method,
 * which builds the view tree and hands it to bind, or by calling bind on a tree they already hold.
 * bind resolves all seventeen children by ID in a fixed order and throws at the first one it
 * cannot find, so any instance it returns has every field set. The root of the tree must be a
 * ConstraintLayout, and it is handed back through getRoot.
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
import caltetra.com.coinparty.common.widget.textview.CommonShapeTextView;
import caltetra.com.coinparty.modular.grabdoll.view.OptImageView;

public final class OperationLayoutBinding implements ViewBinding {
  /**
   * Kept private and read only through getRoot, which returns the ConstraintLayout type that bind
   * casts the root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonShapeTextView ctvCharge;

  @NonNull
  public final FrameLayout flDollOpt;

  @NonNull
  public final FrameLayout flDollStart;

  @NonNull
  public final FrameLayout flStartGame;

  @NonNull
  public final ImageView imgGrabOptionBg;

  @NonNull
  public final ImageView ivCatch;

  /**
   * The four OptImageView fields must match that type in the layout; bind assigns the looked-up
   * view to this type, so a plain ImageView under iv_catch_down would fail with a
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final OptImageView ivCatchDown;

  @NonNull
  public final OptImageView ivCatchLeft;

  @NonNull
  public final OptImageView ivCatchRight;

  @NonNull
  public final OptImageView ivCatchUp;

  @NonNull
  public final CommonShapeTextView stvCoinAmount;

  @NonNull
  public final CommonShapeTextView stvDes;

  @NonNull
  public final CommonShapeTextView stvIntegralAmount;

  @NonNull
  public final CommonShapeTextView stvRecharge;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvRoomAmount;

  @NonNull
  public final TextView tvRoomState;

  /**
   * Private, so bind is the only way to build an instance; it passes views it has already checked
   * for null, in the same order as the fields.
   */
  private OperationLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonShapeTextView ctvCharge, @NonNull FrameLayout flDollOpt,
      @NonNull FrameLayout flDollStart, @NonNull FrameLayout flStartGame,
      @NonNull ImageView imgGrabOptionBg, @NonNull ImageView ivCatch,
      @NonNull OptImageView ivCatchDown, @NonNull OptImageView ivCatchLeft,
      @NonNull OptImageView ivCatchRight, @NonNull OptImageView ivCatchUp,
      @NonNull CommonShapeTextView stvCoinAmount, @NonNull CommonShapeTextView stvDes,
      @NonNull CommonShapeTextView stvIntegralAmount, @NonNull CommonShapeTextView stvRecharge,
      @NonNull TextView tvDes, @NonNull TextView tvRoomAmount, @NonNull TextView tvRoomState) {
    this.rootView = rootView;
    this.ctvCharge = ctvCharge;
    this.flDollOpt = flDollOpt;
    this.flDollStart = flDollStart;
    this.flStartGame = flStartGame;
    this.imgGrabOptionBg = imgGrabOptionBg;
    this.ivCatch = ivCatch;
    this.ivCatchDown = ivCatchDown;
    this.ivCatchLeft = ivCatchLeft;
    this.ivCatchRight = ivCatchRight;
    this.ivCatchUp = ivCatchUp;
    this.stvCoinAmount = stvCoinAmount;
    this.stvDes = stvDes;
    this.stvIntegralAmount = stvIntegralAmount;
    this.stvRecharge = stvRecharge;
    this.tvDes = tvDes;
    this.tvRoomAmount = tvRoomAmount;
    this.tvRoomState = tvRoomState;
  }

  /**
   * Returns the same root view that bind received, not a copy or a fresh lookup.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params from a parent; the
   * caller adds it to a container later.
   */
  @NonNull
  public static OperationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since the parent is dereferenced to add the
   * root.
   */
  @NonNull
  public static OperationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach even when attachToParent is true: the parent only supplies layout
    // params here, and the root is added by hand below so that bind always gets the inflated root
    // itself.
    View root = inflater.inflate(R.layout.operation_layout, parent, false);
    if (attachToParent) {
      // Runs before bind, so the root is already in the parent if bind then throws for a missing
      // child.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a ConstraintLayout holding these IDs, not only one made
   * by inflate; the child search looks beneath rootView.
   */
  @NonNull
  public static OperationLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Any null lookup breaks out of this labeled block with id still holding the ID that failed;
    // reaching the return means every lookup succeeded.
    missingId: {
      // Lookup order sets which ID is reported: if fl_doll_opt and tv_room_state are both absent,
      // the exception names fl_doll_opt, because the search stops there first.
      id = R.id.ctvCharge;
      CommonShapeTextView ctvCharge = ViewBindings.findChildViewById(rootView, id);
      if (ctvCharge == null) {
        break missingId;
      }

      id = R.id.fl_doll_opt;
      FrameLayout flDollOpt = ViewBindings.findChildViewById(rootView, id);
      if (flDollOpt == null) {
        break missingId;
      }

      id = R.id.fl_doll_start;
      FrameLayout flDollStart = ViewBindings.findChildViewById(rootView, id);
      if (flDollStart == null) {
        break missingId;
      }

      id = R.id.fl_start_game;
      FrameLayout flStartGame = ViewBindings.findChildViewById(rootView, id);
      if (flStartGame == null) {
        break missingId;
      }

      id = R.id.img_grab_option_bg;
      ImageView imgGrabOptionBg = ViewBindings.findChildViewById(rootView, id);
      if (imgGrabOptionBg == null) {
        break missingId;
      }

      id = R.id.iv_catch;
      ImageView ivCatch = ViewBindings.findChildViewById(rootView, id);
      if (ivCatch == null) {
        break missingId;
      }

      id = R.id.iv_catch_down;
      OptImageView ivCatchDown = ViewBindings.findChildViewById(rootView, id);
      if (ivCatchDown == null) {
        break missingId;
      }

      id = R.id.iv_catch_left;
      OptImageView ivCatchLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivCatchLeft == null) {
        break missingId;
      }

      id = R.id.iv_catch_right;
      OptImageView ivCatchRight = ViewBindings.findChildViewById(rootView, id);
      if (ivCatchRight == null) {
        break missingId;
      }

      id = R.id.iv_catch_up;
      OptImageView ivCatchUp = ViewBindings.findChildViewById(rootView, id);
      if (ivCatchUp == null) {
        break missingId;
      }

      id = R.id.stv_coin_amount;
      CommonShapeTextView stvCoinAmount = ViewBindings.findChildViewById(rootView, id);
      if (stvCoinAmount == null) {
        break missingId;
      }

      id = R.id.stv_des;
      CommonShapeTextView stvDes = ViewBindings.findChildViewById(rootView, id);
      if (stvDes == null) {
        break missingId;
      }

      id = R.id.stv_integral_amount;
      CommonShapeTextView stvIntegralAmount = ViewBindings.findChildViewById(rootView, id);
      if (stvIntegralAmount == null) {
        break missingId;
      }

      id = R.id.stv_recharge;
      CommonShapeTextView stvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (stvRecharge == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_room_amount;
      TextView tvRoomAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomAmount == null) {
        break missingId;
      }

      id = R.id.tv_room_state;
      TextView tvRoomState = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomState == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; another root type passes every child
      // check and then fails here with a ClassCastException.
      return new OperationLayoutBinding((ConstraintLayout) rootView, ctvCharge, flDollOpt,
          flDollStart, flStartGame, imgGrabOptionBg, ivCatch, ivCatchDown, ivCatchLeft,
          ivCatchRight, ivCatchUp, stvCoinAmount, stvDes, stvIntegralAmount, stvRecharge, tvDes,
          tvRoomAmount, tvRoomState);
    }
    // Reached only through a break; getResourceName turns the numeric ID into the
    // package:type/entry form so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
