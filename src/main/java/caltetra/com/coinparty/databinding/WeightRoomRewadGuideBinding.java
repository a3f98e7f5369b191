/*
 * Wraps the weight_room_rewad_guide layout, whose root is a ConstraintLayout, exposing its
 * guideline, shadow layout and tip text as fields. Inflating always goes through bind, which
 * checks the three required children in order before the binding is built. A missing child
 * produces a NullPointerException naming its resource id instead of a partially filled binding.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.modular.user.guide.PushGuideShadowLayout;

public final class WeightRoomRewadGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideProgress;

  @NonNull
  public final PushGuideShadowLayout shadowLayout;

  @NonNull
  public final TextView txtGuideRewardTip;

  /**
   * The constructor is private, so instances come only from bind, which passes it non-null
   * references for every field.
   */
  private WeightRoomRewadGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideProgress, @NonNull PushGuideShadowLayout shadowLayout,
      @NonNull TextView txtGuideRewardTip) {
    this.rootView = rootView;
    this.guideProgress = guideProgress;
    this.shadowLayout = shadowLayout;
    this.txtGuideRewardTip = txtGuideRewardTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeightRoomRewadGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeightRoomRewadGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent only on request. This gives a single code
    // path whether or not the caller attaches it; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.weight_room_rewad_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeightRoomRewadGuideBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order, and the first null ends the block. Later ids are then not
      // checked at all.
      id = R.id.guide_progress;
      Guideline guideProgress = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideProgress == null) {
        break missingId;
      }

      id = R.id.shadowLayout;
      PushGuideShadowLayout shadowLayout = (PushGuideShadowLayout) ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.txt_guide_reward_tip;
      TextView txtGuideRewardTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtGuideRewardTip == null) {
        break missingId;
      }

      // The root cast happens only after all children are found. A root that is not a
      // ConstraintLayout throws ClassCastException here rather than the missing-view error.
      return new WeightRoomRewadGuideBinding((ConstraintLayout) rootView, guideProgress,
          shadowLayout, txtGuideRewardTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
