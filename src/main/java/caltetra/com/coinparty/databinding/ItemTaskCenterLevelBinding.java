/*
 * Inflates the item_task_center_level layout and binds nine child views under a ConstraintLayout
 * root. inflate creates the tree and passes it to bind, which can also wrap an existing tree. bind
 * resolves the ids one at a time and returns a binding only when every view exists; otherwise it
 * throws, naming the first absent id by its resource name.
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

public final class ItemTaskCenterLevelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fytBg;

  /**
   * Typed CommonShapeTextView. bind looks up img_bg as that class, so the view with that id in
   * this layout has to be one.
   */
  @NonNull
  public final CommonShapeTextView imgBg;

  @NonNull
  public final ImageView imgComplete;

  @NonNull
  public final ImageView imgLocked;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final ImageView imgType;

  @NonNull
  public final TextView txtCanGet;

  @NonNull
  public final TextView txtLevel;

  @NonNull
  public final TextView txtReward;

  private ItemTaskCenterLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fytBg, @NonNull CommonShapeTextView imgBg,
      @NonNull ImageView imgComplete, @NonNull ImageView imgLocked, @NonNull ImageView imgNext,
      @NonNull ImageView imgType, @NonNull TextView txtCanGet, @NonNull TextView txtLevel,
      @NonNull TextView txtReward) {
    this.rootView = rootView;
    this.fytBg = fytBg;
    this.imgBg = imgBg;
    this.imgComplete = imgComplete;
    this.imgLocked = imgLocked;
    this.imgNext = imgNext;
    this.imgType = imgType;
    this.txtCanGet = txtCanGet;
    this.txtLevel = txtLevel;
    this.txtReward = txtReward;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskCenterLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskCenterLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent.addView below is what
    // inserts the root. parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_task_center_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskCenterLevelBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      id = R.id.fyt_bg;
      // Lookups run in declaration order from fyt_bg to txt_reward. The order only decides which
      // missing id is reported when several are absent.
      FrameLayout fytBg = ViewBindings.findChildViewById(rootView, id);
      if (fytBg == null) {
        break missingId;
      }

      id = R.id.img_bg;
      CommonShapeTextView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_complete;
      ImageView imgComplete = ViewBindings.findChildViewById(rootView, id);
      if (imgComplete == null) {
        break missingId;
      }

      id = R.id.img_locked;
      ImageView imgLocked = ViewBindings.findChildViewById(rootView, id);
      if (imgLocked == null) {
        break missingId;
      }

      id = R.id.img_next;
      ImageView imgNext = ViewBindings.findChildViewById(rootView, id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.img_type;
      ImageView imgType = ViewBindings.findChildViewById(rootView, id);
      if (imgType == null) {
        break missingId;
      }

      id = R.id.txt_can_get;
      TextView txtCanGet = ViewBindings.findChildViewById(rootView, id);
      if (txtCanGet == null) {
        break missingId;
      }

      id = R.id.txt_level;
      TextView txtLevel = ViewBindings.findChildViewById(rootView, id);
      if (txtLevel == null) {
        break missingId;
      }

      id = R.id.txt_reward;
      TextView txtReward = ViewBindings.findChildViewById(rootView, id);
      if (txtReward == null) {
        break missingId;
      }

      // The cast is checked at run time. A layout whose root is not a ConstraintLayout throws
      // ClassCastException here.
      return new ItemTaskCenterLevelBinding((ConstraintLayout) rootView, fytBg, imgBg, imgComplete,
          imgLocked, imgNext, imgType, txtCanGet, txtLevel, txtReward);
    }
    // For example, when only txt_level is absent, the six lookups before it succeed. id then holds
    // R.id.txt_level, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
