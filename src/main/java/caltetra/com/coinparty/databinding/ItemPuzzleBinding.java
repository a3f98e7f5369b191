/*
 * Wraps one inflated item_puzzle view tree, holding a ConstraintLayout root and eight child views,
 * among them a RecyclerView and a NeedAllTouchEventFrameLayout, as typed public fields. inflate
 * produces the tree and delegates to bind, and bind may also be given a tree that already exists.
 * bind checks all eight ids in a fixed order and throws on the first one it cannot find, so an
 * ItemPuzzleBinding never holds a null field. This class only stores the RecyclerView reference;
 * it sets no adapter or layout manager on it.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.NeedAllTouchEventFrameLayout;
import caltetra.com.coinparty.common.widget.textview.CommonShapeTextView;
import caltetra.com.coinparty.common.widget.StrokeTextView;

public final class ItemPuzzleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NeedAllTouchEventFrameLayout child;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgBox;

  @NonNull
  public final ImageView imgBoxOpen;

  @NonNull
  public final CommonShapeTextView imgRewardBg;

  @NonNull
  public final RecyclerView rcvChild;

  @NonNull
  public final TextView txtOpen;

  @NonNull
  public final StrokeTextView txtReward;

  /**
   * Private, so bind is the single entry point; the arguments are stored as given, in the same
   * order bind found them.
   */
  private ItemPuzzleBinding(@NonNull ConstraintLayout rootView,
      @NonNull NeedAllTouchEventFrameLayout child, @NonNull ImageView imgBg,
      @NonNull ImageView imgBox, @NonNull ImageView imgBoxOpen,
      @NonNull CommonShapeTextView imgRewardBg, @NonNull RecyclerView rcvChild,
      @NonNull TextView txtOpen, @NonNull StrokeTextView txtReward) {
    this.rootView = rootView;
    this.child = child;
    this.imgBg = imgBg;
    this.imgBox = imgBox;
    this.imgBoxOpen = imgBoxOpen;
    this.imgRewardBg = imgRewardBg;
    this.rcvChild = rcvChild;
    this.txtOpen = txtOpen;
    this.txtReward = txtReward;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPuzzleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not resolved and the returned root is
    // not attached to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPuzzleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater here. When attachToParent is true, addView does it,
    // and parent must not be null.
    View root = inflater.inflate(R.layout.item_puzzle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPuzzleBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order fixes which id is reported: if both img_box and img_box_open are missing,
      // id holds R.id.img_box when the block is left.
      id = R.id.child;
      NeedAllTouchEventFrameLayout child = ViewBindings.findChildViewById(rootView, id);
      if (child == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_box;
      ImageView imgBox = ViewBindings.findChildViewById(rootView, id);
      if (imgBox == null) {
        break missingId;
      }

      id = R.id.img_box_open;
      ImageView imgBoxOpen = ViewBindings.findChildViewById(rootView, id);
      if (imgBoxOpen == null) {
        break missingId;
      }

      id = R.id.img_reward_bg;
      CommonShapeTextView imgRewardBg = ViewBindings.findChildViewById(rootView, id);
      if (imgRewardBg == null) {
        break missingId;
      }

      id = R.id.rcv_child;
      // The result is assigned as RecyclerView. A view with id rcv_child of another type causes
      // ClassCastException here rather than the missing-view error.
      RecyclerView rcvChild = ViewBindings.findChildViewById(rootView, id);
      if (rcvChild == null) {
        break missingId;
      }

      id = R.id.txt_open;
      TextView txtOpen = ViewBindings.findChildViewById(rootView, id);
      if (txtOpen == null) {
        break missingId;
      }

      id = R.id.txt_reward;
      StrokeTextView txtReward = ViewBindings.findChildViewById(rootView, id);
      if (txtReward == null) {
        break missingId;
      }

      // All eight children were found. The cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new ItemPuzzleBinding((ConstraintLayout) rootView, child, imgBg, imgBox, imgBoxOpen,
          imgRewardBg, rcvChild, txtOpen, txtReward);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For the img_box case above, the message reads "Missing required view with ID:
    // caltetra.com.coinparty:id/img_box".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
