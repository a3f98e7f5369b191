/*
 * Wraps the weight_badge_guide_user layout, whose FrameLayout root also serves as the fytGuide
 * field, and exposes a LinearLayout and a PushGuideShadowLayout found beneath it. inflate creates
 * the tree and bind fills the final fields. bind throws if either child ID is absent, so a built
 * instance has no null views.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.modular.user.guide.PushGuideShadowLayout;

public final class WeightBadgeGuideUserBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView; it is taken from the root instead of being found by ID.
   */
  @NonNull
  public final FrameLayout fytGuide;

  @NonNull
  public final LinearLayout lytGuide;

  @NonNull
  public final PushGuideShadowLayout shadowLayout;

  private WeightBadgeGuideUserBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fytGuide, @NonNull LinearLayout lytGuide,
      @NonNull PushGuideShadowLayout shadowLayout) {
    this.rootView = rootView;
    this.fytGuide = fytGuide;
    this.lytGuide = lytGuide;
    this.shadowLayout = shadowLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeightBadgeGuideUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeightBadgeGuideUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // the parent while still returning the root itself. Attaching is done by hand below and throws
    // if parent is null.
    View root = inflater.inflate(R.layout.weight_badge_guide_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeightBadgeGuideUserBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type fails with ClassCastException
      // rather than with the missing-view message.
      FrameLayout fytGuide = (FrameLayout) rootView;

      id = R.id.lyt_guide;
      LinearLayout lytGuide = ViewBindings.findChildViewById(rootView, id);
      if (lytGuide == null) {
        break missingId;
      }

      // If lyt_guide resolves but shadowLayout does not, id is left at R.id.shadowLayout when the
      // block is exited.
      id = R.id.shadowLayout;
      PushGuideShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      return new WeightBadgeGuideUserBinding((FrameLayout) rootView, fytGuide, lytGuide,
          shadowLayout);
    }
    // Turns the ID left in id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
