/*
 * Binds the dialog_user_daily_recharge_gift_pack_old layout, whose root is a NestedScrollView, to
 * sixteen typed fields: five views for each of the indices 0, 1 and 2, plus a single txtTip. The
 * two inflate overloads inflate the layout and pass its root to bind, which also accepts an
 * already inflated tree. bind resolves the children in a fixed order and builds the binding only
 * when every one is found; otherwise it throws, naming the first missing id. The indexed views are
 * separate fields, so code that handles the three slots alike must pick each one by name.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;

public final class DialogUserDailyRechargeGiftPackOldBinding implements ViewBinding {
  /**
   * Root of the bound tree as a NestedScrollView; this is the view bind received, and getRoot
   * returns it unchanged.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Fields ending in 0, 1 and 2 come in matching sets: each index has its own splash image, amount
   * layout, amount background layout, amount text and status text, resolved from ids with the same
   * suffix.
   */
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
  public final TextView txtAmount0;

  @NonNull
  public final TextView txtAmount1;

  @NonNull
  public final TextView txtAmount2;

  @NonNull
  public final TextView txtStatus0;

  @NonNull
  public final TextView txtStatus1;

  @NonNull
  public final TextView txtStatus2;

  /**
   * The one child with no index; bind resolves it last.
   */
  @NonNull
  public final TextView txtTip;

  /**
   * Private; bind is its only caller and passes sixteen views it has already checked for null, in
   * the same order as the fields.
   */
  private DialogUserDailyRechargeGiftPackOldBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView imgSplash0, @NonNull ImageView imgSplash1, @NonNull ImageView imgSplash2,
      @NonNull LinearLayout lytAmount0, @NonNull LinearLayout lytAmount1,
      @NonNull LinearLayout lytAmount2, @NonNull LinearLayout lytAmountBg0,
      @NonNull LinearLayout lytAmountBg1, @NonNull LinearLayout lytAmountBg2,
      @NonNull TextView txtAmount0, @NonNull TextView txtAmount1, @NonNull TextView txtAmount2,
      @NonNull TextView txtStatus0, @NonNull TextView txtStatus1, @NonNull TextView txtStatus2,
      @NonNull TextView txtTip) {
    this.rootView = rootView;
    this.imgSplash0 = imgSplash0;
    this.imgSplash1 = imgSplash1;
    this.imgSplash2 = imgSplash2;
    this.lytAmount0 = lytAmount0;
    this.lytAmount1 = lytAmount1;
    this.lytAmount2 = lytAmount2;
    this.lytAmountBg0 = lytAmountBg0;
    this.lytAmountBg1 = lytAmountBg1;
    this.lytAmountBg2 = lytAmountBg2;
    this.txtAmount0 = txtAmount0;
    this.txtAmount1 = txtAmount1;
    this.txtAmount2 = txtAmount2;
    this.txtStatus0 = txtStatus0;
    this.txtStatus1 = txtStatus1;
    this.txtStatus2 = txtStatus2;
    this.txtTip = txtTip;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the scroll view itself, so callers attach or show it like any other view.
    return rootView;
  }

  @NonNull
  public static DialogUserDailyRechargeGiftPackOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes from the XML have no container to
    // apply to until the caller adds the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserDailyRechargeGiftPackOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root that bind
    // expects; with true, inflate would return parent instead.
    View root = inflater.inflate(R.layout.dialog_user_daily_recharge_gift_pack_old, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException, so callers that
    // pass true must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks ids up grouped by kind rather than by index: first all splash images, then the amount
   * layouts, amount backgrounds, amount texts and statuses, and finally txt_tip.
   */
  @NonNull
  public static DialogUserDailyRechargeGiftPackOldBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    // The labeled block is left by break on the first null lookup, skipping the constructor. For
    // example, if lyt_amount_bg_1 is missing, the lookups for lyt_amount_bg_2 and everything after
    // it never run.
    missingId: {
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

      id = R.id.txt_tip;
      TextView txtTip = ViewBindings.findChildViewById(rootView, id);
      if (txtTip == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a NestedScrollView; any other root type throws
      // ClassCastException even though all sixteen children were found.
      return new DialogUserDailyRechargeGiftPackOldBinding((NestedScrollView) rootView, imgSplash0,
          imgSplash1, imgSplash2, lytAmount0, lytAmount1, lytAmount2, lytAmountBg0, lytAmountBg1,
          lytAmountBg2, txtAmount0, txtAmount1, txtAmount2, txtStatus0, txtStatus1, txtStatus2,
          txtTip);
    }
    // id still holds the last id tried, which is the one that returned null; getResourceName turns
    // it into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
