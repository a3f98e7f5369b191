/*
 * Wraps one inflated item_push_task_room view tree: a FrameLayout root plus six child views,
 * including a PushRoomTaskProgressView, held as typed public fields. inflate builds the tree and
 * then calls bind, and bind can also be pointed at an existing tree. bind resolves the children
 * one by one and constructs the binding only when none is missing, so code holding an instance can
 * use every field without null checks.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.progress.PushRoomTaskProgressView;

public final class ItemPushTaskRoomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgCoinIntegral;

  @NonNull
  public final ImageView imgCompleteStatus;

  @NonNull
  public final PushRoomTaskProgressView pushTaskProgress;

  @NonNull
  public final TextView txtRewardTip;

  @NonNull
  public final TextView txtTaskName;

  @NonNull
  public final TextView txtTaskReward;

  /**
   * Private and reached only from bind, after every lookup has succeeded; it copies the references
   * into the final fields without checks.
   */
  private ItemPushTaskRoomBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgCoinIntegral, @NonNull ImageView imgCompleteStatus,
      @NonNull PushRoomTaskProgressView pushTaskProgress, @NonNull TextView txtRewardTip,
      @NonNull TextView txtTaskName, @NonNull TextView txtTaskReward) {
    this.rootView = rootView;
    this.imgCoinIntegral = imgCoinIntegral;
    this.imgCompleteStatus = imgCompleteStatus;
    this.pushTaskProgress = pushTaskProgress;
    this.txtRewardTip = txtRewardTip;
    this.txtTaskName = txtTaskName;
    this.txtTaskReward = txtTaskReward;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPushTaskRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not applied and the view is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPushTaskRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. addView below does that when asked, and throws
    // NullPointerException if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.item_push_task_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPushTaskRoomBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_coin_integral;
      ImageView imgCoinIntegral = ViewBindings.findChildViewById(rootView, id);
      if (imgCoinIntegral == null) {
        break missingId;
      }

      id = R.id.img_complete_status;
      ImageView imgCompleteStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgCompleteStatus == null) {
        break missingId;
      }

      id = R.id.push_task_progress;
      // The found view is assigned straight to PushRoomTaskProgressView. If a view with this id
      // exists but has another type, this throws ClassCastException instead of the missing-view
      // error.
      PushRoomTaskProgressView pushTaskProgress = ViewBindings.findChildViewById(rootView, id);
      if (pushTaskProgress == null) {
        break missingId;
      }

      id = R.id.txt_reward_tip;
      TextView txtRewardTip = ViewBindings.findChildViewById(rootView, id);
      if (txtRewardTip == null) {
        break missingId;
      }

      id = R.id.txt_task_name;
      TextView txtTaskName = ViewBindings.findChildViewById(rootView, id);
      if (txtTaskName == null) {
        break missingId;
      }

      id = R.id.txt_task_reward;
      TextView txtTaskReward = ViewBindings.findChildViewById(rootView, id);
      if (txtTaskReward == null) {
        break missingId;
      }

      // Reached only when all six children were found. The root must be a FrameLayout or the cast
      // throws ClassCastException.
      return new ItemPushTaskRoomBinding((FrameLayout) rootView, imgCoinIntegral, imgCompleteStatus,
          pushTaskProgress, txtRewardTip, txtTaskName, txtTaskReward);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the value set just before the failing lookup. For example, when
    // txt_reward_tip is absent the message ends in caltetra.com.coinparty:id/txt_reward_tip, and
    // the lookups after it are never tried.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
