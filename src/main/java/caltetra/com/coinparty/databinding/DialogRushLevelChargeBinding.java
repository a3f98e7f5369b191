/*
 * Gives typed access to the views of the dialog_rush_level_charge layout: two ImageViews, a
 * RecyclerView, a StrokeTextView and three TextViews, all under a FrameLayout root. Either inflate
 * overload builds the tree and funnels it into bind, which resolves the seven children in field
 * order and builds the binding only after every lookup succeeds. Views are found once and then
 * read straight from the public final fields, so the holder carries no other state.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.StrokeTextView;

public final class DialogRushLevelChargeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rcvReward;

  @NonNull
  public final StrokeTextView stvBtn;

  @NonNull
  public final TextView tvChargeTip;

  @NonNull
  public final TextView tvLevelTitle;

  @NonNull
  public final TextView tvTime;

  private DialogRushLevelChargeBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivClose, @NonNull RecyclerView rcvReward,
      @NonNull StrokeTextView stvBtn, @NonNull TextView tvChargeTip, @NonNull TextView tvLevelTitle,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.rcvReward = rcvReward;
    this.stvBtn = stvBtn;
    this.tvChargeTip = tvChargeTip;
    this.tvLevelTitle = tvLevelTitle;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRushLevelChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRushLevelChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach false, and attaching is done by hand on the next
    // line, so bind still receives the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.dialog_rush_level_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRushLevelChargeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups stop at the first gap: if ivClose and tvTime were both absent, the break after
      // ivClose leaves id at R.id.ivClose and tvTime is never searched, so the message names
      // ivClose.
      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rcvReward;
      RecyclerView rcvReward = ViewBindings.findChildViewById(rootView, id);
      if (rcvReward == null) {
        break missingId;
      }

      id = R.id.stvBtn;
      StrokeTextView stvBtn = ViewBindings.findChildViewById(rootView, id);
      if (stvBtn == null) {
        break missingId;
      }

      id = R.id.tvChargeTip;
      TextView tvChargeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeTip == null) {
        break missingId;
      }

      id = R.id.tvLevelTitle;
      TextView tvLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelTitle == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the cast throws ClassCastException if the
      // layout root is not a FrameLayout.
      return new DialogRushLevelChargeBinding((FrameLayout) rootView, ivBg, ivClose, rcvReward,
          stvBtn, tvChargeTip, tvLevelTitle, tvTime);
    }
    // getResourceName turns the integer ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
