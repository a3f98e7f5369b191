/*
 * Wraps the weight_badge_progress layout, a LinearLayout root holding a BadgeProgressBar and a
 * TextView, and exposes both as final fields. inflate produces the tree and hands it to bind. bind
 * resolves progress and then txt, and throws on the first one that is missing.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.BadgeProgressBar;

public final class WeightBadgeProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BadgeProgressBar progress;

  @NonNull
  public final TextView txt;

  private WeightBadgeProgressBinding(@NonNull LinearLayout rootView,
      @NonNull BadgeProgressBar progress, @NonNull TextView txt) {
    this.rootView = rootView;
    this.progress = progress;
    this.txt = txt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeightBadgeProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeightBadgeProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater returns the layout root. The later addView
    // attaches it only when requested, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.weight_badge_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeightBadgeProgressBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // The order of the checks decides which ID the error names: if both views are missing, only
      // progress is reported.
      id = R.id.progress;
      BadgeProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root that is not a LinearLayout but
      // has both children ends in ClassCastException.
      return new WeightBadgeProgressBinding((LinearLayout) rootView, progress, txt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
