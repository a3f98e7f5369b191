/*
 * Holds a typed reference to each view with an id in the dialog_user_daily_recharge_gift_pack
 * layout, so callers use fields instead of looking views up one by one. Both inflate overloads
 * inflate that layout and pass its root to bind. bind looks up every id under the root in a fixed
 * order, and builds an instance only if all of them are found; otherwise it throws, naming the
 * first id that was missing. All fields are final and are set once by the private constructor, so
 * an instance stays tied to a single view tree. Most controls come in sets with the suffixes 0, 1
 * and 2, next to views that have no suffix and are shared.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.image.RoundImageView;
import caltetra.com.coinparty.common.widget.textview.CommonShapeTextView;
import caltetra.com.coinparty.common.widget.textview.MoreLayerTextView;

/**
 * Instances can only be obtained through inflate or bind, because the constructor is private, so
 * every instance has passed bind's checks for missing views. The class adds no listeners or state
 * of its own. Whatever the dialog shows is set by callers through these public fields.
 */
public final class DialogUserDailyRechargeGiftPackBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as FrameLayout. Callers
   * therefore get the root without a cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardCenterBtnBase;

  @NonNull
  public final FrameLayout fytCenterBtnBase;

  @NonNull
  public final FrameLayout fytCenterTxtBase;

  /**
   * The tab, amount, status, splash, charge and gift views each form a set indexed 0 to 2. A
   * caller that handles one index should touch the fields with the same suffix across these sets.
   */
  @NonNull
  public final FrameLayout fytTab0;

  @NonNull
  public final FrameLayout fytTab1;

  @NonNull
  public final FrameLayout fytTab2;

  /**
   * The Space fields hold views that draw nothing. They are still required by bind, so deleting
   * one of these ids from the layout makes bind throw.
   */
  @NonNull
  public final Space guideCenterBaseTxt;

  @NonNull
  public final Space guideCloseEnd;

  @NonNull
  public final Space guideContentBottom;

  @NonNull
  public final Space guideContentTop;

  @NonNull
  public final Space guideTitleBase;

  @NonNull
  public final Space guideTitleImg;

  @NonNull
  public final ImageView imgCloseBase;

  @NonNull
  public final ImageView imgCompleteCharge0;

  @NonNull
  public final ImageView imgCompleteCharge1;

  @NonNull
  public final ImageView imgCompleteCharge2;

  @NonNull
  public final RoundImageView imgInSideBase;

  /**
   * imgIndicator has no suffix and sits beside imgIndicator0 to imgIndicator2. It is a separate
   * required view, not a fourth member of that set.
   */
  @NonNull
  public final ImageView imgIndicator;

  @NonNull
  public final ImageView imgIndicator0;

  @NonNull
  public final ImageView imgIndicator1;

  @NonNull
  public final ImageView imgIndicator2;

  @NonNull
  public final ImageView imgMostPopular;

  @NonNull
  public final ImageView imgNotice1;

  @NonNull
  public final ImageView imgNotice2;

  @NonNull
  public final RoundImageView imgOutSideBase;

  @NonNull
  public final ImageView imgSplash0;

  @NonNull
  public final ImageView imgSplash1;

  @NonNull
  public final ImageView imgSplash2;

  @NonNull
  public final LinearLayout lytAmount0;

  @NonNull
  public final LinearLayout lytAmount1;

  @NonNull
  public final LinearLayout lytAmount2;

  @NonNull
  public final LinearLayout lytAmountBg0;

  @NonNull
  public final LinearLayout lytAmountBg1;

  @NonNull
  public final LinearLayout lytAmountBg2;

  @NonNull
  public final MoreLayerTextView moreLayerCenterTxtBase;

  @NonNull
  public final TextView txtAmount0;

  @NonNull
  public final TextView txtAmount1;

  @NonNull
  public final TextView txtAmount2;

  @NonNull
  public final CommonShapeTextView txtIndicator0;

  @NonNull
  public final CommonShapeTextView txtIndicator1;

  /**
   * Only indices 1 and 2 have a Selected variant of the indicator text. There is no
   * txtIndicator0Selected field, so code that loops over all three indices cannot assume one
   * exists for index 0.
   */
  @NonNull
  public final CommonShapeTextView txtIndicator1Selected;

  @NonNull
  public final CommonShapeTextView txtIndicator2;

  @NonNull
  public final CommonShapeTextView txtIndicator2Selected;

  @NonNull
  public final CommonShapeTextView txtMoreGift0;

  @NonNull
  public final CommonShapeTextView txtMoreGift1;

  @NonNull
  public final CommonShapeTextView txtMoreGift2;

  @NonNull
  public final CommonShapeTextView txtRefreshCountDown;

  @NonNull
  public final TextView txtStatus0;

  @NonNull
  public final TextView txtStatus1;

  @NonNull
  public final TextView txtStatus2;

  @NonNull
  public final CommonShapeTextView txtTab0;

  @NonNull
  public final CommonShapeTextView txtTab1;

  @NonNull
  public final CommonShapeTextView txtTab2;

  @NonNull
  public final TextView txtTip;

  private DialogUserDailyRechargeGiftPackBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardCenterBtnBase, @NonNull FrameLayout fytCenterBtnBase,
      @NonNull FrameLayout fytCenterTxtBase, @NonNull FrameLayout fytTab0,
      @NonNull FrameLayout fytTab1, @NonNull FrameLayout fytTab2, @NonNull Space guideCenterBaseTxt,
      @NonNull Space guideCloseEnd, @NonNull Space guideContentBottom,
      @NonNull Space guideContentTop, @NonNull Space guideTitleBase, @NonNull Space guideTitleImg,
      @NonNull ImageView imgCloseBase, @NonNull ImageView imgCompleteCharge0,
      @NonNull ImageView imgCompleteCharge1, @NonNull ImageView imgCompleteCharge2,
      @NonNull RoundImageView imgInSideBase, @NonNull ImageView imgIndicator,
      @NonNull ImageView imgIndicator0, @NonNull ImageView imgIndicator1,
      @NonNull ImageView imgIndicator2, @NonNull ImageView imgMostPopular,
      @NonNull ImageView imgNotice1, @NonNull ImageView imgNotice2,
      @NonNull RoundImageView imgOutSideBase, @NonNull ImageView imgSplash0,
      @NonNull ImageView imgSplash1, @NonNull ImageView imgSplash2,
      @NonNull LinearLayout lytAmount0, @NonNull LinearLayout lytAmount1,
      @NonNull LinearLayout lytAmount2, @NonNull LinearLayout lytAmountBg0,
      @NonNull LinearLayout lytAmountBg1, @NonNull LinearLayout lytAmountBg2,
      @NonNull MoreLayerTextView moreLayerCenterTxtBase, @NonNull TextView txtAmount0,
      @NonNull TextView txtAmount1, @NonNull TextView txtAmount2,
      @NonNull CommonShapeTextView txtIndicator0, @NonNull CommonShapeTextView txtIndicator1,
      @NonNull CommonShapeTextView txtIndicator1Selected, @NonNull CommonShapeTextView txtIndicator2,
      @NonNull CommonShapeTextView txtIndicator2Selected, @NonNull CommonShapeTextView txtMoreGift0,
      @NonNull CommonShapeTextView txtMoreGift1, @NonNull CommonShapeTextView txtMoreGift2,
      @NonNull CommonShapeTextView txtRefreshCountDown, @NonNull TextView txtStatus0,
      @NonNull TextView txtStatus1, @NonNull TextView txtStatus2,
      @NonNull CommonShapeTextView txtTab0, @NonNull CommonShapeTextView txtTab1,
      @NonNull CommonShapeTextView txtTab2, @NonNull TextView txtTip) {
    this.rootView = rootView;
    this.cardCenterBtnBase = cardCenterBtnBase;
    this.fytCenterBtnBase = fytCenterBtnBase;
    this.fytCenterTxtBase = fytCenterTxtBase;
    this.fytTab0 = fytTab0;
    this.fytTab1 = fytTab1;
    this.fytTab2 = fytTab2;
    this.guideCenterBaseTxt = guideCenterBaseTxt;
    this.guideCloseEnd = guideCloseEnd;
    this.guideContentBottom = guideContentBottom;
    this.guideContentTop = guideContentTop;
    this.guideTitleBase = guideTitleBase;
    this.guideTitleImg = guideTitleImg;
    this.imgCloseBase = imgCloseBase;
    this.imgCompleteCharge0 = imgCompleteCharge0;
    this.imgCompleteCharge1 = imgCompleteCharge1;
    this.imgCompleteCharge2 = imgCompleteCharge2;
    this.imgInSideBase = imgInSideBase;
    this.imgIndicator = imgIndicator;
    this.imgIndicator0 = imgIndicator0;
    this.imgIndicator1 = imgIndicator1;
    this.imgIndicator2 = imgIndicator2;
    this.imgMostPopular = imgMostPopular;
    this.imgNotice1 = imgNotice1;
    this.imgNotice2 = imgNotice2;
    this.imgOutSideBase = imgOutSideBase;
    this.imgSplash0 = imgSplash0;
    this.imgSplash1 = imgSplash1;
    this.imgSplash2 = imgSplash2;
    this.lytAmount0 = lytAmount0;
    this.lytAmount1 = lytAmount1;
    this.lytAmount2 = lytAmount2;
    this.lytAmountBg0 = lytAmountBg0;
    this.lytAmountBg1 = lytAmountBg1;
    this.lytAmountBg2 = lytAmountBg2;
    this.moreLayerCenterTxtBase = moreLayerCenterTxtBase;
    this.txtAmount0 = txtAmount0;
    this.txtAmount1 = txtAmount1;
    this.txtAmount2 = txtAmount2;
    this.txtIndicator0 = txtIndicator0;
    this.txtIndicator1 = txtIndicator1;
    this.txtIndicator1Selected = txtIndicator1Selected;
    this.txtIndicator2 = txtIndicator2;
    this.txtIndicator2Selected = txtIndicator2Selected;
    this.txtMoreGift0 = txtMoreGift0;
    this.txtMoreGift1 = txtMoreGift1;
    this.txtMoreGift2 = txtMoreGift2;
    this.txtRefreshCountDown = txtRefreshCountDown;
    this.txtStatus0 = txtStatus0;
    this.txtStatus1 = txtStatus1;
    this.txtStatus2 = txtStatus2;
    this.txtTab0 = txtTab0;
    this.txtTab1 = txtTab1;
    this.txtTab2 = txtTab2;
    this.txtTip = txtTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserDailyRechargeGiftPackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserDailyRechargeGiftPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so the call returns the layout's own root rather than
    // the parent. That root is what bind needs; attaching is done separately just below when
    // requested.
    View root = inflater.inflate(R.layout.dialog_user_daily_recharge_gift_pack, parent, false);
    if (attachToParent) {
      // Adds the root only after inflation and before bind. The lookups in bind search under root
      // itself, so they give the same result whether or not the root was attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserDailyRechargeGiftPackBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A break from this block skips the return and lands on the throw after it. The block can only
    // be left normally by returning a fully built binding.
    missingId: {
      // The lookups run in alphabetical order of the id names, from card_ through txt_. If both
      // img_indicator_1 and txt_tip are absent, the error names img_indicator_1, because that
      // check comes first.
      id = R.id.card_center_btn_base;
      // findChildViewById returns a generic type, so the assignment casts the result. A view that
      // has this id but the wrong class raises ClassCastException here, instead of being reported
      // as missing.
      CardView cardCenterBtnBase = ViewBindings.findChildViewById(rootView, id);
      if (cardCenterBtnBase == null) {
        break missingId;
      }

      id = R.id.fyt_center_btn_base;
      FrameLayout fytCenterBtnBase = ViewBindings.findChildViewById(rootView, id);
      if (fytCenterBtnBase == null) {
        break missingId;
      }

      id = R.id.fyt_center_txt_base;
      FrameLayout fytCenterTxtBase = ViewBindings.findChildViewById(rootView, id);
      if (fytCenterTxtBase == null) {
        break missingId;
      }

      id = R.id.fyt_tab_0;
      FrameLayout fytTab0 = ViewBindings.findChildViewById(rootView, id);
      if (fytTab0 == null) {
        break missingId;
      }

      id = R.id.fyt_tab_1;
      FrameLayout fytTab1 = ViewBindings.findChildViewById(rootView, id);
      if (fytTab1 == null) {
        break missingId;
      }

      id = R.id.fyt_tab_2;
      FrameLayout fytTab2 = ViewBindings.findChildViewById(rootView, id);
      if (fytTab2 == null) {
        break missingId;
      }

      id = R.id.guide_center_base_txt;
      Space guideCenterBaseTxt = ViewBindings.findChildViewById(rootView, id);
      if (guideCenterBaseTxt == null) {
        break missingId;
      }

      id = R.id.guide_close_end;
      Space guideCloseEnd = ViewBindings.findChildViewById(rootView, id);
      if (guideCloseEnd == null) {
        break missingId;
      }

      id = R.id.guide_content_bottom;
      Space guideContentBottom = ViewBindings.findChildViewById(rootView, id);
      if (guideContentBottom == null) {
        break missingId;
      }

      id = R.id.guide_content_top;
      Space guideContentTop = ViewBindings.findChildViewById(rootView, id);
      if (guideContentTop == null) {
        break missingId;
      }

      id = R.id.guide_title_base;
      Space guideTitleBase = ViewBindings.findChildViewById(rootView, id);
      if (guideTitleBase == null) {
        break missingId;
      }

      id = R.id.guide_title_img;
      Space guideTitleImg = ViewBindings.findChildViewById(rootView, id);
      if (guideTitleImg == null) {
        break missingId;
      }

      id = R.id.img_close_base;
      ImageView imgCloseBase = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseBase == null) {
        break missingId;
      }

      id = R.id.img_complete_charge_0;
      ImageView imgCompleteCharge0 = ViewBindings.findChildViewById(rootView, id);
      if (imgCompleteCharge0 == null) {
        break missingId;
      }

      id = R.id.img_complete_charge_1;
      ImageView imgCompleteCharge1 = ViewBindings.findChildViewById(rootView, id);
      if (imgCompleteCharge1 == null) {
        break missingId;
      }

      id = R.id.img_complete_charge_2;
      ImageView imgCompleteCharge2 = ViewBindings.findChildViewById(rootView, id);
      if (imgCompleteCharge2 == null) {
        break missingId;
      }

      // This is typed as RoundImageView, unlike the plain ImageView fields around it. The view at
      // img_in_side_base in the layout has to be of that class, or the assignment fails.
      id = R.id.img_in_side_base;
      RoundImageView imgInSideBase = ViewBindings.findChildViewById(rootView, id);
      if (imgInSideBase == null) {
        break missingId;
      }

      id = R.id.img_indicator;
      ImageView imgIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imgIndicator == null) {
        break missingId;
      }

      id = R.id.img_indicator_0;
      ImageView imgIndicator0 = ViewBindings.findChildViewById(rootView, id);
      if (imgIndicator0 == null) {
        break missingId;
      }

      id = R.id.img_indicator_1;
      ImageView imgIndicator1 = ViewBindings.findChildViewById(rootView, id);
      if (imgIndicator1 == null) {
        break missingId;
      }

      id = R.id.img_indicator_2;
      ImageView imgIndicator2 = ViewBindings.findChildViewById(rootView, id);
      if (imgIndicator2 == null) {
        break missingId;
      }

      id = R.id.img_most_popular;
      ImageView imgMostPopular = ViewBindings.findChildViewById(rootView, id);
      if (imgMostPopular == null) {
        break missingId;
      }

      id = R.id.img_notice_1;
      ImageView imgNotice1 = ViewBindings.findChildViewById(rootView, id);
      if (imgNotice1 == null) {
        break missingId;
      }

      id = R.id.img_notice_2;
      ImageView imgNotice2 = ViewBindings.findChildViewById(rootView, id);
      if (imgNotice2 == null) {
        break missingId;
      }

      id = R.id.img_out_side_base;
      RoundImageView imgOutSideBase = ViewBindings.findChildViewById(rootView, id);
      if (imgOutSideBase == null) {
        break missingId;
      }

      id = R.id.img_splash_0;
      ImageView imgSplash0 = ViewBindings.findChildViewById(rootView, id);
      if (imgSplash0 == null) {
        break missingId;
      }

      id = R.id.img_splash_1;
      ImageView imgSplash1 = ViewBindings.findChildViewById(rootView, id);
      if (imgSplash1 == null) {
        break missingId;
      }

      id = R.id.img_splash_2;
      ImageView imgSplash2 = ViewBindings.findChildViewById(rootView, id);
      if (imgSplash2 == null) {
        break missingId;
      }

      id = R.id.lyt_amount_0;
      LinearLayout lytAmount0 = ViewBindings.findChildViewById(rootView, id);
      if (lytAmount0 == null) {
        break missingId;
      }

      id = R.id.lyt_amount_1;
      LinearLayout lytAmount1 = ViewBindings.findChildViewById(rootView, id);
      if (lytAmount1 == null) {
        break missingId;
      }

      id = R.id.lyt_amount_2;
      LinearLayout lytAmount2 = ViewBindings.findChildViewById(rootView, id);
      if (lytAmount2 == null) {
        break missingId;
      }

      id = R.id.lyt_amount_bg_0;
      LinearLayout lytAmountBg0 = ViewBindings.findChildViewById(rootView, id);
      if (lytAmountBg0 == null) {
        break missingId;
      }

      id = R.id.lyt_amount_bg_1;
      LinearLayout lytAmountBg1 = ViewBindings.findChildViewById(rootView, id);
      if (lytAmountBg1 == null) {
        break missingId;
      }

      id = R.id.lyt_amount_bg_2;
      LinearLayout lytAmountBg2 = ViewBindings.findChildViewById(rootView, id);
      if (lytAmountBg2 == null) {
        break missingId;
      }

      // This requires a MoreLayerTextView. A plain TextView at this id would fail the cast rather
      // than break out of the block.
      id = R.id.more_layer_center_txt_base;
      MoreLayerTextView moreLayerCenterTxtBase = ViewBindings.findChildViewById(rootView, id);
      if (moreLayerCenterTxtBase == null) {
        break missingId;
      }

      id = R.id.txt_amount_0;
      TextView txtAmount0 = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount0 == null) {
        break missingId;
      }

      id = R.id.txt_amount_1;
      TextView txtAmount1 = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount1 == null) {
        break missingId;
      }

      id = R.id.txt_amount_2;
      TextView txtAmount2 = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount2 == null) {
        break missingId;
      }

      // This is the first of the CommonShapeTextView lookups. The indicator, gift, countdown and
      // tab views all need that class, while the amount, status and tip views only need TextView.
      id = R.id.txt_indicator_0;
      CommonShapeTextView txtIndicator0 = ViewBindings.findChildViewById(rootView, id);
      if (txtIndicator0 == null) {
        break missingId;
      }

      id = R.id.txt_indicator_1;
      CommonShapeTextView txtIndicator1 = ViewBindings.findChildViewById(rootView, id);
      if (txtIndicator1 == null) {
        break missingId;
      }

      // The Selected indicator for index 1 is looked up right after its unselected partner. Both
      // must exist, so a layout that keeps only one of the pair fails here.
      id = R.id.txt_indicator_1_selected;
      CommonShapeTextView txtIndicator1Selected = ViewBindings.findChildViewById(rootView, id);
      if (txtIndicator1Selected == null) {
        break missingId;
      }

      id = R.id.txt_indicator_2;
      CommonShapeTextView txtIndicator2 = ViewBindings.findChildViewById(rootView, id);
      if (txtIndicator2 == null) {
        break missingId;
      }

      id = R.id.txt_indicator_2_selected;
      CommonShapeTextView txtIndicator2Selected = ViewBindings.findChildViewById(rootView, id);
      if (txtIndicator2Selected == null) {
        break missingId;
      }

      id = R.id.txt_more_gift_0;
      CommonShapeTextView txtMoreGift0 = ViewBindings.findChildViewById(rootView, id);
      if (txtMoreGift0 == null) {
        break missingId;
      }

      id = R.id.txt_more_gift_1;
      CommonShapeTextView txtMoreGift1 = ViewBindings.findChildViewById(rootView, id);
      if (txtMoreGift1 == null) {
        break missingId;
      }

      id = R.id.txt_more_gift_2;
      CommonShapeTextView txtMoreGift2 = ViewBindings.findChildViewById(rootView, id);
      if (txtMoreGift2 == null) {
        break missingId;
      }

      id = R.id.txt_refresh_count_down;
      CommonShapeTextView txtRefreshCountDown = ViewBindings.findChildViewById(rootView, id);
      if (txtRefreshCountDown == null) {
        break missingId;
      }

      // The status text views are plain TextView for all three indices, unlike the tab and
      // indicator views of the same index, which need CommonShapeTextView.
      id = R.id.txt_status_0;
      TextView txtStatus0 = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus0 == null) {
        break missingId;
      }

      id = R.id.txt_status_1;
      TextView txtStatus1 = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus1 == null) {
        break missingId;
      }

      id = R.id.txt_status_2;
      TextView txtStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus2 == null) {
        break missingId;
      }

      id = R.id.txt_tab_0;
      CommonShapeTextView txtTab0 = ViewBindings.findChildViewById(rootView, id);
      if (txtTab0 == null) {
        break missingId;
      }

      id = R.id.txt_tab_1;
      CommonShapeTextView txtTab1 = ViewBindings.findChildViewById(rootView, id);
      if (txtTab1 == null) {
        break missingId;
      }

      id = R.id.txt_tab_2;
      CommonShapeTextView txtTab2 = ViewBindings.findChildViewById(rootView, id);
      if (txtTab2 == null) {
        break missingId;
      }

      // This is the last required lookup. Passing it means every id above was found with a
      // compatible type, and only the root cast remains.
      id = R.id.txt_tip;
      TextView txtTip = ViewBindings.findChildViewById(rootView, id);
      if (txtTip == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all lookups succeed. A root of another type
      // therefore throws ClassCastException, not the missing view error below.
      return new DialogUserDailyRechargeGiftPackBinding((FrameLayout) rootView, cardCenterBtnBase,
          fytCenterBtnBase, fytCenterTxtBase, fytTab0, fytTab1, fytTab2, guideCenterBaseTxt,
          guideCloseEnd, guideContentBottom, guideContentTop, guideTitleBase, guideTitleImg,
          imgCloseBase, imgCompleteCharge0, imgCompleteCharge1, imgCompleteCharge2, imgInSideBase,
          imgIndicator, imgIndicator0, imgIndicator1, imgIndicator2, imgMostPopular, imgNotice1,
          imgNotice2, imgOutSideBase, imgSplash0, imgSplash1, imgSplash2, lytAmount0, lytAmount1,
          lytAmount2, lytAmountBg0, lytAmountBg1, lytAmountBg2, moreLayerCenterTxtBase, txtAmount0,
          txtAmount1, txtAmount2, txtIndicator0, txtIndicator1, txtIndicator1Selected,
          txtIndicator2, txtIndicator2Selected, txtMoreGift0, txtMoreGift1, txtMoreGift2,
          txtRefreshCountDown, txtStatus0, txtStatus1, txtStatus2, txtTab0, txtTab1, txtTab2,
          txtTip);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, for example caltetra.com.coinparty:id/txt_tip, so the message names the id as written
    // in the layout rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException rather than a checked exception. Callers
    // do not have to declare or catch it, and any handler for it has to catch
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
