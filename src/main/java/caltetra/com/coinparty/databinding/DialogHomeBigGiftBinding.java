/*
 * Binds the home big gift dialog layout, R.layout.dialog_home_big_gift, to typed fields. Both
 * inflate overloads build the view tree and pass its root to bind, which fetches each required
 * child by id, checks it for null and passes all of them to the private constructor. The first
 * missing id stops the lookups and is thrown as an exception carrying its resource name, so a
 * binding object exists only when every view is present. The fields are final and set once, so
 * callers reach the week card, recharge reward and text views without repeated lookups.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.textview.CommonShapeTextView;

public final class DialogHomeBigGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, cast in bind; getRoot and this field return one instance.
   */
  @NonNull
  public final ConstraintLayout contentView;

  /**
   * Typed as plain View, so only View methods are available without a cast, and bind accepts any
   * view class at fl_content.
   */
  @NonNull
  public final View flContent;

  @NonNull
  public final FrameLayout flWeekCard;

  @NonNull
  public final FrameLayout flWeekCardFree;

  /**
   * A ConstraintLayout Group pushes its visibility onto the views it references, so toggling it
   * shows or hides them together.
   */
  @NonNull
  public final Group groupWeekCard;

  /**
   * Held as a Space widget, which draws nothing and only takes layout room.
   */
  @NonNull
  public final Space guideContinueUnread;

  /**
   * Guidelines are invisible positioning helpers of ConstraintLayout; moving one moves every view
   * constrained to it.
   */
  @NonNull
  public final Guideline guideLeft;

  @NonNull
  public final Guideline guideRight;

  @NonNull
  public final ImageView imgContinueUnread;

  @NonNull
  public final ImageView ivCardFreeTitle;

  @NonNull
  public final ImageView ivCardTitle;

  @NonNull
  public final ImageView ivFree;

  @NonNull
  public final ImageView ivTabRechargeReward;

  @NonNull
  public final ImageView ivTabWeekCard;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout llRechargeReward;

  @NonNull
  public final Space spaceTop;

  /**
   * findChildViewById returns a generic type, so the cast to this class happens at assignment in
   * bind; a view of another class throws ClassCastException there.
   */
  @NonNull
  public final CommonShapeTextView stvCardDayAmount;

  @NonNull
  public final CommonShapeTextView stvCardTotalAmount;

  @NonNull
  public final TextView tvCardGet;

  @NonNull
  public final TextView tvFreeCardGet;

  @NonNull
  public final CommonShapeTextView tvFreeCardIntegral;

  @NonNull
  public final CommonShapeTextView tvTime;

  /**
   * Only bind calls this private constructor, after every lookup has succeeded, so all twenty-four
   * fields are non-null.
   */
  private DialogHomeBigGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull View flContent,
      @NonNull FrameLayout flWeekCard, @NonNull FrameLayout flWeekCardFree,
      @NonNull Group groupWeekCard, @NonNull Space guideContinueUnread,
      @NonNull Guideline guideLeft, @NonNull Guideline guideRight,
      @NonNull ImageView imgContinueUnread, @NonNull ImageView ivCardFreeTitle,
      @NonNull ImageView ivCardTitle, @NonNull ImageView ivFree,
      @NonNull ImageView ivTabRechargeReward, @NonNull ImageView ivTabWeekCard,
      @NonNull ImageView ivTop, @NonNull LinearLayout llRechargeReward,
      @NonNull Space spaceTop, @NonNull CommonShapeTextView stvCardDayAmount,
      @NonNull CommonShapeTextView stvCardTotalAmount, @NonNull TextView tvCardGet,
      @NonNull TextView tvFreeCardGet, @NonNull CommonShapeTextView tvFreeCardIntegral,
      @NonNull CommonShapeTextView tvTime) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.flContent = flContent;
    this.flWeekCard = flWeekCard;
    this.flWeekCardFree = flWeekCardFree;
    this.groupWeekCard = groupWeekCard;
    this.guideContinueUnread = guideContinueUnread;
    this.guideLeft = guideLeft;
    this.guideRight = guideRight;
    this.imgContinueUnread = imgContinueUnread;
    this.ivCardFreeTitle = ivCardFreeTitle;
    this.ivCardTitle = ivCardTitle;
    this.ivFree = ivFree;
    this.ivTabRechargeReward = ivTabRechargeReward;
    this.ivTabWeekCard = ivTabWeekCard;
    this.ivTop = ivTop;
    this.llRechargeReward = llRechargeReward;
    this.spaceTop = spaceTop;
    this.stvCardDayAmount = stvCardDayAmount;
    this.stvCardTotalAmount = stvCardTotalAmount;
    this.tvCardGet = tvCardGet;
    this.tvFreeCardGet = tvFreeCardGet;
    this.tvFreeCardIntegral = tvFreeCardIntegral;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeBigGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build layout params from, so the root's
    // layout attributes are not turned into params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeBigGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, because inflating with attachment returns
    // the parent, while bind needs the inflated root itself.
    View root = inflater.inflate(R.layout.dialog_home_big_gift, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeBigGiftBinding bind(@NonNull View rootView) {
    // Holds the id being checked; after a break it names the first missing view.
    int id;
    missingId: {
      // The root is taken by cast rather than looked up, since findChildViewById searches the
      // root's children, not the root; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

      // Lookups run in a fixed order, one per required view; the first null breaks out and later
      // ids are never checked.
      id = R.id.fl_content;
      View flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.fl_week_card;
      // The generic result is cast on assignment, so a view with this id but of another class
      // throws ClassCastException instead of taking the missing-view path.
      FrameLayout flWeekCard = ViewBindings.findChildViewById(rootView, id);
      if (flWeekCard == null) {
        break missingId;
      }

      id = R.id.fl_week_card_free;
      FrameLayout flWeekCardFree = ViewBindings.findChildViewById(rootView, id);
      if (flWeekCardFree == null) {
        break missingId;
      }

      id = R.id.group_week_card;
      Group groupWeekCard = ViewBindings.findChildViewById(rootView, id);
      if (groupWeekCard == null) {
        break missingId;
      }

      id = R.id.guide_continue_unread;
      Space guideContinueUnread = ViewBindings.findChildViewById(rootView, id);
      if (guideContinueUnread == null) {
        break missingId;
      }

      id = R.id.guide_left;
      Guideline guideLeft = ViewBindings.findChildViewById(rootView, id);
      if (guideLeft == null) {
        break missingId;
      }

      id = R.id.guide_right;
      Guideline guideRight = ViewBindings.findChildViewById(rootView, id);
      if (guideRight == null) {
        break missingId;
      }

      id = R.id.img_continue_unread;
      ImageView imgContinueUnread = ViewBindings.findChildViewById(rootView, id);
      if (imgContinueUnread == null) {
        break missingId;
      }

      id = R.id.iv_card_free_title;
      ImageView ivCardFreeTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivCardFreeTitle == null) {
        break missingId;
      }

      id = R.id.iv_card_title;
      ImageView ivCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivCardTitle == null) {
        break missingId;
      }

      id = R.id.iv_free;
      ImageView ivFree = ViewBindings.findChildViewById(rootView, id);
      if (ivFree == null) {
        break missingId;
      }

      id = R.id.iv_tab_recharge_reward;
      ImageView ivTabRechargeReward = ViewBindings.findChildViewById(rootView, id);
      if (ivTabRechargeReward == null) {
        break missingId;
      }

      id = R.id.iv_tab_week_card;
      ImageView ivTabWeekCard = ViewBindings.findChildViewById(rootView, id);
      if (ivTabWeekCard == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ll_recharge_reward;
      LinearLayout llRechargeReward = ViewBindings.findChildViewById(rootView, id);
      if (llRechargeReward == null) {
        break missingId;
      }

      id = R.id.space_top;
      Space spaceTop = ViewBindings.findChildViewById(rootView, id);
      if (spaceTop == null) {
        break missingId;
      }

      id = R.id.stv_card_day_amount;
      CommonShapeTextView stvCardDayAmount = ViewBindings.findChildViewById(rootView, id);
      if (stvCardDayAmount == null) {
        break missingId;
      }

      id = R.id.stv_card_total_amount;
      CommonShapeTextView stvCardTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (stvCardTotalAmount == null) {
        break missingId;
      }

      id = R.id.tv_card_get;
      TextView tvCardGet = ViewBindings.findChildViewById(rootView, id);
      if (tvCardGet == null) {
        break missingId;
      }

      id = R.id.tv_free_card_get;
      TextView tvFreeCardGet = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeCardGet == null) {
        break missingId;
      }

      id = R.id.tv_free_card_integral;
      CommonShapeTextView tvFreeCardIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeCardIntegral == null) {
        break missingId;
      }

      id = R.id.tv_time;
      CommonShapeTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all twenty-two child lookups succeeded; rootView is cast again for the
      // root field, so root and contentView are one object.
      return new DialogHomeBigGiftBinding((ConstraintLayout) rootView, contentView, flContent,
          flWeekCard, flWeekCardFree, groupWeekCard, guideContinueUnread, guideLeft, guideRight,
          imgContinueUnread, ivCardFreeTitle, ivCardTitle, ivFree, ivTabRechargeReward,
          ivTabWeekCard, ivTop, llRechargeReward, spaceTop, stvCardDayAmount, stvCardTotalAmount,
          tvCardGet, tvFreeCardGet, tvFreeCardIntegral, tvTime);
    }
    // Turns the numeric id into its resource name for the message; if fl_content through iv_top
    // are found and ll_recharge_reward is not, id is R.id.ll_recharge_reward and that name is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view is reported as a NullPointerException, whatever its id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
