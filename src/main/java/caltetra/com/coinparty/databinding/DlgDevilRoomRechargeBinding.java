/*
 * Wires the dlg_devil_room_recharge layout to typed fields. inflate builds the tree and passes its
 * root to bind. bind finds twelve views under that root in field order and hands them, with the
 * root cast to ConstraintLayout, to the private constructor. One missing view aborts the whole
 * bind with a NullPointerException naming it, so every field of a returned instance is set. The
 * fields are final, so a binding stays tied to the one tree it was built from.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.modular.user.exchange.UserExCoinCardView;

public final class DlgDevilRoomRechargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etExchangeAmount;

  /**
   * Typed as the project's UserExCoinCardView. If the view under exCoinCardView is another class,
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final UserExCoinCardView exCoinCardView;

  @NonNull
  public final TextView initFocuseView;

  @NonNull
  public final LinearLayout llExchange;

  /**
   * Typed as FrameLayout, so callers reach only FrameLayout members through this field.
   */
  @NonNull
  public final FrameLayout nsvCharge;

  @NonNull
  public final RecyclerView recyclerviewCharge;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvHighLevelDes;

  @NonNull
  public final TextView tvIntegralExchange;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvSureExchange;

  @NonNull
  public final TextView txtExchangeRate;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private DlgDevilRoomRechargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etExchangeAmount, @NonNull UserExCoinCardView exCoinCardView,
      @NonNull TextView initFocuseView, @NonNull LinearLayout llExchange,
      @NonNull FrameLayout nsvCharge, @NonNull RecyclerView recyclerviewCharge,
      @NonNull TextView tvExchange, @NonNull TextView tvHighLevelDes,
      @NonNull TextView tvIntegralExchange, @NonNull TextView tvRecharge,
      @NonNull TextView tvSureExchange, @NonNull TextView txtExchangeRate) {
    this.rootView = rootView;
    this.etExchangeAmount = etExchangeAmount;
    this.exCoinCardView = exCoinCardView;
    this.initFocuseView = initFocuseView;
    this.llExchange = llExchange;
    this.nsvCharge = nsvCharge;
    this.recyclerviewCharge = recyclerviewCharge;
    this.tvExchange = tvExchange;
    this.tvHighLevelDes = tvHighLevelDes;
    this.tvIntegralExchange = tvIntegralExchange;
    this.tvRecharge = tvRecharge;
    this.tvSureExchange = tvSureExchange;
    this.txtExchangeRate = txtExchangeRate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind cast, so callers get a ConstraintLayout without casting again.
    return rootView;
  }

  @NonNull
  public static DlgDevilRoomRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, leaving the root unattached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgDevilRoomRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. addView below does that, and it throws
    // NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.dlg_devil_room_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgDevilRoomRechargeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order. The first one that returns null ends the block, and later ids
      // are never tried.
      id = R.id.et_exchange_amount;
      EditText etExchangeAmount = ViewBindings.findChildViewById(rootView, id);
      if (etExchangeAmount == null) {
        break missingId;
      }

      id = R.id.exCoinCardView;
      // The result type comes from the variable. A view of another class under this id therefore
      // throws ClassCastException rather than breaking out with a named id.
      UserExCoinCardView exCoinCardView = ViewBindings.findChildViewById(rootView, id);
      if (exCoinCardView == null) {
        break missingId;
      }

      id = R.id.initFocuseView;
      TextView initFocuseView = ViewBindings.findChildViewById(rootView, id);
      if (initFocuseView == null) {
        break missingId;
      }

      id = R.id.ll_exchange;
      LinearLayout llExchange = ViewBindings.findChildViewById(rootView, id);
      if (llExchange == null) {
        break missingId;
      }

      id = R.id.nsv_charge;
      FrameLayout nsvCharge = ViewBindings.findChildViewById(rootView, id);
      if (nsvCharge == null) {
        break missingId;
      }

      id = R.id.recyclerview_charge;
      RecyclerView recyclerviewCharge = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewCharge == null) {
        break missingId;
      }

      id = R.id.tv_exchange;
      TextView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tv_high_level_des;
      TextView tvHighLevelDes = ViewBindings.findChildViewById(rootView, id);
      if (tvHighLevelDes == null) {
        break missingId;
      }

      id = R.id.tv_integral_exchange;
      TextView tvIntegralExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralExchange == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tv_sure_exchange;
      TextView tvSureExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvSureExchange == null) {
        break missingId;
      }

      id = R.id.txt_exchange_rate;
      TextView txtExchangeRate = ViewBindings.findChildViewById(rootView, id);
      if (txtExchangeRate == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new DlgDevilRoomRechargeBinding((ConstraintLayout) rootView, etExchangeAmount,
          exCoinCardView, initFocuseView, llExchange, nsvCharge, recyclerviewCharge, tvExchange,
          tvHighLevelDes, tvIntegralExchange, tvRecharge, tvSureExchange, txtExchangeRate);
    }
    // Reached only through a break, when id holds the lookup that returned null. getResourceName
    // turns that number into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
