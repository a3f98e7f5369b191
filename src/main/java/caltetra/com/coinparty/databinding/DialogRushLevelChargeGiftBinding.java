/*
 * Holds typed references into the dialog_rush_level_charge_gift layout, whose FrameLayout root
 * contains a ConstraintLayout, three ImageViews, a RecyclerView and a StrokeTextView. bind looks
 * the six children up by ID in a fixed order and stops at the first one it cannot find, throwing a
 * NullPointerException with that ID's resource name. inflate only creates the tree from the layout
 * and delegates to bind.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.StrokeTextView;

public final class DialogRushLevelChargeGiftBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * cyt is a ConstraintLayout child, distinct from the FrameLayout held as the root.
   */
  @NonNull
  public final ConstraintLayout cyt;

  @NonNull
  public final ImageView imgBtn;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final StrokeTextView txtBtn;

  private DialogRushLevelChargeGiftBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout cyt, @NonNull ImageView imgBtn, @NonNull ImageView ivBg,
      @NonNull ImageView ivTitle, @NonNull RecyclerView rcv, @NonNull StrokeTextView txtBtn) {
    this.rootView = rootView;
    this.cyt = cyt;
    this.imgBtn = imgBtn;
    this.ivBg = ivBg;
    this.ivTitle = ivTitle;
    this.rcv = rcv;
    this.txtBtn = txtBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRushLevelChargeGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent, so no layout params and no
    // attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRushLevelChargeGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_rush_level_charge_gift, parent, false);
    if (attachToParent) {
      // Runs after inflation so that the root, not parent, is what bind receives.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRushLevelChargeGiftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.cyt;
      ConstraintLayout cyt = ViewBindings.findChildViewById(rootView, id);
      if (cyt == null) {
        break missingId;
      }

      // Layout IDs keep the XML spelling while fields are camel case, so R.id.img_btn fills imgBtn
      // and R.id.txt_btn below fills txtBtn.
      id = R.id.img_btn;
      ImageView imgBtn = ViewBindings.findChildViewById(rootView, id);
      if (imgBtn == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.txt_btn;
      StrokeTextView txtBtn = ViewBindings.findChildViewById(rootView, id);
      if (txtBtn == null) {
        break missingId;
      }

      // All six lookups succeeded, so every field passed in is non-null as the annotations
      // promise.
      return new DialogRushLevelChargeGiftBinding((FrameLayout) rootView, cyt, imgBtn, ivBg,
          ivTitle, rcv, txtBtn);
    }
    // Only a break reaches this line; id holds the last ID tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
