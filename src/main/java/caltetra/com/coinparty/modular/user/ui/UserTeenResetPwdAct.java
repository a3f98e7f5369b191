/*
 * Shows the current user's uid for resetting a forgotten teen-mode password and offers two copy
 * buttons. One copies the uid and the other a fixed support email address to the clipboard, with
 * the labels "ID" and "Email".
 */
package caltetra.com.coinparty.modular.user.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.base.BaseActivity;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.utils.ViewHelper;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

/**
 * 用户忘记青少年模式密码页面
 */
public class UserTeenResetPwdAct extends BaseActivity {

    TextView tv_uid;
    View tv_copy_uid ,tv_copy_email;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_teen_forget_pwd);
    }

    @Override
    protected void initViews() {
        tv_uid = findViewById(R.id.tv_uid);
        tv_copy_uid = findViewById(R.id.tv_copy_uid);
        tv_copy_email = findViewById(R.id.tv_copy_email);
        // The uid is read from UserUtils both here and at copy time, so the shown and copied
        // values come from the same source.
        tv_uid.setText(mContext.getString(R.string.teen_reset_pwd_id,UserUtils.getUserUid(mContext)));
        initListener();
    }

    private void initListener() {
        tv_copy_uid.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                ViewHelper.copyTextClipboard(mContext, UserUtils.getUserUid(mContext),"ID");
            }
        });
        tv_copy_email.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                ViewHelper.copyTextClipboard(mContext,"service@mail.example","Email");
            }
        });
    }
}
