/*
 * Wraps a task row view whose fourteen children are four frames, four images, an index label, four
 * reward texts and an unlock tip. inflate builds the view from the row layout and hands it to
 * bind, which looks the children up in a fixed order and stops at the first absent one. Callers
 * get either a binding whose fields are all non-null or an exception naming the missing view. All
 * fields are final, so the references never change after construction.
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

public final class ItemGoCustomerTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind fills the fields suffixed 0 to 3 from the IDs fyt_reward_0 through fyt_reward_3; the
   * image and text groups below follow the same numbering.
   */
  @NonNull
  public final FrameLayout fytReward0;

  @NonNull
  public final FrameLayout fytReward1;

  @NonNull
  public final FrameLayout fytReward2;

  @NonNull
  public final FrameLayout fytReward3;

  @NonNull
  public final ImageView imgReward0;

  @NonNull
  public final ImageView imgReward1;

  @NonNull
  public final ImageView imgReward2;

  @NonNull
  public final ImageView imgReward3;

  /**
   * bind looks this child up as a CommonShapeTextView. A plain TextView under txt_index would
   * therefore fail with ClassCastException at that assignment rather than with the missing-view
   * exception.
   */
  @NonNull
  public final CommonShapeTextView txtIndex;

  @NonNull
  public final TextView txtReward0;

  @NonNull
  public final TextView txtReward1;

  @NonNull
  public final TextView txtReward2;

  @NonNull
  public final TextView txtReward3;

  @NonNull
  public final TextView txtUnlockTip;

  private ItemGoCustomerTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fytReward0, @NonNull FrameLayout fytReward1,
      @NonNull FrameLayout fytReward2, @NonNull FrameLayout fytReward3,
      @NonNull ImageView imgReward0, @NonNull ImageView imgReward1, @NonNull ImageView imgReward2,
      @NonNull ImageView imgReward3, @NonNull CommonShapeTextView txtIndex,
      @NonNull TextView txtReward0, @NonNull TextView txtReward1, @NonNull TextView txtReward2,
      @NonNull TextView txtReward3, @NonNull TextView txtUnlockTip) {
    this.rootView = rootView;
    this.fytReward0 = fytReward0;
    this.fytReward1 = fytReward1;
    this.fytReward2 = fytReward2;
    this.fytReward3 = fytReward3;
    this.imgReward0 = imgReward0;
    this.imgReward1 = imgReward1;
    this.imgReward2 = imgReward2;
    this.imgReward3 = imgReward3;
    this.txtIndex = txtIndex;
    this.txtReward0 = txtReward0;
    this.txtReward1 = txtReward1;
    this.txtReward2 = txtReward2;
    this.txtReward3 = txtReward3;
    this.txtUnlockTip = txtUnlockTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoCustomerTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the row is created detached and without parent-derived layout params; an
    // adapter would normally call the three-argument form instead.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoCustomerTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view as the layout's root; attachment, if asked for,
    // happens on the next lines.
    View root = inflater.inflate(R.layout.item_go_customer_task, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoCustomerTaskBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then holds its resource ID.
    int id;
    // Checks run in field order: frames, then images, then the index, the reward texts and the
    // tip. If several children are missing, only the first one in this order is reported. For
    // example, with txt_reward_1 and txt_unlock_tip both absent, id holds txt_reward_1 when the
    // block is left.
    missingId: {
      id = R.id.fyt_reward_0;
      FrameLayout fytReward0 = ViewBindings.findChildViewById(rootView, id);
      if (fytReward0 == null) {
        break missingId;
      }

      id = R.id.fyt_reward_1;
      FrameLayout fytReward1 = ViewBindings.findChildViewById(rootView, id);
      if (fytReward1 == null) {
        break missingId;
      }

      id = R.id.fyt_reward_2;
      FrameLayout fytReward2 = ViewBindings.findChildViewById(rootView, id);
      if (fytReward2 == null) {
        break missingId;
      }

      id = R.id.fyt_reward_3;
      FrameLayout fytReward3 = ViewBindings.findChildViewById(rootView, id);
      if (fytReward3 == null) {
        break missingId;
      }

      id = R.id.img_reward_0;
      ImageView imgReward0 = ViewBindings.findChildViewById(rootView, id);
      if (imgReward0 == null) {
        break missingId;
      }

      id = R.id.img_reward_1;
      ImageView imgReward1 = ViewBindings.findChildViewById(rootView, id);
      if (imgReward1 == null) {
        break missingId;
      }

      id = R.id.img_reward_2;
      ImageView imgReward2 = ViewBindings.findChildViewById(rootView, id);
      if (imgReward2 == null) {
        break missingId;
      }

      id = R.id.img_reward_3;
      ImageView imgReward3 = ViewBindings.findChildViewById(rootView, id);
      if (imgReward3 == null) {
        break missingId;
      }

      id = R.id.txt_index;
      CommonShapeTextView txtIndex = ViewBindings.findChildViewById(rootView, id);
      if (txtIndex == null) {
        break missingId;
      }

      id = R.id.txt_reward_0;
      TextView txtReward0 = ViewBindings.findChildViewById(rootView, id);
      if (txtReward0 == null) {
        break missingId;
      }

      id = R.id.txt_reward_1;
      TextView txtReward1 = ViewBindings.findChildViewById(rootView, id);
      if (txtReward1 == null) {
        break missingId;
      }

      id = R.id.txt_reward_2;
      TextView txtReward2 = ViewBindings.findChildViewById(rootView, id);
      if (txtReward2 == null) {
        break missingId;
      }

      id = R.id.txt_reward_3;
      TextView txtReward3 = ViewBindings.findChildViewById(rootView, id);
      if (txtReward3 == null) {
        break missingId;
      }

      id = R.id.txt_unlock_tip;
      TextView txtUnlockTip = ViewBindings.findChildViewById(rootView, id);
      if (txtUnlockTip == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemGoCustomerTaskBinding((ConstraintLayout) rootView, fytReward0, fytReward1,
          fytReward2, fytReward3, imgReward0, imgReward1, imgReward2, imgReward3, txtIndex,
          txtReward0, txtReward1, txtReward2, txtReward3, txtUnlockTip);
    }
    // getResourceName yields a name such as package:id/txt_unlock_tip for the ID that stopped the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
