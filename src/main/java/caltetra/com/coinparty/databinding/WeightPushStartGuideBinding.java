/*
 * Inflates or wraps the weight_push_start_guide layout and exposes its ConstraintLayout root with
 * a FrameLayout, a Guideline and a PushGuideShadowLayout. Both inflate overloads end in bind,
 * which looks up the three ids in order and throws naming the first one missing. Fields are final
 * and set once, so the binding stays tied to the view tree it was built from.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.modular.user.guide.PushGuideShadowLayout;

public final class WeightPushStartGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flWiperGuide;

  @NonNull
  public final Guideline guideTxt;

  @NonNull
  public final PushGuideShadowLayout shadowLayout;

  private WeightPushStartGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flWiperGuide, @NonNull Guideline guideTxt,
      @NonNull PushGuideShadowLayout shadowLayout) {
    this.rootView = rootView;
    this.flWiperGuide = flWiperGuide;
    this.guideTxt = guideTxt;
    this.shadowLayout = shadowLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeightPushStartGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeightPushStartGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated ConstraintLayout rather than the parent, which
    // the cast in bind depends on.
    View root = inflater.inflate(R.layout.weight_push_start_guide, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeightPushStartGuideBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The checks run as fl_wiper_guide, guide_txt, shadow_layout, and the first null wins; if
    // guide_txt and shadow_layout are both absent, guide_txt is reported.
    missingId: {
      id = R.id.fl_wiper_guide;
      FrameLayout flWiperGuide = ViewBindings.findChildViewById(rootView, id);
      if (flWiperGuide == null) {
        break missingId;
      }

      id = R.id.guide_txt;
      // The Guideline is required like the visible views, so a layout without guide_txt fails to
      // bind even though the lookup is only for a guide element.
      Guideline guideTxt = ViewBindings.findChildViewById(rootView, id);
      if (guideTxt == null) {
        break missingId;
      }

      id = R.id.shadow_layout;
      PushGuideShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout means bind rejects, with ClassCastException, any view
      // whose top element is another type.
      return new WeightPushStartGuideBinding((ConstraintLayout) rootView, flWiperGuide, guideTxt,
          shadowLayout);
    }
    // Reached only through a break, so id names the single view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
