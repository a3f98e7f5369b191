/*
 * Wraps a single reward view whose FrameLayout root holds an image, a stroked text and a tip
 * label. inflate builds it from its own layout and defers to bind, which requires all three
 * children and throws naming the first missing one. The task row binds the same txt_reward_0 ID as
 * a plain TextView, but here it is read as a StrokeTextView, so each layout must supply the
 * matching view type.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.textview.CommonShapeTextView;
import caltetra.com.coinparty.common.widget.StrokeTextView;

public final class ItemGoCustomerTaskRewardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgReward0;

  @NonNull
  public final StrokeTextView txtReward0;

  @NonNull
  public final CommonShapeTextView txtTip;

  private ItemGoCustomerTaskRewardBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgReward0, @NonNull StrokeTextView txtReward0,
      @NonNull CommonShapeTextView txtTip) {
    this.rootView = rootView;
    this.imgReward0 = imgReward0;
    this.txtReward0 = txtReward0;
    this.txtTip = txtTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoCustomerTaskRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view detached and with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoCustomerTaskRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the value passed to bind; attaching is handled separately
    // below.
    View root = inflater.inflate(R.layout.item_go_customer_task_reward, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoCustomerTaskRewardBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then holds its resource ID.
    int id;
    missingId: {
      // Lookups go image, text, tip; the first null leaves the block with id set to that child's
      // ID.
      id = R.id.img_reward_0;
      ImageView imgReward0 = ViewBindings.findChildViewById(rootView, id);
      if (imgReward0 == null) {
        break missingId;
      }

      id = R.id.txt_reward_0;
      StrokeTextView txtReward0 = ViewBindings.findChildViewById(rootView, id);
      if (txtReward0 == null) {
        break missingId;
      }

      id = R.id.txt_tip;
      CommonShapeTextView txtTip = ViewBindings.findChildViewById(rootView, id);
      if (txtTip == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; otherwise it throws ClassCastException.
      return new ItemGoCustomerTaskRewardBinding((FrameLayout) rootView, imgReward0, txtReward0,
          txtTip);
    }
    // Converts the stored ID to its resource name so the exception message identifies the absent
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
