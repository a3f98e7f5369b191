/*
 * Binds the views of the act_user_exchange_integral layout, whose root is a LinearLayout, to typed
 * public fields: a title bar, one EditText and three text views. inflate builds the tree and
 * forwards its root to bind. bind resolves each child by id and constructs the binding once all
 * five are found.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.titlebar.CommonAppTitle;

/**
 * Use this class to access [ViewBinding] capability on a particular layout file {@link R.layout#act_user_exchange_integral}.
 */
@SuppressWarnings("ALL")
public final class ActUserExchangeIntegralBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonAppTitle commonTitle;

  @NonNull
  public final EditText etExchangeAmount;

  @NonNull
  public final TextView tvIntegralExchange;

  @NonNull
  public final TextView tvSureExchange;

  @NonNull
  public final TextView txtExchangeRate;

  private ActUserExchangeIntegralBinding(@NonNull LinearLayout rootView,
      @NonNull CommonAppTitle commonTitle, @NonNull EditText etExchangeAmount,
      @NonNull TextView tvIntegralExchange, @NonNull TextView tvSureExchange,
      @NonNull TextView txtExchangeRate) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.etExchangeAmount = etExchangeAmount;
    this.tvIntegralExchange = tvIntegralExchange;
    this.tvSureExchange = tvSureExchange;
    this.txtExchangeRate = txtExchangeRate;
  }

  /**
   * The return type is LinearLayout, which narrows the View type declared by ViewBinding, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActUserExchangeIntegralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated detached, so bind receives the layout root itself. If attachToParent is
   * true, parent must be non-null because addView is called on it directly.
   */
  @NonNull
  public static ActUserExchangeIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_user_exchange_integral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActUserExchangeIntegralBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before the search. A missing view breaks out with id set to it, so
    // only the first absent child, in this order, is reported.
    missingId: {
      id = R.id.common_title;
      CommonAppTitle commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      id = R.id.et_exchange_amount;
      EditText etExchangeAmount = ViewBindings.findChildViewById(rootView, id);
      if (etExchangeAmount == null) {
        break missingId;
      }

      id = R.id.tv_integral_exchange;
      TextView tvIntegralExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralExchange == null) {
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

      // The cast to LinearLayout matches getRoot's type. A root of another type fails here with
      // ClassCastException.
      return new ActUserExchangeIntegralBinding((LinearLayout) rootView, commonTitle,
          etExchangeAmount, tvIntegralExchange, tvSureExchange, txtExchangeRate);
    }
    // Builds the error from the resource name rather than the raw integer id, so the failing view
    // can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
