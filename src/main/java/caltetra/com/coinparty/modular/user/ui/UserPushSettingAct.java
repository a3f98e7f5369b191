/*
 * Shows and changes two push switches, one for activity messages and one for system messages, and
 * sends the user to the system notification settings when notifications are off. initViews loads
 * the saved switch values and the SP_USER_PUSH_GET flag from SPUtil, then initListener sets the
 * switches and attaches their listeners. When that flag is true, a toggle posts both switch values
 * to the server, and only a successful reply updates the fields and stored values; otherwise the
 * toggle is only stored locally. onResume re-checks whether notifications are enabled and swaps
 * the switch rows for the settings prompt.
 */
package caltetra.com.coinparty.modular.user.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;

import androidx.core.app.NotificationManagerCompat;

import java.util.LinkedHashMap;
import java.util.Map;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.Api.BaseSubscriber;
import caltetra.com.coinparty.common.Api.HttpFactory;
import caltetra.com.coinparty.common.Api.SchedulersCompat;
import caltetra.com.coinparty.common.base.BaseActivity;
import caltetra.com.coinparty.common.config.ApiConfig;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.utils.BuriedPointUtils;
import caltetra.com.coinparty.common.utils.SPUtil;
import caltetra.com.coinparty.common.widget.switch_btn.SwitchButton;
import caltetra.com.coinparty.common.widget.toast.Toaster;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

import okhttp3.ResponseBody;

/**
 * 用户推送设置页面
 */
public class UserPushSettingAct extends BaseActivity {

    private View rl_push_activity;
    private View rl_push_message;

    //去设置提示
    private View info_user_push_enable;
    private View tv_push_tip;

    //push type
    private SwitchButton sb_push_activity;
    private SwitchButton sb_push_message;

    /**
     * Read once in initViews from SP_USER_PUSH_GET (default false). It chooses between saving
     * toggles through the server or only in SPUtil.
     */
    private boolean isPushGet;

    //active push status 是否开通活动消息
    private boolean isPushActivity;
    //是否开通系统消息
    private boolean isPushMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_setting);
    }

    @Override
    protected void initViews() {

        rl_push_activity = findViewById(R.id.view_push_activity);
        rl_push_message = findViewById(R.id.view_push_notice);

        info_user_push_enable = findViewById(R.id.info_user_push_enable);
        tv_push_tip = findViewById(R.id.tv_push_tip);

        sb_push_activity = findViewById(R.id.sb_action_push_activity);
        sb_push_message = findViewById(R.id.sb_action_push_notice);

        isPushGet = SPUtil.getBoolean(mContext,"SP_USER_PUSH_GET",false);
        // Any stored value other than 1 counts as off.
        isPushActivity = SPUtil.getInt(mContext,"SP_USER_PUSH_ACTIVITY") == 1;
        isPushMessage = SPUtil.getInt(mContext,"SP_USER_PUSH_MESSAGE") == 1;
        initListener();
    }

    private void initListener() {
        // The state is set before the listener is attached, so restoring it cannot fire the
        // listener or send a request.
        sb_push_activity.setChecked(isPushActivity,false);
        sb_push_activity.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    BuriedPointUtils.user_activity_notice_open();
                } else {
                    BuriedPointUtils.user_activity_notice_close();
                }
                if(isPushGet){
                    // Both switch values go out in one call each time, because the request always
                    // carries activitySwitch and systemSwitch together.
                    setUserEffect(isChecked, isPushMessage);
                }else{
                    // On this path only the stored value changes; the field keeps the value loaded
                    // in initViews.
                    SPUtil.setInt(mContext,"SP_USER_PUSH_ACTIVITY",isChecked?1:0);
                }
            }
        });

        sb_push_message.setChecked(isPushMessage,false);
        sb_push_message.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    BuriedPointUtils.user_sys_notice_open();
                } else {
                    BuriedPointUtils.user_sys_notice_close();
                }
                if(isPushGet){
                    // The other switch's value comes from its field, which holds the last
                    // server-confirmed state. For example, with activity on and message off,
                    // turning message on sends activitySwitch 1 and systemSwitch 1.
                    setUserEffect(isPushActivity, isChecked);
                }else{
                    SPUtil.setInt(mContext,"SP_USER_PUSH_MESSAGE",isChecked?1:0);
                }
            }
        });

        info_user_push_enable.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                Intent intent = new Intent();
                // Both branches open the app notification settings screen. From Android 8.0 the
                // package goes in EXTRA_APP_PACKAGE; below that it goes in the "app_package" and
                // "app_uid" extras.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { //8.0以上
                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                }else{//8.0以下
                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent.putExtra("app_package", getPackageName());
                    intent.putExtra("app_uid", getApplicationInfo().uid);
                }
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
    }

    /**
     * 设置推送类型view
     */
    private void setPushTypeView(){
        // The switch rows show only while the app's notifications are enabled; otherwise the
        // settings entry and the tip show instead.
        NotificationManagerCompat notification = NotificationManagerCompat.from(mContext);
        boolean isEffect = notification.areNotificationsEnabled();

        rl_push_activity.setVisibility(isEffect?View.VISIBLE:View.GONE);
        rl_push_message.setVisibility(isEffect?View.VISIBLE:View.GONE);
        info_user_push_enable.setVisibility(isEffect?View.GONE:View.VISIBLE);
        tv_push_tip.setVisibility(isEffect?View.GONE:View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so returning from the system settings screen refreshes which
        // rows are visible.
        setPushTypeView();
    }

    private void setUserEffect(boolean pushActivity, boolean pushMessage){
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userId", UserUtils.getUserId(mContext));
        params.put("activitySwitch", pushActivity?"1":"0");
        params.put("systemSwitch", pushMessage?"1":"0");
        Map<String, String> paramMap = ApiConfig.getParamMap(mContext, params);
        HttpFactory.getHttpApi().userEffect(paramMap)
                .compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(new BaseSubscriber<ResponseBody>() {
                    @Override
                    protected void onDone(String s) {
                        // Fields and stored values change only after a server reply. On failure
                        // the switch shows the new position while the field keeps the old one, and
                        // the next toggle of the other switch sends that old value.
                        isPushActivity = pushActivity;
                        isPushMessage = pushMessage;
                        Toaster.toast(R.string.common_operation_successful);
                        SPUtil.setInt(mContext, "SP_USER_PUSH_ACTIVITY", isPushActivity?1:0);
                        SPUtil.setInt(mContext, "SP_USER_PUSH_MESSAGE", isPushMessage?1:0);
                    }

                    @Override
                    public void onFailed(String s) {
                        // Failure only shows a toast; the switch is not turned back.
                        Toaster.toast(R.string.common_operation_fail);
                    }
                });
    }
}
