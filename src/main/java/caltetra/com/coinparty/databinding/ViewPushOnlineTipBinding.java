/*
 * Binds the view_push_online_tip layout, whose root is a LinearLayout, to a CommonShapeTextView
 * and an ImageView. Both inflate overloads end in bind. bind needs both children to be present and
 * otherwise throws a NullPointerException naming the first id it failed to find.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.textview.CommonShapeTextView;

public final class ViewPushOnlineTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonShapeTextView ctvTip;

  @NonNull
  public final ImageView ivArrow;

  private ViewPushOnlineTipBinding(@NonNull LinearLayout rootView,
      @NonNull CommonShapeTextView ctvTip, @NonNull ImageView ivArrow) {
    this.rootView = rootView;
    this.ctvTip = ctvTip;
    this.ivArrow = ivArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPushOnlineTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPushOnlineTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at this point; attaching is a separate step so the
    // root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.view_push_online_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPushOnlineTipBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // ctvTip is looked up before ivArrow, so if both are absent the message names ctvTip.
    missingId: {
      id = R.id.ctvTip;
      CommonShapeTextView ctvTip = ViewBindings.findChildViewById(rootView, id);
      if (ctvTip == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      // The root has to be a LinearLayout, or this cast throws ClassCastException.
      return new ViewPushOnlineTipBinding((LinearLayout) rootView, ctvTip, ivArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
