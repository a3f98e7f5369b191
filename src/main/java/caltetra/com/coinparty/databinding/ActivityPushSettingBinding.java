/*
 * Wraps the activity_push_setting layout so callers get typed references to its views instead of
 * repeated id lookups. A caller either inflates the layout through one of the inflate overloads or
 * hands an already inflated view to bind, and both routes end in bind. bind looks up each required
 * child by id, stops at the first one that is absent, and throws with that id's resource name.
 * When every lookup succeeds, it builds an immutable holder whose root is the inflated
 * LinearLayout.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.UserCenterCommonLayout;
import caltetra.com.coinparty.common.widget.switch_btn.SwitchButton;

public final class ActivityPushSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UserCenterCommonLayout infoUserPushEnable;

  @NonNull
  public final SwitchButton sbActionPushActivity;

  @NonNull
  public final SwitchButton sbActionPushNotice;

  @NonNull
  public final TextView tvPushTip;

  @NonNull
  public final ConstraintLayout viewPushActivity;

  @NonNull
  public final ConstraintLayout viewPushNotice;

  /**
   * Private, so bind is the only way to get an instance, and every field is guaranteed to hold a
   * view that was found.
   */
  private ActivityPushSettingBinding(@NonNull LinearLayout rootView,
      @NonNull UserCenterCommonLayout infoUserPushEnable, @NonNull SwitchButton sbActionPushActivity,
      @NonNull SwitchButton sbActionPushNotice, @NonNull TextView tvPushTip,
      @NonNull ConstraintLayout viewPushActivity, @NonNull ConstraintLayout viewPushNotice) {
    this.rootView = rootView;
    this.infoUserPushEnable = infoUserPushEnable;
    this.sbActionPushActivity = sbActionPushActivity;
    this.sbActionPushNotice = sbActionPushNotice;
    this.tvPushTip = tvPushTip;
    this.viewPushActivity = viewPushActivity;
    this.viewPushNotice = viewPushNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent: layout params are not generated from any container
   * and nothing is attached.
   */
  @NonNull
  public static ActivityPushSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller wants the view attached. With false,
    // the inflater returns the layout's own root rather than the parent, and bind needs that root.
    // The parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_push_setting, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPushSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out of the block leaves id naming the first
    // view that was not found.
    missingId: {
      id = R.id.info_user_push_enable;
      UserCenterCommonLayout infoUserPushEnable = ViewBindings.findChildViewById(rootView, id);
      if (infoUserPushEnable == null) {
        break missingId;
      }

      id = R.id.sb_action_push_activity;
      SwitchButton sbActionPushActivity = ViewBindings.findChildViewById(rootView, id);
      if (sbActionPushActivity == null) {
        break missingId;
      }

      id = R.id.sb_action_push_notice;
      SwitchButton sbActionPushNotice = ViewBindings.findChildViewById(rootView, id);
      if (sbActionPushNotice == null) {
        break missingId;
      }

      id = R.id.tv_push_tip;
      TextView tvPushTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPushTip == null) {
        break missingId;
      }

      id = R.id.view_push_activity;
      ConstraintLayout viewPushActivity = ViewBindings.findChildViewById(rootView, id);
      if (viewPushActivity == null) {
        break missingId;
      }

      id = R.id.view_push_notice;
      ConstraintLayout viewPushNotice = ViewBindings.findChildViewById(rootView, id);
      if (viewPushNotice == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new ActivityPushSettingBinding((LinearLayout) rootView, infoUserPushEnable,
          sbActionPushActivity, sbActionPushNotice, tvPushTip, viewPushActivity, viewPushNotice);
    }
    // Converts the numeric id into its full resource name so the error message identifies which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
