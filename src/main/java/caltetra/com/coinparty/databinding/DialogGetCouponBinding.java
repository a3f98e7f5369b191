/*
 * Binds the dialog_get_coupon layout, whose root is a NestedScrollView that is also exposed as
 * cslContent, together with a RecyclerView and two text views. Both inflate overloads end in bind,
 * which looks up the three child ids in order. If any is absent, it throws an exception naming
 * that id.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;

/**
 * DialogGetCouponBinding
 */
public final class DialogGetCouponBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Refers to the same object as rootView, because bind fills both from the single root view.
   */
  @NonNull
  public final NestedScrollView cslContent;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final TextView txtCouponGoTip;

  @NonNull
  public final TextView txtTip;

  private DialogGetCouponBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView cslContent, @NonNull RecyclerView rcv,
      @NonNull TextView txtCouponGoTip, @NonNull TextView txtTip) {
    this.rootView = rootView;
    this.cslContent = cslContent;
    this.rcv = rcv;
    this.txtCouponGoTip = txtCouponGoTip;
    this.txtTip = txtTip;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGetCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGetCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root itself is returned. If attachment is requested, it is
    // a separate addView on a parent that must be non-null.
    View root = inflater.inflate(R.layout.dialog_get_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGetCouponBinding bind(@NonNull View rootView) {
    // When a lookup breaks out, this still holds the last attempted id, and that is what the error
    // message reports.
    int id;
    missingId: {
      // Taken from the root by cast rather than by id lookup, so it can never trigger the
      // missing-view path. A root of another type throws ClassCastException here, before any
      // lookup runs.
      NestedScrollView cslContent = (NestedScrollView) rootView;

      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.txt_coupon_go_tip;
      TextView txtCouponGoTip = ViewBindings.findChildViewById(rootView, id);
      if (txtCouponGoTip == null) {
        break missingId;
      }

      id = R.id.txt_tip;
      TextView txtTip = ViewBindings.findChildViewById(rootView, id);
      if (txtTip == null) {
        break missingId;
      }

      // Reached only after rcv, txt_coupon_go_tip and txt_tip have all been found.
      return new DialogGetCouponBinding((NestedScrollView) rootView, cslContent, rcv, txtCouponGoTip,
          txtTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
