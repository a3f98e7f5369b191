/*
 * Settings screen that mirrors four stored on/off preferences in switches and opens the
 * push-settings, account-deletion and login screens. initView loads each saved value into its
 * switch, then attaches a listener that writes changes back, and some toggles also log a tracking
 * event. initEvent wires the logout row. The presenter is a plain WrapMvpBasePresenter, and
 * nothing here calls it.
 */
package caltetra.com.coinparty.modular.user.set;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.base.BaseMvpActivity;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.mvp.IBaseView;
import caltetra.com.coinparty.common.mvp.WrapMvpBasePresenter;
import caltetra.com.coinparty.common.utils.BuriedPointUtils;
import caltetra.com.coinparty.common.utils.SPUtil;
import caltetra.com.coinparty.common.widget.switch_btn.SwitchButton;
import caltetra.com.coinparty.common.widget.toast.Toaster;
import caltetra.com.coinparty.main.home.HomeDialogUtils;
import caltetra.com.coinparty.modular.account.AccountLogoutActivity;
import caltetra.com.coinparty.modular.login.LoginActivity;
import caltetra.com.coinparty.modular.system.api.SystemAPI;
import caltetra.com.coinparty.modular.system.utils.SettingUtils;
import caltetra.com.coinparty.modular.thirdPart.UMStatisticsHelper;
import caltetra.com.coinparty.modular.thirdPart.WeChatHelper;
import caltetra.com.coinparty.modular.user.ui.UserPushSettingAct;
import caltetra.com.coinparty.utils.GameAppUtils;

public class SettingActivity  extends BaseMvpActivity<IBaseView, WrapMvpBasePresenter<IBaseView>> {
    private SwitchButton mSBBGM;
    /**
     * 音效开关
     */
    private SwitchButton mSBSoundEffect;
    /**
     * 震动开关
     */
    private SwitchButton sb_vibrator;
    /**
     * Special-effects switch, stored directly under KEY_SPECIAL_EFFECT through SPUtil rather than
     * through SettingUtils.
     */
    private SwitchButton switchEffect;
    private View mViewLogout;
    /**
     * 推送设置
     */
    private View common_push_setting;

    /**
     * 账户注销
     */
    private View common_account_logout;

    /**
     * Opens the screen with an explicit intent that carries no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    @Override
    @NonNull
    public WrapMvpBasePresenter<IBaseView> createPresenter() {
        return new WrapMvpBasePresenter<>();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        mSBBGM = findViewById(R.id.sb_action_bgm);
        mSBSoundEffect = findViewById(R.id.sb_action_sound_effect);
        sb_vibrator = findViewById(R.id.sb_vibrator);
        switchEffect = findViewById(R.id.switchEffect);
        mViewLogout = findViewById(R.id.view_logout);
        common_push_setting = findViewById(R.id.common_push_setting);
        common_account_logout = findViewById(R.id.common_account_logout);

        boolean isChecked = SettingUtils.getMusicBgmSwitch(mContext);
        // The saved state is applied before the listener is attached, so loading it neither writes
        // the value back nor fires the tracking event.
        mSBBGM.setChecked(isChecked, false);
        mSBBGM.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton view, boolean isChecked) {
                // Only the music and sound-effect switches log an event here; the effects and
                // vibration switches just save their value.
                BuriedPointUtils.bgmswitch_setting();
                Context context = view.getContext();
                SettingUtils.setMusicBgmSwitch(context, isChecked);
            }
        });

        isChecked = SettingUtils.getMusicActionSwitch(mContext);
        mSBSoundEffect.setChecked(isChecked, false);
        mSBSoundEffect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton view, boolean isChecked) {
                BuriedPointUtils.soundswitch_setting();
                Context context = view.getContext();
                SettingUtils.setMusicActionSwitch(context, isChecked);
            }
        });

        // A missing key counts as on because the default is true. The read and the write both pass
        // the GameAppUtils instance as context, so the two calls use the same context object.
        isChecked = SPUtil.getBoolean(GameAppUtils.getInstance(), "KEY_SPECIAL_EFFECT", true);
        switchEffect.setChecked(isChecked, false);
        switchEffect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton view, boolean isChecked) {
                SPUtil.setBoolean(GameAppUtils.getInstance(), "KEY_SPECIAL_EFFECT", isChecked);
            }
        });

        isChecked = SettingUtils.getVibratorActionSwitch(mContext);
        sb_vibrator.setChecked(isChecked, false);
        sb_vibrator.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton view, boolean isChecked) {
                Context context = view.getContext();
                SettingUtils.setVibratorActionSwitch(context, isChecked);
            }
        });
        common_push_setting.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                skipAct(UserPushSettingAct.class);
            }
        });
        common_account_logout.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Account deletion opens only while no teen-mode value is stored; any non-empty
                // value shows the teen-lock tip instead. TextUtils.isEmpty treats null and an
                // empty string alike, so an absent key also allows deletion.
                String teenMode = SPUtil.getString(mContext, "SP_OPEN_TEEN_MODE");
                if (TextUtils.isEmpty(teenMode)) {
                    skipAct(AccountLogoutActivity.class);
                } else {
                    Toaster.toast(R.string.teen_lock_recharge_tip);
                }
            }
        });
    }

    @Override
    protected void initEvent() {
        mViewLogout.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                // The steps run in this order: clear the stored privacy-agreement flag, log the
                // event through two analytics helpers, call SystemAPI.logoutApp, delete the WeChat
                // authorization, destroy the home dialog helper, and finally open the login
                // screen.
                BuriedPointUtils.logoff_setting();

                SPUtil.setBoolean(mContext, "SP_HAS_AGREE_PRIVATE_RULE", false);
                UMStatisticsHelper.onEvent(mContext, "logoff_setting");
                SystemAPI.logoutApp(mContext, true);
                WeChatHelper.deleteOauth(mContext);
                HomeDialogUtils.getInstance(mContext).onDestroy();
                skipAct(LoginActivity.class);
            }
        });
    }

    /**
     * Nothing to load; all switch state is read in initView.
     */
    @Override
    protected void initData() {

    }


}
