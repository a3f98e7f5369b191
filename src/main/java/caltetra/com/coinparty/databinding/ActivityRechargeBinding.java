/*
 * Holds typed references to the root LinearLayout of the activity_recharge layout and to 26 views
 * found inside it by id, so callers read fields instead of searching the tree themselves. Both
 * inflate overloads end in bind. bind looks up every id and throws a NullPointerException naming
 * the first one it cannot find; otherwise it passes every view to the private constructor. Because
 * bind is the only caller of that constructor and checks each lookup for null, every field of a
 * returned instance is non-null. An instance shares no state with others and only points at the
 * views of one inflated tree, so fields can be read as soon as inflate or bind returns.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.StrokeTextView;
import caltetra.com.coinparty.common.widget.recyclerview.LoadStatusLayout;
import caltetra.com.coinparty.common.widget.textview.CommonShapeTextView;
import caltetra.com.coinparty.common.widget.textview.MoreLayerTextView;
import caltetra.com.coinparty.common.widget.titlebar.CommonAppTitle;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityRechargeBinding implements ViewBinding {
  /**
   * The same object that bind received, cast to LinearLayout; it is kept private and exposed
   * through getRoot so the caller can place the whole tree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonAppTitle comTitle;

  @NonNull
  public final CardView cvChargeFirst;

  @NonNull
  public final CardView cvMonthCard;

  @NonNull
  public final CardView cvWeekCard;

  @NonNull
  public final FrameLayout flChargeItem1;

  @NonNull
  public final FrameLayout fytFullValueFirst;

  @NonNull
  public final ConstraintLayout fytPriceOriginalFirst;

  /**
   * A Guideline only serves as an anchor for constraints of sibling views inside a
   * ConstraintLayout, yet it is required and bound like any other view.
   */
  @NonNull
  public final Guideline guideStart;

  /**
   * Typed as GifImageView so callers reach its own API without a cast; binding it does not start
   * or stop any animation.
   */
  @NonNull
  public final GifImageView imgCollectCoin;

  @NonNull
  public final LinearLayout llFirstCharge;

  @NonNull
  public final ConstraintLayout llWeekMonthCard;

  @NonNull
  public final LoadStatusLayout loadStatusLayout;

  @NonNull
  public final RecyclerView recyclerRecharge;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Binding only locates this refresh container; no refresh listener or state is set on it here.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final CommonShapeTextView stvMonthAmount;

  @NonNull
  public final MoreLayerTextView stvMonthMoney;

  @NonNull
  public final CommonShapeTextView stvWeekAmount;

  @NonNull
  public final MoreLayerTextView stvWeekMoney;

  @NonNull
  public final TextView tvFirstAmount;

  @NonNull
  public final TextView tvFirstMoney;

  @NonNull
  public final TextView tvHighLevelDes;

  @NonNull
  public final StrokeTextView txtFullValueFirst;

  @NonNull
  public final TextView txtMontyCardLast;

  @NonNull
  public final StrokeTextView txtPriceOriginalFirst;

  @NonNull
  public final TextView txtWeekCardLast;

  /**
   * Private, so bind is the only way to build an instance; it stores each argument unchanged and
   * checks nothing itself, relying on bind having rejected any missing view.
   */
  private ActivityRechargeBinding(@NonNull LinearLayout rootView, @NonNull CommonAppTitle comTitle,
      @NonNull CardView cvChargeFirst, @NonNull CardView cvMonthCard, @NonNull CardView cvWeekCard,
      @NonNull FrameLayout flChargeItem1, @NonNull FrameLayout fytFullValueFirst,
      @NonNull ConstraintLayout fytPriceOriginalFirst, @NonNull Guideline guideStart,
      @NonNull GifImageView imgCollectCoin, @NonNull LinearLayout llFirstCharge,
      @NonNull ConstraintLayout llWeekMonthCard, @NonNull LoadStatusLayout loadStatusLayout,
      @NonNull RecyclerView recyclerRecharge, @NonNull NestedScrollView scrollView,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull CommonShapeTextView stvMonthAmount,
      @NonNull MoreLayerTextView stvMonthMoney, @NonNull CommonShapeTextView stvWeekAmount,
      @NonNull MoreLayerTextView stvWeekMoney, @NonNull TextView tvFirstAmount,
      @NonNull TextView tvFirstMoney, @NonNull TextView tvHighLevelDes,
      @NonNull StrokeTextView txtFullValueFirst, @NonNull TextView txtMontyCardLast,
      @NonNull StrokeTextView txtPriceOriginalFirst, @NonNull TextView txtWeekCardLast) {
    this.rootView = rootView;
    this.comTitle = comTitle;
    this.cvChargeFirst = cvChargeFirst;
    this.cvMonthCard = cvMonthCard;
    this.cvWeekCard = cvWeekCard;
    this.flChargeItem1 = flChargeItem1;
    this.fytFullValueFirst = fytFullValueFirst;
    this.fytPriceOriginalFirst = fytPriceOriginalFirst;
    this.guideStart = guideStart;
    this.imgCollectCoin = imgCollectCoin;
    this.llFirstCharge = llFirstCharge;
    this.llWeekMonthCard = llWeekMonthCard;
    this.loadStatusLayout = loadStatusLayout;
    this.recyclerRecharge = recyclerRecharge;
    this.scrollView = scrollView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stvMonthAmount = stvMonthAmount;
    this.stvMonthMoney = stvMonthMoney;
    this.stvWeekAmount = stvWeekAmount;
    this.stvWeekMoney = stvWeekMoney;
    this.tvFirstAmount = tvFirstAmount;
    this.tvFirstMoney = tvFirstMoney;
    this.tvHighLevelDes = tvHighLevelDes;
    this.txtFullValueFirst = txtFullValueFirst;
    this.txtMontyCardLast = txtMontyCardLast;
    this.txtPriceOriginalFirst = txtPriceOriginalFirst;
    this.txtWeekCardLast = txtWeekCardLast;
  }

  /**
   * Returns the outermost view of the layout, which is the view bind received, not any of the
   * child fields.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root comes back detached and LayoutInflater does not
   * build layout params from the root element's layout_ attributes; the caller decides where the
   * view goes.
   */
  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing parent to the inflater with false lets it build layout params that fit parent
    // without adding the view; adding is done separately below.
    View root = inflater.inflate(R.layout.activity_recharge, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly; the one-argument overload always passes false, so it never reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if an id is missing the exception is thrown while the root
    // may already sit inside parent.
    return bind(root);
  }

  /**
   * Looks the ids up in the same order as the fields are declared, so the first absent id in that
   * order is the one reported even when several are missing.
   */
  @NonNull
  public static ActivityRechargeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and reaching the
    // throw below with id still set to the id that failed. Example: if cv_month_card is absent,
    // com_title and cv_charge_first resolve, id becomes R.id.cv_month_card, that lookup returns
    // null, and the message names cv_month_card.
    missingId: {
      // id is assigned before each lookup, not after, so a break leaves it pointing at the view
      // that was not found rather than the last one found.
      id = R.id.com_title;
      // The result is cast to the declared variable type, so a view of another class carrying this
      // id fails with ClassCastException here instead of returning null.
      CommonAppTitle comTitle = ViewBindings.findChildViewById(rootView, id);
      if (comTitle == null) {
        break missingId;
      }

      id = R.id.cv_charge_first;
      CardView cvChargeFirst = ViewBindings.findChildViewById(rootView, id);
      if (cvChargeFirst == null) {
        break missingId;
      }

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

      id = R.id.fl_charge_item1;
      FrameLayout flChargeItem1 = ViewBindings.findChildViewById(rootView, id);
      if (flChargeItem1 == null) {
        break missingId;
      }

      id = R.id.fyt_full_value_first;
      FrameLayout fytFullValueFirst = ViewBindings.findChildViewById(rootView, id);
      if (fytFullValueFirst == null) {
        break missingId;
      }

      id = R.id.fyt_price_original_first;
      ConstraintLayout fytPriceOriginalFirst = ViewBindings.findChildViewById(rootView, id);
      if (fytPriceOriginalFirst == null) {
        break missingId;
      }

      id = R.id.guide_start;
      Guideline guideStart = ViewBindings.findChildViewById(rootView, id);
      if (guideStart == null) {
        break missingId;
      }

      id = R.id.img_collect_coin;
      GifImageView imgCollectCoin = ViewBindings.findChildViewById(rootView, id);
      if (imgCollectCoin == null) {
        break missingId;
      }

      id = R.id.ll_first_charge;
      LinearLayout llFirstCharge = ViewBindings.findChildViewById(rootView, id);
      if (llFirstCharge == null) {
        break missingId;
      }

      id = R.id.ll_week_month_card;
      ConstraintLayout llWeekMonthCard = ViewBindings.findChildViewById(rootView, id);
      if (llWeekMonthCard == null) {
        break missingId;
      }

      id = R.id.load_status_layout;
      LoadStatusLayout loadStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadStatusLayout == null) {
        break missingId;
      }

      id = R.id.recycler_recharge;
      RecyclerView recyclerRecharge = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRecharge == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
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

      id = R.id.tv_first_amount;
      TextView tvFirstAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstAmount == null) {
        break missingId;
      }

      id = R.id.tv_first_money;
      TextView tvFirstMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstMoney == null) {
        break missingId;
      }

      id = R.id.tv_high_level_des;
      TextView tvHighLevelDes = ViewBindings.findChildViewById(rootView, id);
      if (tvHighLevelDes == null) {
        break missingId;
      }

      id = R.id.txt_full_value_first;
      StrokeTextView txtFullValueFirst = ViewBindings.findChildViewById(rootView, id);
      if (txtFullValueFirst == null) {
        break missingId;
      }

      id = R.id.txt_monty_card_last;
      TextView txtMontyCardLast = ViewBindings.findChildViewById(rootView, id);
      if (txtMontyCardLast == null) {
        break missingId;
      }

      id = R.id.txt_price_original_first;
      StrokeTextView txtPriceOriginalFirst = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceOriginalFirst == null) {
        break missingId;
      }

      id = R.id.txt_week_card_last;
      TextView txtWeekCardLast = ViewBindings.findChildViewById(rootView, id);
      if (txtWeekCardLast == null) {
        break missingId;
      }

      // Reached only when all 26 lookups returned non-null; the cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new ActivityRechargeBinding((LinearLayout) rootView, comTitle, cvChargeFirst,
          cvMonthCard, cvWeekCard, flChargeItem1, fytFullValueFirst, fytPriceOriginalFirst,
          guideStart, imgCollectCoin, llFirstCharge, llWeekMonthCard, loadStatusLayout,
          recyclerRecharge, scrollView, smartRefreshLayout, stvMonthAmount, stvMonthMoney,
          stvWeekAmount, stvWeekMoney, tvFirstAmount, tvFirstMoney, tvHighLevelDes,
          txtFullValueFirst, txtMontyCardLast, txtPriceOriginalFirst, txtWeekCardLast);
    }
    // getResourceName turns the numeric id into its full name of the form package:id/entry so the
    // message is readable; it throws Resources.NotFoundException if these resources do not know
    // the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller can never hold a binding with an unset
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
