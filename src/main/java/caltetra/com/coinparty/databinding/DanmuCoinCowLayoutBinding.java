/*
 * Binds the seventeen child views of the danmu_coin_cow_layout resource, under a ConstraintLayout
 * root, to typed final fields. The children are a RecyclerView, a RoomAnimView, a
 * GoCustomerTaskView, frames, images, plain and custom text views, a RelativeLayout and a
 * ViewStub. Callers either inflate, which builds the tree and hands its root to bind, or call bind
 * on a tree they already hold. bind looks the children up in a fixed order and throws on the first
 * id not found, so a returned binding never has a null field. bind reads the tree without changing
 * it, and the binding keeps no state besides these view references.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.textview.CommonShapeTextView;
import caltetra.com.coinparty.common.widget.StrokeTextView;
import caltetra.com.coinparty.modular.GoCustomerTaskView;
import caltetra.com.coinparty.modular.grabdoll.view.RoomAnimView;

public final class DanmuCoinCowLayoutBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot typed as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoomAnimView animView;

  @NonNull
  public final RecyclerView danmuRecyclerview;

  @NonNull
  public final FrameLayout flBigLevelIn;

  @NonNull
  public final FrameLayout flWxServices;

  @NonNull
  public final FrameLayout fytBanOnlookers;

  @NonNull
  public final GoCustomerTaskView goCustomerTask;

  @NonNull
  public final ImageView imgBanOnlookers;

  @NonNull
  public final ImageView ivAnimUserLv7;

  @NonNull
  public final ImageView ivEffect;

  @NonNull
  public final ImageView ivHowPlay;

  @NonNull
  public final RelativeLayout rlCatchAnim;

  /**
   * Holds the ViewStub itself, not the layout it may inflate. Once ViewStub.inflate runs, the stub
   * is replaced in its parent, and this field still points to the removed stub, so the inflated
   * view has to be reached through the value inflate returns.
   */
  @NonNull
  public final ViewStub stubHighAnim;

  @NonNull
  public final TextView stvBigLevelTip;

  @NonNull
  public final TextView stvHighLevelTip;

  @NonNull
  public final CommonShapeTextView tvGameComment;

  @NonNull
  public final StrokeTextView tvGift;

  @NonNull
  public final CommonShapeTextView tvHideDanmu;

  /**
   * Private so instances come only from bind, after every argument has been found non-null.
   */
  private DanmuCoinCowLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoomAnimView animView, @NonNull RecyclerView danmuRecyclerview,
      @NonNull FrameLayout flBigLevelIn, @NonNull FrameLayout flWxServices,
      @NonNull FrameLayout fytBanOnlookers, @NonNull GoCustomerTaskView goCustomerTask,
      @NonNull ImageView imgBanOnlookers, @NonNull ImageView ivAnimUserLv7,
      @NonNull ImageView ivEffect, @NonNull ImageView ivHowPlay,
      @NonNull RelativeLayout rlCatchAnim, @NonNull ViewStub stubHighAnim,
      @NonNull TextView stvBigLevelTip, @NonNull TextView stvHighLevelTip,
      @NonNull CommonShapeTextView tvGameComment, @NonNull StrokeTextView tvGift,
      @NonNull CommonShapeTextView tvHideDanmu) {
    this.rootView = rootView;
    this.animView = animView;
    this.danmuRecyclerview = danmuRecyclerview;
    this.flBigLevelIn = flBigLevelIn;
    this.flWxServices = flWxServices;
    this.fytBanOnlookers = fytBanOnlookers;
    this.goCustomerTask = goCustomerTask;
    this.imgBanOnlookers = imgBanOnlookers;
    this.ivAnimUserLv7 = ivAnimUserLv7;
    this.ivEffect = ivEffect;
    this.ivHowPlay = ivHowPlay;
    this.rlCatchAnim = rlCatchAnim;
    this.stubHighAnim = stubHighAnim;
    this.stvBigLevelTip = stvBigLevelTip;
    this.stvHighLevelTip = stvHighLevelTip;
    this.tvGameComment = tvGameComment;
    this.tvGift = tvGift;
    this.tvHideDanmu = tvHideDanmu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DanmuCoinCowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must attach getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DanmuCoinCowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false so the inflater builds the root's
    // LayoutParams for that parent without adding the root; adding happens in the next step.
    View root = inflater.inflate(R.layout.danmu_coin_cow_layout, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and a null parent throws NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DanmuCoinCowLayoutBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it identifies the child that was missing.
    int id;
    // Any break exits this block past the return to the throw below. For example, if animView is
    // found but danmu_recyclerview is not, id equals R.id.danmu_recyclerview and the remaining
    // fifteen ids are not searched.
    missingId: {
      // Ids in this layout mix snake_case and camelCase names, as in animView, flWxServices,
      // ivEffect and tvGift. Each R.id constant must match the id in the layout exactly, or the
      // lookup returns null.
      id = R.id.animView;
      RoomAnimView animView = ViewBindings.findChildViewById(rootView, id);
      if (animView == null) {
        break missingId;
      }

      id = R.id.danmu_recyclerview;
      // findChildViewById searches the descendants of rootView and returns null if none has the
      // id. A match of another type throws ClassCastException at this assignment.
      RecyclerView danmuRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (danmuRecyclerview == null) {
        break missingId;
      }

      id = R.id.fl_big_level_in;
      FrameLayout flBigLevelIn = ViewBindings.findChildViewById(rootView, id);
      if (flBigLevelIn == null) {
        break missingId;
      }

      id = R.id.flWxServices;
      FrameLayout flWxServices = ViewBindings.findChildViewById(rootView, id);
      if (flWxServices == null) {
        break missingId;
      }

      id = R.id.fyt_ban_onlookers;
      FrameLayout fytBanOnlookers = ViewBindings.findChildViewById(rootView, id);
      if (fytBanOnlookers == null) {
        break missingId;
      }

      id = R.id.go_customer_task;
      GoCustomerTaskView goCustomerTask = ViewBindings.findChildViewById(rootView, id);
      if (goCustomerTask == null) {
        break missingId;
      }

      id = R.id.img_ban_onlookers;
      ImageView imgBanOnlookers = ViewBindings.findChildViewById(rootView, id);
      if (imgBanOnlookers == null) {
        break missingId;
      }

      id = R.id.iv_anim_user_lv7;
      ImageView ivAnimUserLv7 = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimUserLv7 == null) {
        break missingId;
      }

      id = R.id.ivEffect;
      ImageView ivEffect = ViewBindings.findChildViewById(rootView, id);
      if (ivEffect == null) {
        break missingId;
      }

      id = R.id.iv_how_play;
      ImageView ivHowPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivHowPlay == null) {
        break missingId;
      }

      id = R.id.rl_catch_anim;
      RelativeLayout rlCatchAnim = ViewBindings.findChildViewById(rootView, id);
      if (rlCatchAnim == null) {
        break missingId;
      }

      // bind expects the ViewStub itself here, so the tree passed in must still contain the stub,
      // as it does right after inflate.
      id = R.id.stub_high_anim;
      ViewStub stubHighAnim = ViewBindings.findChildViewById(rootView, id);
      if (stubHighAnim == null) {
        break missingId;
      }

      id = R.id.stv_big_level_tip;
      TextView stvBigLevelTip = ViewBindings.findChildViewById(rootView, id);
      if (stvBigLevelTip == null) {
        break missingId;
      }

      id = R.id.stv_high_level_tip;
      TextView stvHighLevelTip = ViewBindings.findChildViewById(rootView, id);
      if (stvHighLevelTip == null) {
        break missingId;
      }

      id = R.id.tv_game_comment;
      CommonShapeTextView tvGameComment = ViewBindings.findChildViewById(rootView, id);
      if (tvGameComment == null) {
        break missingId;
      }

      id = R.id.tvGift;
      StrokeTextView tvGift = ViewBindings.findChildViewById(rootView, id);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.tv_hide_danmu;
      CommonShapeTextView tvHideDanmu = ViewBindings.findChildViewById(rootView, id);
      if (tvHideDanmu == null) {
        break missingId;
      }

      // The root is cast rather than looked up, and a root that is not a ConstraintLayout throws
      // ClassCastException here, after all seventeen children have been found.
      return new DanmuCoinCowLayoutBinding((ConstraintLayout) rootView, animView, danmuRecyclerview,
          flBigLevelIn, flWxServices, fytBanOnlookers, goCustomerTask, imgBanOnlookers,
          ivAnimUserLv7, ivEffect, ivHowPlay, rlCatchAnim, stubHighAnim, stvBigLevelTip,
          stvHighLevelTip, tvGameComment, tvGift, tvHideDanmu);
    }
    // getResourceName returns the package:type/entry name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the non-null contract of every public field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
