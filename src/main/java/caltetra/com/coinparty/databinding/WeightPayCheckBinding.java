/*
 * Inflates or wraps the weight_pay_check layout, whose root is a FrameLayout with no child views
 * bound. The binding only carries that root, so bind does nothing beyond a null check and a cast.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import caltetra.com.coinparty.R;

public final class WeightPayCheckBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private WeightPayCheckBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeightPayCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeightPayCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the inflated FrameLayout rather than the parent, which the
    // cast in bind needs.
    View root = inflater.inflate(R.layout.weight_pay_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeightPayCheckBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this explicit check is the only guard against a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view passed in is not a FrameLayout.
    return new WeightPayCheckBinding((FrameLayout) rootView);
  }
}
