/*
 * Wraps the weight_coin_amout layout, a ConstraintLayout root with three ImageViews and a TextView
 * held in final fields. It makes the same four lookups as WeightCoinAmountWrapBinding but has no
 * Space field, so it does not require guide_bg. inflate creates the tree, and bind resolves the
 * four children in order and throws on the first one missing, so an instance never holds a null
 * reference.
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

public final class WeightCoinAmoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView coinAmountAdd;

  @NonNull
  public final ImageView imgCoinAmount;

  @NonNull
  public final ImageView imgIntegralBg;

  @NonNull
  public final TextView txt;

  private WeightCoinAmoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView coinAmountAdd, @NonNull ImageView imgCoinAmount,
      @NonNull ImageView imgIntegralBg, @NonNull TextView txt) {
    this.rootView = rootView;
    this.coinAmountAdd = coinAmountAdd;
    this.imgCoinAmount = imgCoinAmount;
    this.imgIntegralBg = imgIntegralBg;
    this.txt = txt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeightCoinAmoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeightCoinAmoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the layout root reaches bind. Attaching happens below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.weight_coin_amout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeightCoinAmoutBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // id is reassigned before every lookup, so when a view is absent the block exits holding
      // that view's ID. For example, with coin_amount_add and img_coin_amount found but
      // img_integral_bg missing, the message names img_integral_bg.
      id = R.id.coin_amount_add;
      ImageView coinAmountAdd = ViewBindings.findChildViewById(rootView, id);
      if (coinAmountAdd == null) {
        break missingId;
      }

      id = R.id.img_coin_amount;
      ImageView imgCoinAmount = ViewBindings.findChildViewById(rootView, id);
      if (imgCoinAmount == null) {
        break missingId;
      }

      id = R.id.img_integral_bg;
      ImageView imgIntegralBg = ViewBindings.findChildViewById(rootView, id);
      if (imgIntegralBg == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      // The root is cast only after all four children resolve, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new WeightCoinAmoutBinding((ConstraintLayout) rootView, coinAmountAdd, imgCoinAmount,
          imgIntegralBg, txt);
    }
    // Converts the ID left in id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
