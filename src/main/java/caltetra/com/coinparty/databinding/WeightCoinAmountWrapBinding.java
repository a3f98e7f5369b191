/*
 * Wraps the weight_coin_amount_wrap layout: a ConstraintLayout root with three ImageViews, a Space
 * and a TextView, each exposed as a final field. inflate builds the tree and passes it to bind.
 * bind checks the five IDs in the order they are declared and returns only when all of them
 * resolve; otherwise it throws with the resource name of the first missing ID. Four of these IDs
 * are also used by WeightCoinAmoutBinding, but each lookup stays within its given root, so the two
 * bindings do not clash.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;

public final class WeightCoinAmountWrapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView coinAmountAdd;

  /**
   * A Space draws nothing, but bind still requires it, so removing it from the layout makes
   * binding throw.
   */
  @NonNull
  public final Space guideBg;

  @NonNull
  public final ImageView imgCoinAmount;

  @NonNull
  public final ImageView imgIntegralBg;

  @NonNull
  public final TextView txt;

  private WeightCoinAmountWrapBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView coinAmountAdd, @NonNull Space guideBg, @NonNull ImageView imgCoinAmount,
      @NonNull ImageView imgIntegralBg, @NonNull TextView txt) {
    this.rootView = rootView;
    this.coinAmountAdd = coinAmountAdd;
    this.guideBg = guideBg;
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
  public static WeightCoinAmountWrapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeightCoinAmountWrapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for the root's layout params, with attachToRoot false. When
    // attachToParent is true, the addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.weight_coin_amount_wrap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeightCoinAmountWrapBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.coin_amount_add;
      ImageView coinAmountAdd = ViewBindings.findChildViewById(rootView, id);
      if (coinAmountAdd == null) {
        break missingId;
      }

      // guide_bg is checked between coin_amount_add and img_coin_amount. For example, if both
      // guide_bg and img_coin_amount are missing, the exception names guide_bg, because its break
      // comes first.
      id = R.id.guide_bg;
      Space guideBg = ViewBindings.findChildViewById(rootView, id);
      if (guideBg == null) {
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

      // The cast to ConstraintLayout happens last, so a different root type shows up as
      // ClassCastException only after all five children are found.
      return new WeightCoinAmountWrapBinding((ConstraintLayout) rootView, coinAmountAdd, guideBg,
          imgCoinAmount, imgIntegralBg, txt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
