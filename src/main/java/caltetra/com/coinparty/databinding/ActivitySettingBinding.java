/*
 * Holds typed references to the root LinearLayout of the activity_setting layout and to 11 views
 * inside it, four of them SwitchButton views and the rest layouts or text views. Either inflate
 * overload inflates the layout and hands its root to bind. bind looks up the 11 ids in field order
 * and throws a NullPointerException naming the first absent one; otherwise it builds the binding
 * through the private constructor, so every field is non-null. The binding only locates views and
 * sets no checked state, listener or text on them.
 */
package caltetra.com.coinparty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.UserCenterCommonLayout;
import caltetra.com.coinparty.common.widget.switch_btn.SwitchButton;
import caltetra.com.coinparty.common.widget.textview.MoreLayerTextView;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UserCenterCommonLayout commonAccountLogout;

  @NonNull
  public final UserCenterCommonLayout commonPushSetting;

  @NonNull
  public final ConstraintLayout cslRoomEffect;

  @NonNull
  public final SwitchButton sbActionBgm;

  @NonNull
  public final SwitchButton sbActionSoundEffect;

  @NonNull
  public final SwitchButton sbVibrator;

  @NonNull
  public final SwitchButton switchEffect;

  @NonNull
  public final ConstraintLayout viewBgm;

  @NonNull
  public final MoreLayerTextView viewLogout;

  @NonNull
  public final ConstraintLayout viewSoundEffect;

  @NonNull
  public final ConstraintLayout viewVibrator;

  /**
   * Only bind calls this, after every lookup has returned non-null; it stores the references as
   * given and validates nothing.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull UserCenterCommonLayout commonAccountLogout,
      @NonNull UserCenterCommonLayout commonPushSetting, @NonNull ConstraintLayout cslRoomEffect,
      @NonNull SwitchButton sbActionBgm, @NonNull SwitchButton sbActionSoundEffect,
      @NonNull SwitchButton sbVibrator, @NonNull SwitchButton switchEffect,
      @NonNull ConstraintLayout viewBgm, @NonNull MoreLayerTextView viewLogout,
      @NonNull ConstraintLayout viewSoundEffect, @NonNull ConstraintLayout viewVibrator) {
    this.rootView = rootView;
    this.commonAccountLogout = commonAccountLogout;
    this.commonPushSetting = commonPushSetting;
    this.cslRoomEffect = cslRoomEffect;
    this.sbActionBgm = sbActionBgm;
    this.sbActionSoundEffect = sbActionSoundEffect;
    this.sbVibrator = sbVibrator;
    this.switchEffect = switchEffect;
    this.viewBgm = viewBgm;
    this.viewLogout = viewLogout;
    this.viewSoundEffect = viewSoundEffect;
    this.viewVibrator = viewVibrator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false returns a detached root without layout params built from the root's
    // layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only so it can build matching layout params; attaching is
    // done by addView below, so attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Called after any addView, so a missing id throws even though the root may already be inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A failed lookup breaks to the throw below with id still holding the failed id. Example: if
    // sb_vibrator is missing, the first five lookups pass, id is R.id.sb_vibrator when the break
    // runs, and the message names sb_vibrator.
    missingId: {
      id = R.id.common_account_logout;
      UserCenterCommonLayout commonAccountLogout = ViewBindings.findChildViewById(rootView, id);
      if (commonAccountLogout == null) {
        break missingId;
      }

      id = R.id.common_push_setting;
      UserCenterCommonLayout commonPushSetting = ViewBindings.findChildViewById(rootView, id);
      if (commonPushSetting == null) {
        break missingId;
      }

      // Ids are matched exactly as named in R; this one and switchEffect are camelCase unlike the
      // others, so a rename in the layout must be matched in these lines.
      id = R.id.cslRoomEffect;
      ConstraintLayout cslRoomEffect = ViewBindings.findChildViewById(rootView, id);
      if (cslRoomEffect == null) {
        break missingId;
      }

      id = R.id.sb_action_bgm;
      SwitchButton sbActionBgm = ViewBindings.findChildViewById(rootView, id);
      if (sbActionBgm == null) {
        break missingId;
      }

      id = R.id.sb_action_sound_effect;
      SwitchButton sbActionSoundEffect = ViewBindings.findChildViewById(rootView, id);
      if (sbActionSoundEffect == null) {
        break missingId;
      }

      id = R.id.sb_vibrator;
      SwitchButton sbVibrator = ViewBindings.findChildViewById(rootView, id);
      if (sbVibrator == null) {
        break missingId;
      }

      id = R.id.switchEffect;
      // Each result is cast to its declared type, so a view of another class with this id fails
      // with ClassCastException rather than null.
      SwitchButton switchEffect = ViewBindings.findChildViewById(rootView, id);
      if (switchEffect == null) {
        break missingId;
      }

      id = R.id.view_bgm;
      ConstraintLayout viewBgm = ViewBindings.findChildViewById(rootView, id);
      if (viewBgm == null) {
        break missingId;
      }

      id = R.id.view_logout;
      MoreLayerTextView viewLogout = ViewBindings.findChildViewById(rootView, id);
      if (viewLogout == null) {
        break missingId;
      }

      id = R.id.view_sound_effect;
      ConstraintLayout viewSoundEffect = ViewBindings.findChildViewById(rootView, id);
      if (viewSoundEffect == null) {
        break missingId;
      }

      id = R.id.view_vibrator;
      ConstraintLayout viewVibrator = ViewBindings.findChildViewById(rootView, id);
      if (viewVibrator == null) {
        break missingId;
      }

      // Reached only when all 11 lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ActivitySettingBinding((LinearLayout) rootView, commonAccountLogout,
          commonPushSetting, cslRoomEffect, sbActionBgm, sbActionSoundEffect, sbVibrator,
          switchEffect, viewBgm, viewLogout, viewSoundEffect, viewVibrator);
    }
    // Converts the failed numeric id into a name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
