/*
 * Inflates or wraps the weight_integral layout and exposes its ConstraintLayout root, two image
 * views and a RollingTextView as final fields. Both inflate overloads end in bind, which checks
 * three ids in order and throws naming the first one missing, so a returned binding never holds a
 * null view.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yy.mobile.rollingtextview.RollingTextView;

import caltetra.com.coinparty.R;

public final class WeightIntegralBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgIntegral;

  @NonNull
  public final ImageView imgIntegralBg;

  @NonNull
  public final RollingTextView txt;

  private WeightIntegralBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgIntegral,
      @NonNull ImageView imgIntegralBg, @NonNull RollingTextView txt) {
    this.rootView = rootView;
    this.imgIntegral = imgIntegral;
    this.imgIntegralBg = imgIntegralBg;
    this.txt = txt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeightIntegralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeightIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that the return value is the inflated root and not the parent; attachment
    // happens separately below.
    View root = inflater.inflate(R.layout.weight_integral, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeightIntegralBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_integral;
      ImageView imgIntegral = ViewBindings.findChildViewById(rootView, id);
      if (imgIntegral == null) {
        break missingId;
      }

      id = R.id.img_integral_bg;
      ImageView imgIntegralBg = ViewBindings.findChildViewById(rootView, id);
      if (imgIntegralBg == null) {
        break missingId;
      }

      id = R.id.txt;
      // The lookup result is assigned straight to RollingTextView, so a view with this id of a
      // different class fails with ClassCastException rather than taking the null branch.
      RollingTextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout means bind only accepts views whose top element is
      // that type.
      return new WeightIntegralBinding((ConstraintLayout) rootView, imgIntegral, imgIntegralBg,
          txt);
    }
    // id is the value set just before the break, e.g. img_integral_bg when only that view is
    // absent, so the message names exactly one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
