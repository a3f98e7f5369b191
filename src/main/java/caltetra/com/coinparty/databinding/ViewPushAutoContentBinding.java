/*
 * Binds the view_push_auto_content layout, with a ConstraintLayout root, to seven typed views: two
 * MoreLayerTextViews, two SeekBars and three TextViews. Control runs from inflate to bind, which
 * fetches the seven children one by one and either builds the binding or throws at the first one
 * that is absent. The binding keeps no state beyond these final references, so reading or changing
 * the views' values, such as seek bar progress, is left to whoever holds it.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.textview.MoreLayerTextView;

public final class ViewPushAutoContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MoreLayerTextView mtvNeg;

  @NonNull
  public final MoreLayerTextView mtvSure;

  @NonNull
  public final SeekBar seekAutoNum;

  @NonNull
  public final SeekBar seekAutoSpeed;

  @NonNull
  public final TextView tvAutoNum;

  @NonNull
  public final TextView tvAutoSpeed;

  @NonNull
  public final TextView tvTip;

  private ViewPushAutoContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MoreLayerTextView mtvNeg, @NonNull MoreLayerTextView mtvSure,
      @NonNull SeekBar seekAutoNum, @NonNull SeekBar seekAutoSpeed, @NonNull TextView tvAutoNum,
      @NonNull TextView tvAutoSpeed, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.mtvNeg = mtvNeg;
    this.mtvSure = mtvSure;
    this.seekAutoNum = seekAutoNum;
    this.seekAutoSpeed = seekAutoSpeed;
    this.tvAutoNum = tvAutoNum;
    this.tvAutoSpeed = tvAutoSpeed;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPushAutoContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPushAutoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from adding the root itself; the optional addView below
    // does it instead, so the root handed to bind is the inflated layout and not the parent.
    View root = inflater.inflate(R.layout.view_push_auto_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPushAutoContentBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // The seven lookups follow field order; e.g. if both seek bars were missing, only
    // seek_auto_num is reported, because the block is left at the first null.
    missingId: {
      id = R.id.mtv_neg;
      MoreLayerTextView mtvNeg = ViewBindings.findChildViewById(rootView, id);
      if (mtvNeg == null) {
        break missingId;
      }

      id = R.id.mtv_sure;
      MoreLayerTextView mtvSure = ViewBindings.findChildViewById(rootView, id);
      if (mtvSure == null) {
        break missingId;
      }

      id = R.id.seek_auto_num;
      SeekBar seekAutoNum = ViewBindings.findChildViewById(rootView, id);
      if (seekAutoNum == null) {
        break missingId;
      }

      id = R.id.seek_auto_speed;
      SeekBar seekAutoSpeed = ViewBindings.findChildViewById(rootView, id);
      if (seekAutoSpeed == null) {
        break missingId;
      }

      id = R.id.tv_auto_num;
      TextView tvAutoNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoNum == null) {
        break missingId;
      }

      id = R.id.tv_auto_speed;
      TextView tvAutoSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoSpeed == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Each constructor argument is non-null at this point because every lookup above was
      // checked; the cast still needs the root to be a ConstraintLayout.
      return new ViewPushAutoContentBinding((ConstraintLayout) rootView, mtvNeg, mtvSure,
          seekAutoNum, seekAutoSpeed, tvAutoNum, tvAutoSpeed, tvTip);
    }
    // The message carries the resource name of whichever id was tried last, which is the one that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
