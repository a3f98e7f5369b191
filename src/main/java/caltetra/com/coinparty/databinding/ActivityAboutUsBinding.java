/*
 * Binds the activity_about_us layout to seven UserCenterCommonLayout fields under a LinearLayout
 * root. Both inflate overloads end in bind, which looks up each child by id in a fixed order. bind
 * either returns a fully populated binding or throws an exception naming the first missing child.
 * The object keeps only the references handed to its private constructor.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.UserCenterCommonLayout;

/**
 * Use this class to access [ViewBinding] capability on a particular layout file {@link R.layout#activity_about_us}.
 */
@SuppressWarnings("ALL")
public final class ActivityAboutUsBinding implements ViewBinding {
  /**
   * Private and reachable through getRoot. It is the same view that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UserCenterCommonLayout commonContract;

  @NonNull
  public final UserCenterCommonLayout commonContractMinor;

  @NonNull
  public final UserCenterCommonLayout commonMarket;

  @NonNull
  public final UserCenterCommonLayout commonPrivate;

  @NonNull
  public final UserCenterCommonLayout commonQuestion;

  @NonNull
  public final UserCenterCommonLayout commonSwitchUrl;

  @NonNull
  public final UserCenterCommonLayout commonVersion;

  /**
   * All seven children share one type, so the argument order in bind must match this parameter
   * list. Swapping two would still compile but would bind the wrong views.
   */
  private ActivityAboutUsBinding(@NonNull LinearLayout rootView,
      @NonNull UserCenterCommonLayout commonContract,
      @NonNull UserCenterCommonLayout commonContractMinor,
      @NonNull UserCenterCommonLayout commonMarket, @NonNull UserCenterCommonLayout commonPrivate,
      @NonNull UserCenterCommonLayout commonQuestion,
      @NonNull UserCenterCommonLayout commonSwitchUrl,
      @NonNull UserCenterCommonLayout commonVersion) {
    this.rootView = rootView;
    this.commonContract = commonContract;
    this.commonContractMinor = commonContractMinor;
    this.commonMarket = commonMarket;
    this.commonPrivate = commonPrivate;
    this.commonQuestion = commonQuestion;
    this.commonSwitchUrl = commonSwitchUrl;
    this.commonVersion = commonVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): there is no parent and nothing is attached.
   */
  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root rather than parent. When
    // attachToParent is true, the root is added explicitly, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    int id;
    // Because id is overwritten before every lookup, a break leaves the id of the failing view. If
    // common_market is missing, common_contract and common_contract_minor are found first and id
    // ends as R.id.common_market.
    missingId: {
      id = R.id.common_contract;
      UserCenterCommonLayout commonContract = ViewBindings.findChildViewById(rootView, id);
      if (commonContract == null) {
        break missingId;
      }

      id = R.id.common_contract_minor;
      UserCenterCommonLayout commonContractMinor = ViewBindings.findChildViewById(rootView, id);
      if (commonContractMinor == null) {
        break missingId;
      }

      id = R.id.common_market;
      UserCenterCommonLayout commonMarket = ViewBindings.findChildViewById(rootView, id);
      if (commonMarket == null) {
        break missingId;
      }

      id = R.id.common_private;
      UserCenterCommonLayout commonPrivate = ViewBindings.findChildViewById(rootView, id);
      if (commonPrivate == null) {
        break missingId;
      }

      id = R.id.common_question;
      UserCenterCommonLayout commonQuestion = ViewBindings.findChildViewById(rootView, id);
      if (commonQuestion == null) {
        break missingId;
      }

      id = R.id.common_switch_url;
      UserCenterCommonLayout commonSwitchUrl = ViewBindings.findChildViewById(rootView, id);
      if (commonSwitchUrl == null) {
        break missingId;
      }

      id = R.id.common_version;
      UserCenterCommonLayout commonVersion = ViewBindings.findChildViewById(rootView, id);
      if (commonVersion == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view.
      return new ActivityAboutUsBinding((LinearLayout) rootView, commonContract, commonContractMinor,
          commonMarket, commonPrivate, commonQuestion, commonSwitchUrl, commonVersion);
    }
    // The id is resolved to its resource name only on failure, so a successful bind makes no extra
    // resource call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
