/*
 * Inflates the item_task_center layout, whose root is a ConstraintLayout, and binds its fourteen
 * child views to typed public fields. inflate builds the view tree and hands it to bind. bind can
 * also be called directly on a tree built elsewhere, such as a reused item view. bind resolves
 * each id in a fixed order and calls the constructor only after all fourteen are found, so every
 * public field is non-null once a binding exists.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.task.TaskProgressView;
import caltetra.com.coinparty.common.widget.textview.CommonShapeTextView;
import caltetra.com.coinparty.common.widget.textview.MoreLayerTextView;

public final class ItemTaskCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cytContent;

  @NonNull
  public final ConstraintLayout cytRcv;

  /**
   * Typed as a plain View, so the lookup accepts whatever view class carries guide_indicator in
   * the layout.
   */
  @NonNull
  public final View guideIndicator;

  @NonNull
  public final HorizontalScrollView hslRcv;

  @NonNull
  public final ImageView imgTaskRewardType;

  @NonNull
  public final ImageView imgTip;

  @NonNull
  public final CommonShapeTextView moreLayerBg;

  @NonNull
  public final MoreLayerTextView moreLayerOption;

  /**
   * Stored as the bare RecyclerView. This binding sets no adapter or layout manager on it, so the
   * code that uses the binding has to supply them before rows can show.
   */
  @NonNull
  public final RecyclerView rcvLevelProgress;

  @NonNull
  public final TaskProgressView taskProgressView;

  @NonNull
  public final TextView txtNoComplete;

  @NonNull
  public final TextView txtTaskName;

  @NonNull
  public final TextView txtTaskProgress;

  @NonNull
  public final TextView txtTaskReward;

  private ItemTaskCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cytContent, @NonNull ConstraintLayout cytRcv,
      @NonNull View guideIndicator, @NonNull HorizontalScrollView hslRcv,
      @NonNull ImageView imgTaskRewardType, @NonNull ImageView imgTip,
      @NonNull CommonShapeTextView moreLayerBg, @NonNull MoreLayerTextView moreLayerOption,
      @NonNull RecyclerView rcvLevelProgress, @NonNull TaskProgressView taskProgressView,
      @NonNull TextView txtNoComplete, @NonNull TextView txtTaskName,
      @NonNull TextView txtTaskProgress, @NonNull TextView txtTaskReward) {
    this.rootView = rootView;
    this.cytContent = cytContent;
    this.cytRcv = cytRcv;
    this.guideIndicator = guideIndicator;
    this.hslRcv = hslRcv;
    this.imgTaskRewardType = imgTaskRewardType;
    this.imgTip = imgTip;
    this.moreLayerBg = moreLayerBg;
    this.moreLayerOption = moreLayerOption;
    this.rcvLevelProgress = rcvLevelProgress;
    this.taskProgressView = taskProgressView;
    this.txtNoComplete = txtNoComplete;
    this.txtTaskName = txtTaskName;
    this.txtTaskProgress = txtTaskProgress;
    this.txtTaskReward = txtTaskReward;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root's own layout attributes are not turned into layout params
    // until the root is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent only lends layout params, and the
    // addView call below does the attaching. Passing attachToParent true with a null parent makes
    // that call throw.
    View root = inflater.inflate(R.layout.item_task_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskCenterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      id = R.id.cyt_content;
      // Each result is assigned to a variable of a specific class. If a view under this id has a
      // different class, the assignment throws ClassCastException instead of returning null.
      ConstraintLayout cytContent = ViewBindings.findChildViewById(rootView, id);
      if (cytContent == null) {
        break missingId;
      }

      id = R.id.cyt_rcv;
      ConstraintLayout cytRcv = ViewBindings.findChildViewById(rootView, id);
      if (cytRcv == null) {
        break missingId;
      }

      id = R.id.guide_indicator;
      View guideIndicator = ViewBindings.findChildViewById(rootView, id);
      if (guideIndicator == null) {
        break missingId;
      }

      id = R.id.hsl_rcv;
      HorizontalScrollView hslRcv = ViewBindings.findChildViewById(rootView, id);
      // hsl_rcv is looked up before the views it may contain. The order only decides which absent
      // id gets reported first.
      if (hslRcv == null) {
        break missingId;
      }

      id = R.id.img_task_reward_type;
      ImageView imgTaskRewardType = ViewBindings.findChildViewById(rootView, id);
      if (imgTaskRewardType == null) {
        break missingId;
      }

      id = R.id.img_tip;
      ImageView imgTip = ViewBindings.findChildViewById(rootView, id);
      if (imgTip == null) {
        break missingId;
      }

      id = R.id.more_layer_bg;
      CommonShapeTextView moreLayerBg = ViewBindings.findChildViewById(rootView, id);
      if (moreLayerBg == null) {
        break missingId;
      }

      id = R.id.more_layer_option;
      MoreLayerTextView moreLayerOption = ViewBindings.findChildViewById(rootView, id);
      if (moreLayerOption == null) {
        break missingId;
      }

      id = R.id.rcv_level_progress;
      RecyclerView rcvLevelProgress = ViewBindings.findChildViewById(rootView, id);
      if (rcvLevelProgress == null) {
        break missingId;
      }

      id = R.id.task_progress_view;
      TaskProgressView taskProgressView = ViewBindings.findChildViewById(rootView, id);
      if (taskProgressView == null) {
        break missingId;
      }

      id = R.id.txt_no_complete;
      TextView txtNoComplete = ViewBindings.findChildViewById(rootView, id);
      if (txtNoComplete == null) {
        break missingId;
      }

      id = R.id.txt_task_name;
      TextView txtTaskName = ViewBindings.findChildViewById(rootView, id);
      if (txtTaskName == null) {
        break missingId;
      }

      id = R.id.txt_task_progress;
      TextView txtTaskProgress = ViewBindings.findChildViewById(rootView, id);
      if (txtTaskProgress == null) {
        break missingId;
      }

      id = R.id.txt_task_reward;
      TextView txtTaskReward = ViewBindings.findChildViewById(rootView, id);
      if (txtTaskReward == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. If the layout's root is not a
      // ConstraintLayout, this cast throws ClassCastException rather than the missing-id error.
      return new ItemTaskCenterBinding((ConstraintLayout) rootView, cytContent, cytRcv,
          guideIndicator, hslRcv, imgTaskRewardType, imgTip, moreLayerBg, moreLayerOption,
          rcvLevelProgress, taskProgressView, txtNoComplete, txtTaskName, txtTaskProgress,
          txtTaskReward);
    }
    // For example, if hsl_rcv and img_tip were both absent, the block exits at hsl_rcv. id still
    // holds R.id.hsl_rcv, and only that name reaches the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
