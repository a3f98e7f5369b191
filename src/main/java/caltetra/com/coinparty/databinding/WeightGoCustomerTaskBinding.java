/*
 * Binds the weight_go_customer_task layout to typed fields for its ConstraintLayout root and
 * sixteen looked-up children. The children are a Barrier, a nested ConstraintLayout, two
 * FrameLayouts, three ImageViews, a Space, shape and stroke text views, a TextView and a plain
 * View. inflate loads the layout and passes its root to bind, which finds each child by id in a
 * fixed order. bind builds the holder only when every child is found; otherwise it throws a
 * NullPointerException naming the first missing id. rootView and cytContent hold the same root.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.textview.CommonShapeTextView;
import caltetra.com.coinparty.common.widget.StrokeTextView;

/**
 * A view binding for the {@code weight_go_customer_task.xml} layout file.
 */
public final class WeightGoCustomerTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout cslContent;

  /**
   * The root view of the layout.
   */
  @NonNull
  public final ConstraintLayout cytContent;

  @NonNull
  public final FrameLayout flBoss;

  @NonNull
  public final FrameLayout fytCountdown;

  @NonNull
  public final ImageView imgGoCustomerTask;

  /**
   * Declared as CommonShapeTextView, so the layout must use that class for img_unread, or bind
   * throws ClassCastException when assigning it.
   */
  @NonNull
  public final CommonShapeTextView imgUnread;

  @NonNull
  public final ImageView ivBoss;

  @NonNull
  public final ImageView ivBossChallengeGo;

  @NonNull
  public final Space spDot;

  @NonNull
  public final TextView txtTaskGet;

  @NonNull
  public final CommonShapeTextView txtTaskGoDayCount;

  @NonNull
  public final StrokeTextView txtTaskGoDayTip;

  @NonNull
  public final CommonShapeTextView txtTaskGoHour;

  @NonNull
  public final StrokeTextView txtTaskGoHourTip;

  @NonNull
  public final StrokeTextView txtTaskGoStart;

  /**
   * Typed as plain View, so whatever class the layout declares for view_click passes the lookup.
   */
  @NonNull
  public final View viewClick;

  /**
   * bind is the only caller and passes the same root for rootView and cytContent, so both fields
   * refer to one object.
   */
  private WeightGoCustomerTaskBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ConstraintLayout cslContent, @NonNull ConstraintLayout cytContent,
      @NonNull FrameLayout flBoss, @NonNull FrameLayout fytCountdown,
      @NonNull ImageView imgGoCustomerTask, @NonNull CommonShapeTextView imgUnread,
      @NonNull ImageView ivBoss, @NonNull ImageView ivBossChallengeGo, @NonNull Space spDot,
      @NonNull TextView txtTaskGet, @NonNull CommonShapeTextView txtTaskGoDayCount,
      @NonNull StrokeTextView txtTaskGoDayTip, @NonNull CommonShapeTextView txtTaskGoHour,
      @NonNull StrokeTextView txtTaskGoHourTip, @NonNull StrokeTextView txtTaskGoStart,
      @NonNull View viewClick) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.cslContent = cslContent;
    this.cytContent = cytContent;
    this.flBoss = flBoss;
    this.fytCountdown = fytCountdown;
    this.imgGoCustomerTask = imgGoCustomerTask;
    this.imgUnread = imgUnread;
    this.ivBoss = ivBoss;
    this.ivBossChallengeGo = ivBossChallengeGo;
    this.spDot = spDot;
    this.txtTaskGet = txtTaskGet;
    this.txtTaskGoDayCount = txtTaskGoDayCount;
    this.txtTaskGoDayTip = txtTaskGoDayTip;
    this.txtTaskGoHour = txtTaskGoHour;
    this.txtTaskGoHourTip = txtTaskGoHourTip;
    this.txtTaskGoStart = txtTaskGoStart;
    this.viewClick = viewClick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeightGoCustomerTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeightGoCustomerTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root gets layout params for parent while
    // the returned view stays the layout root that bind has to receive.
    View root = inflater.inflate(R.layout.weight_go_customer_task, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeightGoCustomerTaskBinding bind(@NonNull View rootView) {
    // The first child that is not found leaves the block and reports its id.
    int id;
    missingId: {
      id = R.id.barrier;
      // findChildViewById is generic, so each typed assignment checks the class. A view of the
      // wrong type under this id throws ClassCastException instead of breaking out; only an absent
      // view reaches the error below.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.cslContent;
      ConstraintLayout cslContent = ViewBindings.findChildViewById(rootView, id);
      if (cslContent == null) {
        break missingId;
      }

      // The root is this view, so it comes from casting rootView rather than from a child lookup.
      // A root that is not a ConstraintLayout throws ClassCastException here, after barrier and
      // cslContent are found and before flBoss is looked up.
      ConstraintLayout cytContent = (ConstraintLayout) rootView;

      id = R.id.flBoss;
      FrameLayout flBoss = ViewBindings.findChildViewById(rootView, id);
      if (flBoss == null) {
        break missingId;
      }

      id = R.id.fyt_countdown;
      FrameLayout fytCountdown = ViewBindings.findChildViewById(rootView, id);
      if (fytCountdown == null) {
        break missingId;
      }

      id = R.id.img_go_customer_task;
      ImageView imgGoCustomerTask = ViewBindings.findChildViewById(rootView, id);
      if (imgGoCustomerTask == null) {
        break missingId;
      }

      id = R.id.img_unread;
      CommonShapeTextView imgUnread = ViewBindings.findChildViewById(rootView, id);
      if (imgUnread == null) {
        break missingId;
      }

      id = R.id.ivBoss;
      ImageView ivBoss = ViewBindings.findChildViewById(rootView, id);
      if (ivBoss == null) {
        break missingId;
      }

      id = R.id.ivBossChallengeGo;
      ImageView ivBossChallengeGo = ViewBindings.findChildViewById(rootView, id);
      if (ivBossChallengeGo == null) {
        break missingId;
      }

      id = R.id.spDot;
      // Even a Space must carry the spDot id, or binding stops at this point.
      Space spDot = ViewBindings.findChildViewById(rootView, id);
      if (spDot == null) {
        break missingId;
      }

      id = R.id.txt_task_get;
      TextView txtTaskGet = ViewBindings.findChildViewById(rootView, id);
      if (txtTaskGet == null) {
        break missingId;
      }

      id = R.id.txt_task_go_day_count;
      CommonShapeTextView txtTaskGoDayCount = ViewBindings.findChildViewById(rootView, id);
      if (txtTaskGoDayCount == null) {
        break missingId;
      }

      id = R.id.txt_task_go_day_tip;
      StrokeTextView txtTaskGoDayTip = ViewBindings.findChildViewById(rootView, id);
      if (txtTaskGoDayTip == null) {
        break missingId;
      }

      id = R.id.txt_task_go_hour;
      CommonShapeTextView txtTaskGoHour = ViewBindings.findChildViewById(rootView, id);
      if (txtTaskGoHour == null) {
        break missingId;
      }

      id = R.id.txt_task_go_hour_tip;
      StrokeTextView txtTaskGoHourTip = ViewBindings.findChildViewById(rootView, id);
      if (txtTaskGoHourTip == null) {
        break missingId;
      }

      id = R.id.txt_task_go_start;
      StrokeTextView txtTaskGoStart = ViewBindings.findChildViewById(rootView, id);
      if (txtTaskGoStart == null) {
        break missingId;
      }

      id = R.id.view_click;
      View viewClick = ViewBindings.findChildViewById(rootView, id);
      if (viewClick == null) {
        break missingId;
      }

      return new WeightGoCustomerTaskBinding((ConstraintLayout) rootView, barrier, cslContent,
          cytContent, flBoss, fytCountdown, imgGoCustomerTask, imgUnread, ivBoss,
          ivBossChallengeGo, spDot, txtTaskGet, txtTaskGoDayCount, txtTaskGoDayTip,
          txtTaskGoHour, txtTaskGoHourTip, txtTaskGoStart, viewClick);
    }
    // id still holds the id that failed. If img_unread and view_click are both absent, the break
    // happens at img_unread, the message names only that view, and the ten lookups after it never
    // run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
