/*
 * Inflates or wraps the weight_more_layer_text layout, whose root is a FrameLayout holding a
 * MoreLayerBGView and a TextView. The inflate overloads inflate detached, optionally attach, and
 * pass the root to bind; bind resolves both children in order and throws naming the first one it
 * cannot find.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.textview.MoreLayerBGView;

public final class WeightMoreLayerTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MoreLayerBGView moreLayerBgView;

  @NonNull
  public final TextView txt;

  private WeightMoreLayerTextBinding(@NonNull FrameLayout rootView,
      @NonNull MoreLayerBGView moreLayerBgView, @NonNull TextView txt) {
    this.rootView = rootView;
    this.moreLayerBgView = moreLayerBgView;
    this.txt = txt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeightMoreLayerTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeightMoreLayerTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps root as the layout's own FrameLayout, which the
    // cast in bind relies on.
    View root = inflater.inflate(R.layout.weight_more_layer_text, parent, false);
    if (attachToParent) {
      // parent must be non-null when attaching, or this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeightMoreLayerTextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.more_layer_bg_view;
      // Checked before txt, so if both are absent the exception names more_layer_bg_view.
      MoreLayerBGView moreLayerBgView = ViewBindings.findChildViewById(rootView, id);
      if (moreLayerBgView == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout; any other root type throws ClassCastException here.
      return new WeightMoreLayerTextBinding((FrameLayout) rootView, moreLayerBgView, txt);
    }
    // Turns the int id left by the break into its resource name so the failure can be traced to
    // the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
