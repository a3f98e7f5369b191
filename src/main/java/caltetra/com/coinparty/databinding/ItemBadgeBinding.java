/*
 * Binds the six children of the item_badge layout under a ConstraintLayout root. inflate creates
 * the layout and calls bind, and bind finds the children in a fixed order: guide_got, iv,
 * iv_shadow, more_layer_tv, tv_date, tv_name. Only when all six are present does bind call the
 * private constructor, so every public field is non-null. The first absent id ends binding with a
 * NullPointerException that names it.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.textview.MoreLayerTextView;

public final class ItemBadgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so any view class carrying the guide_got id passes the lookup. This is
   * the one child here whose type is not checked beyond View.
   */
  @NonNull
  public final View guideGot;

  @NonNull
  public final CircleImageView iv;

  @NonNull
  public final CircleImageView ivShadow;

  @NonNull
  public final MoreLayerTextView moreLayerTv;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  /**
   * Stores the given views unchanged; the presence checks were already made in bind.
   */
  private ItemBadgeBinding(@NonNull ConstraintLayout rootView, @NonNull View guideGot,
      @NonNull CircleImageView iv, @NonNull CircleImageView ivShadow,
      @NonNull MoreLayerTextView moreLayerTv, @NonNull TextView tvDate, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.guideGot = guideGot;
    this.iv = iv;
    this.ivShadow = ivShadow;
    this.moreLayerTv = moreLayerTv;
    this.tvDate = tvDate;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true with a null parent makes parent.addView throw NullPointerException.
   */
  @NonNull
  public static ItemBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so it can make LayoutParams for the root;
    // attaching is left to the explicit addView call.
    View root = inflater.inflate(R.layout.item_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBadgeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // The order of these lookups decides which id the exception reports. If iv and tv_name are
    // both absent, it names iv.
    missingId: {
      id = R.id.guide_got;
      View guideGot = ViewBindings.findChildViewById(rootView, id);
      if (guideGot == null) {
        break missingId;
      }

      id = R.id.iv;
      CircleImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_shadow;
      CircleImageView ivShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivShadow == null) {
        break missingId;
      }

      id = R.id.more_layer_tv;
      MoreLayerTextView moreLayerTv = ViewBindings.findChildViewById(rootView, id);
      if (moreLayerTv == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The layout's root has to be a ConstraintLayout for this cast. A root of any other type
      // throws ClassCastException even with every child found.
      return new ItemBadgeBinding((ConstraintLayout) rootView, guideGot, iv, ivShadow, moreLayerTv,
          tvDate, tvName);
    }
    // Runs only after a break, when id still holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
