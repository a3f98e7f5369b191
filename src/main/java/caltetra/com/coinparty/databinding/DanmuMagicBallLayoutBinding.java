/*
 * Binds the views of the danmu_magic_ball_layout resource to typed fields so callers avoid
 * repeated findViewById calls and casts. The two inflate overloads turn the layout into a view
 * tree and hand its root to bind. bind looks up all 15 child ids in a fixed order and either
 * builds the binding or throws for the first id it cannot find. The result holds the root plus one
 * final reference per child, each set once and never reassigned.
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
import caltetra.com.coinparty.modular.GoCustomerTaskView;
import caltetra.com.coinparty.modular.grabdoll.view.RoomAnimView;

/**
 * The constructor is private, so inflate and bind are the only ways to get an instance, and both
 * go through bind's checks before any field is set.
 */
public final class DanmuMagicBallLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it already typed as
   * ConstraintLayout so callers need no cast.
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
   * When a ViewStub is inflated it takes itself out of the hierarchy, so after that this field
   * still points at the detached stub, not at the layout that replaced it.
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
  public final CommonShapeTextView tvHideDanmu;

  /**
   * Only stores the references; it does no lookup or null checking of its own and relies on bind
   * having already confirmed every view exists.
   */
  private DanmuMagicBallLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoomAnimView animView, @NonNull RecyclerView danmuRecyclerview,
      @NonNull FrameLayout flBigLevelIn, @NonNull FrameLayout fytBanOnlookers,
      @NonNull GoCustomerTaskView goCustomerTask, @NonNull ImageView imgBanOnlookers,
      @NonNull ImageView ivAnimUserLv7, @NonNull ImageView ivEffect, @NonNull ImageView ivHowPlay,
      @NonNull RelativeLayout rlCatchAnim, @NonNull ViewStub stubHighAnim,
      @NonNull TextView stvBigLevelTip, @NonNull TextView stvHighLevelTip,
      @NonNull CommonShapeTextView tvGameComment, @NonNull CommonShapeTextView tvHideDanmu) {
    this.rootView = rootView;
    this.animView = animView;
    this.danmuRecyclerview = danmuRecyclerview;
    this.flBigLevelIn = flBigLevelIn;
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
    this.tvHideDanmu = tvHideDanmu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DanmuMagicBallLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot resolve the root element's layout_* attributes, so the
    // root comes back without parent-specific LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DanmuMagicBallLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutParams are built for it; attachToRoot stays false so
    // inflate returns the new root rather than the parent, and attaching is done separately below.
    View root = inflater.inflate(R.layout.danmu_magic_ball_layout, parent, false);
    // When attachToParent is true, parent must be non-null for addView to be called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the children one id at a time and stops at the first one that is not found. Because the
   * return sits inside the labeled block, it can only be reached when every lookup has succeeded.
   */
  @NonNull
  public static DanmuMagicBallLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out to the error below.
    int id;
    // A break jumps past the return to the code after the block, and id still holds the value set
    // just before the failed lookup. For example, if danmu_recyclerview is absent, the animView
    // lookup has already passed, id equals R.id.danmu_recyclerview, and that is the name reported.
    missingId: {
      // id is assigned before each lookup so that the error path always names the view that was
      // being searched for.
      id = R.id.animView;
      RoomAnimView animView = ViewBindings.findChildViewById(rootView, id);
      if (animView == null) {
        break missingId;
      }

      id = R.id.danmu_recyclerview;
      RecyclerView danmuRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (danmuRecyclerview == null) {
        break missingId;
      }

      id = R.id.fl_big_level_in;
      FrameLayout flBigLevelIn = ViewBindings.findChildViewById(rootView, id);
      if (flBigLevelIn == null) {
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

      // If the stub has already been inflated in this tree, it is no longer a child, so the lookup
      // returns null and bind throws on this id.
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

      id = R.id.tv_hide_danmu;
      CommonShapeTextView tvHideDanmu = ViewBindings.findChildViewById(rootView, id);
      if (tvHideDanmu == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new DanmuMagicBallLayoutBinding((ConstraintLayout) rootView, animView,
          danmuRecyclerview, flBigLevelIn, fytBanOnlookers, goCustomerTask, imgBanOnlookers,
          ivAnimUserLv7, ivEffect, ivHowPlay, rlCatchAnim, stubHighAnim, stvBigLevelTip,
          stvHighLevelTip, tvGameComment, tvHideDanmu);
    }
    // getResourceName turns the numeric id into its resource name, ending in a form like
    // id/tv_hide_danmu, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
