/*
 * Binds the three text views of the item_auto_fire layout under a FrameLayout root. inflate
 * creates the layout and calls bind, which looks up tv_coin_count, tv_fire_count and tv_time in
 * that order. If all three are present, bind builds the instance through the private constructor;
 * otherwise it throws naming the first absent id.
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
import caltetra.com.coinparty.common.widget.textview.CommonShapeTextView;

public final class ItemAutoFireBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The declared type is CommonShapeTextView, so bind casts the tv_coin_count view to it. A plain
   * TextView under this id would throw ClassCastException.
   */
  @NonNull
  public final CommonShapeTextView tvCoinCount;

  @NonNull
  public final TextView tvFireCount;

  @NonNull
  public final TextView tvTime;

  private ItemAutoFireBinding(@NonNull FrameLayout rootView,
      @NonNull CommonShapeTextView tvCoinCount, @NonNull TextView tvFireCount,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvCoinCount = tvCoinCount;
    this.tvFireCount = tvFireCount;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAutoFireBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is neither given LayoutParams from a parent nor attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAutoFireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still lets the inflater size the root for that
    // parent. Because addView is called on parent when attachToParent is true, that case needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_auto_fire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAutoFireBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Which id is reported depends on this order. For example, with tv_fire_count and tv_time
      // both absent, the message names tv_fire_count.
      id = R.id.tv_coin_count;
      CommonShapeTextView tvCoinCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinCount == null) {
        break missingId;
      }

      id = R.id.tv_fire_count;
      TextView tvFireCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFireCount == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The layout's root must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemAutoFireBinding((FrameLayout) rootView, tvCoinCount, tvFireCount, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
