/*
 * Binds the three children of the item_buy_shell layout under a ConstraintLayout root. inflate
 * creates the layout and calls bind, which looks up iv_fire, tv_coin_count and tv_fire_count in
 * that order. bind constructs the instance only after all three are found. Otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.textview.CommonShapeTextView;

public final class ItemBuyShellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFire;

  /**
   * The declared type is plain TextView, so any TextView subclass under tv_coin_count passes the
   * cast in bind.
   */
  @NonNull
  public final TextView tvCoinCount;

  /**
   * The declared type is CommonShapeTextView, so the view under tv_fire_count must be that class
   * or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final CommonShapeTextView tvFireCount;

  private ItemBuyShellBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivFire,
      @NonNull TextView tvCoinCount, @NonNull CommonShapeTextView tvFireCount) {
    this.rootView = rootView;
    this.ivFire = ivFire;
    this.tvCoinCount = tvCoinCount;
    this.tvFireCount = tvFireCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBuyShellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuyShellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams here. attachToParent set to true with a null
    // parent makes the addView call throw NullPointerException.
    View root = inflater.inflate(R.layout.item_buy_shell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuyShellBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Order matters for the message. If both iv_fire and tv_fire_count are absent, it names
      // iv_fire, since later lookups are skipped.
      id = R.id.iv_fire;
      ImageView ivFire = ViewBindings.findChildViewById(rootView, id);
      if (ivFire == null) {
        break missingId;
      }

      id = R.id.tv_coin_count;
      TextView tvCoinCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinCount == null) {
        break missingId;
      }

      id = R.id.tv_fire_count;
      CommonShapeTextView tvFireCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFireCount == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // here.
      return new ItemBuyShellBinding((ConstraintLayout) rootView, ivFire, tvCoinCount, tvFireCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
