/*
 * Shows camera and phone permission rows. Tapping a rule's text opens its explanation page in
 * WebActivity, while tapping either info view opens the system settings through PermissionUtils.
 * All four views share one single-click listener that dispatches on view id, wired in initView
 * right after the layout is set.
 */
package caltetra.com.coinparty.modular.user.aboutus;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.base.BaseActivity;
import caltetra.com.coinparty.common.config.Constans;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.utils.PermissionUtils;
import caltetra.com.coinparty.main.WebActivity;

public class UserPrivateSettingAct extends BaseActivity {


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_private_setting);

        // Must run after setContentView, since findViewById searches the layout inflated there.
        initView();


    }

    private void initView() {
        View privateImg = findViewById(R.id.info_camera_rule);
        View privateStr = findViewById(R.id.tv_camera_rule);
        View privatePhoneImg = findViewById(R.id.info_phone_rule);
        View privatePhoneStr = findViewById(R.id.tv_phone_rule);

        privateStr.setOnClickListener(singleClickListener);
        privatePhoneImg.setOnClickListener(singleClickListener);

        privateImg.setOnClickListener(singleClickListener);
        privatePhoneStr.setOnClickListener(singleClickListener);
    }

    /**
     * Each text view leads to its own web page, but both info views take the same action, so the
     * settings screen is reached from either permission row.
     */
    private OnSingleClickListener singleClickListener = new OnSingleClickListener() {
        @Override
        protected void onSingleClick(View view) {
            int vId = view.getId();
            if (vId == R.id.tv_phone_rule) {
                WebActivity.start(mContext, getString(R.string.about_us_private_tip_phone), Constans.HTML_PHONE_PERMISSION_RULE);
            } else if (vId == R.id.tv_camera_rule) {
                WebActivity.start(mContext, getString(R.string.about_us_private_tip_photo), Constans.HTML_CAMERA_PERMISSION_RULE);
            } else if (vId == R.id.info_camera_rule || vId == R.id.info_phone_rule) {
                PermissionUtils.goSystemSetting(mContext);

            }
        }
    };

}
