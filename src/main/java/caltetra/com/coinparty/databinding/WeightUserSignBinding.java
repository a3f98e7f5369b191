/*
 * Binds the weight_user_sign layout, a LinearLayout root with three required LinearLayout children
 * for the top, bottom and bottom-start areas. Inflation always ends in bind. bind checks the
 * children in order and throws on the first missing one, so a returned binding has all three
 * references set.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;

public final class WeightUserSignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lytSignDailyBottom;

  @NonNull
  public final LinearLayout lytSignDailyBottomStart;

  @NonNull
  public final LinearLayout lytSignDailyTop;

  private WeightUserSignBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lytSignDailyBottom, @NonNull LinearLayout lytSignDailyBottomStart,
      @NonNull LinearLayout lytSignDailyTop) {
    this.rootView = rootView;
    this.lytSignDailyBottom = lytSignDailyBottom;
    this.lytSignDailyBottomStart = lytSignDailyBottomStart;
    this.lytSignDailyTop = lytSignDailyTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeightUserSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeightUserSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, the root is added through
    // addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.weight_user_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeightUserSignBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The bottom, bottom-start and top layouts are checked in that order. For example, if only
      // lyt_sign_daily_top is missing, the first two lookups succeed and the third breaks out.
      id = R.id.lyt_sign_daily_bottom;
      LinearLayout lytSignDailyBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lytSignDailyBottom == null) {
        break missingId;
      }

      id = R.id.lyt_sign_daily_bottom_start;
      LinearLayout lytSignDailyBottomStart = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lytSignDailyBottomStart == null) {
        break missingId;
      }

      id = R.id.lyt_sign_daily_top;
      LinearLayout lytSignDailyTop = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lytSignDailyTop == null) {
        break missingId;
      }

      // The root is cast only after every child resolves. A non-LinearLayout root throws
      // ClassCastException here.
      return new WeightUserSignBinding((LinearLayout) rootView, lytSignDailyBottom,
          lytSignDailyBottomStart, lytSignDailyTop);
    }
    // The thrown message carries the full resource name of the one id that failed, never a list of
    // several.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
