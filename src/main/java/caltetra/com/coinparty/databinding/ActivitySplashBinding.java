/*
 * Binds the activity_splash layout, whose root is a FrameLayout, without looking up any child
 * view; both inflate overloads reach bind, which checks and casts the root.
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

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as the root, not a child; both fields point at the view passed to bind.
   */
  @NonNull
  public final FrameLayout cytRoot;

  private ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout cytRoot) {
    this.rootView = rootView;
    this.cytRoot = cytRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is the only guard before the casts, which would otherwise
    // let null through because casting null always succeeds.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a FrameLayout.
    FrameLayout cytRoot = (FrameLayout) rootView;

    return new ActivitySplashBinding((FrameLayout) rootView, cytRoot);
  }
}
