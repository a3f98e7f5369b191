/*
 * Binds the weekly and monthly recharge card layout to typed views, including the project's
 * CommonShapeTextView and MoreLayerTextView. Each of the two inflate methods inflates
 * R.layout.layout_recharge_card_view and hands the root to bind. bind resolves eight children by
 * id in a fixed order, reuses the ConstraintLayout root as llWeekMonthCard, and builds the
 * binding. If a child is absent, it throws naming the first missing id. The fields are final and
 * set once in the private constructor, so a binding always reflects the tree it was made from.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class LayoutRechargeCardViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvMonthCard;

  @NonNull
  public final CardView cvWeekCard;

  /**
   * This is the same object as rootView: bind assigns the root here rather than looking up a
   * child.
   */
  @NonNull
  public final ConstraintLayout llWeekMonthCard;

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

  private LayoutRechargeCardViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvMonthCard, @NonNull CardView cvWeekCard,
      @NonNull ConstraintLayout llWeekMonthCard, @NonNull CommonShapeTextView stvMonthAmount,
      @NonNull MoreLayerTextView stvMonthMoney, @NonNull CommonShapeTextView stvWeekAmount,
      @NonNull MoreLayerTextView stvWeekMoney, @NonNull TextView txtMontyCardLast,
      @NonNull TextView txtWeekCardLast) {
    this.rootView = rootView;
    this.cvMonthCard = cvMonthCard;
    this.cvWeekCard = cvWeekCard;
    this.llWeekMonthCard = llWeekMonthCard;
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
  public static LayoutRechargeCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRechargeCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, but the view is added only by the
    // addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_recharge_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRechargeCardViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // The ids are checked from cv_month_card through txt_week_card_last, and id always holds the
    // one being checked. If cv_week_card and stv_month_money are both absent, the break happens at
    // cv_week_card and only that id is reported.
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

      // The root is taken as is rather than found by id; a root of another type stops bind here
      // with a ClassCastException.
      ConstraintLayout llWeekMonthCard = (ConstraintLayout) rootView;

      id = R.id.stv_month_amount;
      // The generic lookup is cast on assignment, so a view with this id but a different class
      // throws a ClassCastException instead of taking the missing-view path.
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

      // The arguments are positional, and several pairs share a type (two CardViews, four shape or
      // layered text views, two TextViews). Swapping two of them would still compile but would
      // wire the wrong views, so this order must match the constructor's parameter order.
      return new LayoutRechargeCardViewBinding((ConstraintLayout) rootView, cvMonthCard, cvWeekCard,
          llWeekMonthCard, stvMonthAmount, stvMonthMoney, stvWeekAmount, stvWeekMoney,
          txtMontyCardLast, txtWeekCardLast);
    }
    // The id left by the last break is turned into its full resource name, for example one ending
    // in id/txt_week_card_last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
