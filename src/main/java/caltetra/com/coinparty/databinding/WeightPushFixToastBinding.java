/*
 * Inflates or wraps the weight_push_fix_toast layout and exposes its LinearLayout root with three
 * text views as final fields. Both inflate overloads lead into bind, which resolves txt_main,
 * txt_sub and txt_tip in that order and throws naming the first one missing.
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

public final class WeightPushFixToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtMain;

  @NonNull
  public final TextView txtSub;

  @NonNull
  public final TextView txtTip;

  private WeightPushFixToastBinding(@NonNull LinearLayout rootView, @NonNull TextView txtMain,
      @NonNull TextView txtSub, @NonNull TextView txtTip) {
    this.rootView = rootView;
    this.txtMain = txtMain;
    this.txtSub = txtSub;
    this.txtTip = txtTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeightPushFixToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeightPushFixToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the LinearLayout itself rather than the parent; attaching is
    // handled just below.
    View root = inflater.inflate(R.layout.weight_push_fix_toast, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeightPushFixToastBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The first null lookup ends the block, so a layout lacking txt_sub and txt_tip reports only
    // txt_sub.
    missingId: {
      id = R.id.txt_main;
      TextView txtMain = ViewBindings.findChildViewById(rootView, id);
      if (txtMain == null) {
        break missingId;
      }

      id = R.id.txt_sub;
      TextView txtSub = ViewBindings.findChildViewById(rootView, id);
      if (txtSub == null) {
        break missingId;
      }

      id = R.id.txt_tip;
      TextView txtTip = ViewBindings.findChildViewById(rootView, id);
      if (txtTip == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other type throws ClassCastException.
      return new WeightPushFixToastBinding((LinearLayout) rootView, txtMain, txtSub, txtTip);
    }
    // Only reached after a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
