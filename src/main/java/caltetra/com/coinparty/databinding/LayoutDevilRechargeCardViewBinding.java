/*
 * Binds layout_devil_recharge_card_view, a ConstraintLayout root holding two CardViews, a
 * FrameLayout and several text views, to eleven final fields. inflate creates the tree and
 * delegates to bind, which can also take a tree inflated elsewhere. bind resolves ten children by
 * id in field order and takes the eleventh, llWeekMonthCard, from the root itself. It builds the
 * binding only when every lookup has succeeded, so a binding never holds a null field. On failure,
 * the first missing id in that order is reported.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.textview.CommonShapeTextView;
import caltetra.com.coinparty.common.widget.textview.MoreLayerTextView;

/**
 * A view binding for {@link ConstraintLayout} based on the {@code
 * /layout/layout_devil_recharge_card_view.xml} layout file.
 */
public final class LayoutDevilRechargeCardViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvMonthCard;

  @NonNull
  public final CardView cvWeekCard;

  @NonNull
  public final FrameLayout flItem;

  /**
   * Refers to the same object as rootView, because bind assigns it from the root rather than from
   * a child lookup.
   */
  @NonNull
  public final ConstraintLayout llWeekMonthCard;

  @NonNull
  public final CommonShapeTextView stvCoinAmount;

  @NonNull
  public final CommonShapeTextView stvMonthAmount;

  @NonNull
  public final MoreLayerTextView stvMonthMoney;

  @NonNull
  public final CommonShapeTextView stvWeekAmount;

  @NonNull
  public final MoreLayerTextView stvWeekMoney;

  @NonNull
  public final TextView txtMontyCardLast;

  @NonNull
  public final TextView txtWeekCardLast;

  private LayoutDevilRechargeCardViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvMonthCard, @NonNull CardView cvWeekCard, @NonNull FrameLayout flItem,
      @NonNull ConstraintLayout llWeekMonthCard, @NonNull CommonShapeTextView stvCoinAmount,
      @NonNull CommonShapeTextView stvMonthAmount, @NonNull MoreLayerTextView stvMonthMoney,
      @NonNull CommonShapeTextView stvWeekAmount, @NonNull MoreLayerTextView stvWeekMoney,
      @NonNull TextView txtMontyCardLast, @NonNull TextView txtWeekCardLast) {
    this.rootView = rootView;
    this.cvMonthCard = cvMonthCard;
    this.cvWeekCard = cvWeekCard;
    this.flItem = flItem;
    this.llWeekMonthCard = llWeekMonthCard;
    this.stvCoinAmount = stvCoinAmount;
    this.stvMonthAmount = stvMonthAmount;
    this.stvMonthMoney = stvMonthMoney;
    this.stvWeekAmount = stvWeekAmount;
    this.stvWeekMoney = stvWeekMoney;
    this.txtMontyCardLast = txtMontyCardLast;
    this.txtWeekCardLast = txtWeekCardLast;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDevilRechargeCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDevilRechargeCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new root for bind. The parent, if given,
    // only supplies layout params until addView attaches the root, and a true flag with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_devil_recharge_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDevilRechargeCardViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cv_month_card;
      CardView cvMonthCard = ViewBindings.findChildViewById(rootView, id);
      if (cvMonthCard == null) {
        break missingId;
      }

      id = R.id.cv_week_card;
      CardView cvWeekCard = ViewBindings.findChildViewById(rootView, id);
      if (cvWeekCard == null) {
        break missingId;
      }

      id = R.id.fl_item;
      FrameLayout flItem = ViewBindings.findChildViewById(rootView, id);
      if (flItem == null) {
        break missingId;
      }

      // No lookup is done here because findChildViewById searches only the root's descendants and
      // so could not return the root. The cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout llWeekMonthCard = (ConstraintLayout) rootView;

      id = R.id.stv_coin_amount;
      // If a view with this id exists but has another type, this assignment throws
      // ClassCastException instead of taking the missing-view path.
      CommonShapeTextView stvCoinAmount = ViewBindings.findChildViewById(rootView, id);
      if (stvCoinAmount == null) {
        break missingId;
      }

      id = R.id.stv_month_amount;
      CommonShapeTextView stvMonthAmount = ViewBindings.findChildViewById(rootView, id);
      if (stvMonthAmount == null) {
        break missingId;
      }

      id = R.id.stv_month_money;
      MoreLayerTextView stvMonthMoney = ViewBindings.findChildViewById(rootView, id);
      if (stvMonthMoney == null) {
        break missingId;
      }

      id = R.id.stv_week_amount;
      CommonShapeTextView stvWeekAmount = ViewBindings.findChildViewById(rootView, id);
      if (stvWeekAmount == null) {
        break missingId;
      }

      id = R.id.stv_week_money;
      MoreLayerTextView stvWeekMoney = ViewBindings.findChildViewById(rootView, id);
      if (stvWeekMoney == null) {
        break missingId;
      }

      // The id must match the layout exactly as spelled; the field name txtMontyCardLast is
      // derived from it.
      id = R.id.txt_monty_card_last;
      TextView txtMontyCardLast = ViewBindings.findChildViewById(rootView, id);
      if (txtMontyCardLast == null) {
        break missingId;
      }

      id = R.id.txt_week_card_last;
      TextView txtWeekCardLast = ViewBindings.findChildViewById(rootView, id);
      if (txtWeekCardLast == null) {
        break missingId;
      }

      return new LayoutDevilRechargeCardViewBinding((ConstraintLayout) rootView, cvMonthCard,
          cvWeekCard, flItem, llWeekMonthCard, stvCoinAmount, stvMonthAmount, stvMonthMoney,
          stvWeekAmount, stvWeekMoney, txtMontyCardLast, txtWeekCardLast);
    }
    // Reached only through a break. For example, if stv_month_money and txt_week_card_last are
    // both absent, id still holds stv_month_money because it was checked first, and that name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
