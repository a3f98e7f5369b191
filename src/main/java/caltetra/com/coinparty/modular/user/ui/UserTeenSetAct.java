/*
 * Runs a screen that turns teen mode on with a password entered twice, or turns it off when the
 * stored password is entered again. The teenMode field holds the current screen state and decides
 * what each handler does. start passes in the first state, initView reads it, initListener wires
 * the controls, and setModeView redraws the screen for each state. Finished passwords go to
 * setServerMode, which sends an MD5 hash to UserServerAPI (or an empty string to turn the mode
 * off), stores the hash under "SP_OPEN_TEEN_MODE" and posts UserTeenModeChange. A global layout
 * listener keeps the button above the soft keyboard.
 */
package caltetra.com.coinparty.modular.user.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.Api.BaseSubscriber;
import caltetra.com.coinparty.common.base.BaseActivity;
import caltetra.com.coinparty.common.baseBean.CommonResponse;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.utils.ActivityUtils;
import caltetra.com.coinparty.common.utils.DensityUtils;
import caltetra.com.coinparty.common.utils.KeyboardUtil;
import caltetra.com.coinparty.common.utils.SPUtil;
import caltetra.com.coinparty.common.utils.StringUtil;
import caltetra.com.coinparty.common.widget.textview.PwdEditText;
import caltetra.com.coinparty.common.widget.toast.Toaster;
import caltetra.com.coinparty.modular.system.utils.SystemUtil;
import caltetra.com.coinparty.modular.thirdPart.UMStatisticsHelper;
import caltetra.com.coinparty.modular.user.api.UserServerAPI;
import caltetra.com.coinparty.modular.user.event.UserTeenModeChange;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

//青少年模式设置界面
public class UserTeenSetAct extends BaseActivity {
    /**
     * States that teenMode can hold; only the public ones are meant to be passed to start, while
     * MODE_LOCK_PWD and MODE_LOCK_DONE are reached from inside this screen.
     */
    public static final int MODE_UN_LOCK = 0;//未开启青少年模式
    public static final int MODE_LOCK = 1;//列表页  解锁按钮
    private static final int MODE_LOCK_DONE = 2;//开启完成
    public static final int MODE_LOCK_INPUT = 5;//需要输入密码
    private static final int MODE_LOCK_PWD = 4;//设置密码

    /**
     * Read by the click listener, the password listener and setModeView, so it must be updated
     * before setModeView is called.
     */
    private int teenMode = MODE_UN_LOCK;
    private View app_title;
    private PwdEditText et_pwd;
    private TextView stv_btn;
    private View tv_forget_pwd;
    private TextView tv_tip;
    private TextView tv_title;
    /**
     * Holds the first entry while a password is being set; it stays null until the first full
     * entry, and a mismatched second entry keeps it, so the user only retries the confirmation.
     */
    private String firstSetPwd;
    private View iv_left_title;
    /**
     * Cached in initListener before the layout listener is added, then changed on every layout
     * pass.
     */
    private ViewGroup.MarginLayoutParams btnParams;

    /**
     * The extra is read back in initView; if it is missing, the default of 0 means MODE_UN_LOCK.
     */
    public static void start(Context context, int teenMode) {
        Intent intent = new Intent(context, UserTeenSetAct.class);
        intent.putExtra("teenMode", teenMode);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_teen_set);
        initView();
    }

    private void initView() {
        teenMode = getIntent().getIntExtra("teenMode", 0);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_tip = (TextView) findViewById(R.id.tv_tip);
        stv_btn = (TextView) findViewById(R.id.stv_btn);
        et_pwd = (PwdEditText) findViewById(R.id.et_pwd);
        tv_forget_pwd = findViewById(R.id.tv_forget_pwd);
        app_title = findViewById(R.id.app_title);
        iv_left_title = findViewById(R.id.iv_left_title);

        ViewGroup.LayoutParams layoutParams = app_title.getLayoutParams();
        // The title bar is 44dp plus the status bar height, which keeps its content below the
        // status bar.
        layoutParams.height = DensityUtils.dp2px(44) + SystemUtil.getStatusBarHeight(mContext);
        app_title.setLayoutParams(layoutParams);
        initListener();
        // Passing true makes the unlock screen open the keyboard after a 300 ms delay instead of
        // at once.
        setModeView(true);
    }

    private void initListener() {
        stv_btn.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                if (teenMode == MODE_LOCK_DONE) {//设置完成 点击完成按钮 ,界面关闭
                    Toaster.toast(R.string.teen_mode_lock_tip);
                    finish();
                } else if (teenMode == MODE_LOCK_INPUT) {//得到密码 列表页 点击解锁,校验密码正确性, 解锁
                    String pwd = et_pwd.getEditableText().toString().trim();
                    // Anything other than exactly four characters is rejected before any hashing.
                    if (TextUtils.isEmpty(pwd) || pwd.length() != 4) {
                        Toaster.toast(R.string.teen_set_pwd_fail_tip);
                    } else {
                        // Unlocking is checked on the device first: the hash of the entry must
                        // match the stored hash before any server call is made.
                        String pwdMd5=SPUtil.getString(mContext, "SP_OPEN_TEEN_MODE");
                        if (StringUtil.md5(pwd).equals(pwdMd5)) {
                            KeyboardUtil.hideKeyboard(mContext, et_pwd);
                            // An empty password tells setServerMode to turn the mode off.
                            setServerMode("");
                        } else {
                            Toaster.toast(R.string.teen_set_pwd_fail_tip);
                            et_pwd.setText("");
                        }
                    }
                } else {
                    // A tap on an intro screen moves to password entry: MODE_UN_LOCK goes to
                    // setting a password, and MODE_LOCK goes to unlocking.
                    if (teenMode == MODE_UN_LOCK) {
                        teenMode = MODE_LOCK_PWD;

                    } else if (teenMode == MODE_LOCK) {
                        teenMode = MODE_LOCK_INPUT;

                    }
                    // false means the keyboard opens at once, because the window is already shown.
                    setModeView(false);
                }
            }
        });
        //设置密码时监听输入完成,两次输入一致后开启青少年模式;解锁时不处理
        et_pwd.setPwdCompleteListener(new PwdEditText.PwdCompleteListener() {
            @Override
            public void onPwdComplete(String pwd) {
                // Only the password-setting flow reacts to a completed entry; while unlocking, the
                // confirm button does the check instead.
                if (teenMode != MODE_LOCK&& teenMode != MODE_LOCK_INPUT&&!TextUtils.isEmpty(pwd)) {
                    if (TextUtils.isEmpty(firstSetPwd)) {
                        firstSetPwd = pwd;
                        et_pwd.setText("");
                        tv_tip.setText(R.string.teen_set_content_pwd_again);
                    } else {
                        if (firstSetPwd.equals(pwd)) {
                            // The plain password is passed on, and setServerMode hashes it.
                            setServerMode(firstSetPwd);
                        } else {
                            Toaster.toast(R.string.teen_set_pwd_again_fail_tip);
                            et_pwd.setText("");
                        }
                    }
                }
            }
        });
        tv_forget_pwd.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                // The statistics event is logged before the reset-password screen opens.
                UMStatisticsHelper.onEvent(mContext,"teenage_forget");
                skipAct(UserTeenResetPwdAct.class);
            }
        });
        iv_left_title.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                KeyboardUtil.hideKeyboard(mContext, et_pwd);
                finish();
            }
        });
        // The cast requires the button's parent to supply MarginLayoutParams.
        btnParams = (ViewGroup.MarginLayoutParams) stv_btn.getLayoutParams();
        addLayoutListener(getWindow().getDecorView());
    }

    /**
     * @param isCreate 是否为create 方法里面调用的
     *                 create调用时 解锁界面延迟打开键盘
     */
    private void setModeView(boolean isCreate) {
        // Each branch sets the title, tip, visibility and keyboard for one state; MODE_UN_LOCK
        // matches no branch, so the layout's defaults stay as they are.
        if (teenMode == MODE_LOCK_PWD) {//设置密码界面
            tv_title.setText(R.string.teen_set_title_pwd);
            tv_tip.setText(R.string.teen_set_content_pwd);
            tv_tip.setGravity(Gravity.CENTER_HORIZONTAL);
            et_pwd.setVisibility(View.VISIBLE);
            stv_btn.setVisibility(View.GONE);
            et_pwd.requestFocus();
            KeyboardUtil.showKeyboard(et_pwd);
        } else if (teenMode == MODE_LOCK_DONE) {//开启完成界面
            tv_title.setText(R.string.teen_mode_lock_tip);
            tv_tip.setText(R.string.teen_set_content_no);
            tv_tip.setGravity(Gravity.START);
            et_pwd.setText("");
            et_pwd.setVisibility(View.GONE);
            stv_btn.setVisibility(View.VISIBLE);
            stv_btn.setText(R.string.teen_set_done);
        } else if (teenMode == MODE_LOCK) {//未开锁需要
            tv_title.setText(R.string.teen_mode_lock_tip);
            tv_tip.setText(R.string.teen_set_content_no);
            tv_tip.setGravity(Gravity.START);
            et_pwd.setVisibility(View.GONE);
            stv_btn.setVisibility(View.VISIBLE);
            stv_btn.setText(R.string.teen_set_btn_unlock);
        } else if (teenMode == MODE_LOCK_INPUT) {//解锁
            tv_title.setText(R.string.teen_set_btn_unlock);
            stv_btn.setText(R.string.common_confirm);
            tv_tip.setVisibility(View.GONE);
            et_pwd.setVisibility(View.VISIBLE);
            tv_forget_pwd.setVisibility(View.VISIBLE);
            et_pwd.requestFocus();
            if(isCreate){
                tv_title.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Inside the delayed task, the keyboard is shown only if the activity has
                        // not finished during the delay.
                        if(ActivityUtils.checkNoFinish(mContext)){
                            KeyboardUtil.showKeyboard(et_pwd);
                        }
                    }
                },300);
            }else{
                KeyboardUtil.showKeyboard(et_pwd);
            }
        }
    }

    private void setServerMode(String pwd) {
        showProgressDialog(false);
        // The same hash sent here is what gets stored locally on success, and it is what the
        // unlock check compares against.
        final String requestStr = TextUtils.isEmpty(pwd) ? "" : StringUtil.md5(pwd);
        UserServerAPI.setTeenMode(mContext, requestStr, new BaseSubscriber<ResponseBody>() {
            @Override
            protected void onDone(String result) {
                // The reply can arrive after the activity has finished, and then the UI is left
                // alone. A reply without success changes nothing.
                if (ActivityUtils.checkNoFinish(mContext)) {
                    if (CommonResponse.fromJson(result, String.class).success) {
                        // The branch depends on what was requested, not on the reply: a non-empty
                        // hash means teen mode was turned on.
                        if (!TextUtils.isEmpty(requestStr)) {
                            teenMode = MODE_LOCK_DONE;
                            // The back arrow is hidden on the done screen; the system back key
                            // still finishes through onBackPressed.
                            iv_left_title.setVisibility(View.INVISIBLE);
                            SPUtil.setString(mContext, "SP_OPEN_TEEN_MODE",requestStr);
                            setModeView(false);
                            EventBus.getDefault().post(new UserTeenModeChange());
                            // The keyboard is hidden 300 ms later, after the done screen has been
                            // drawn, and only if the activity is still open.
                            tv_title.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if(ActivityUtils.checkNoFinish(mContext)) {
                                        KeyboardUtil.hideKeyboard(mContext, et_pwd);
                                    }
                                }
                            },300);
                            UMStatisticsHelper.onEvent(mContext,"teenage_go");
                        } else {
                            // The stored hash is cleared, so a later unlock has nothing to match
                            // until a new password is set.
                            SPUtil.setString(mContext, "SP_OPEN_TEEN_MODE","");
                            Toaster.toast(R.string.teen_mode_unlock_tip);
                            EventBus.getDefault().post(new UserTeenModeChange());
                            UMStatisticsHelper.onEvent(mContext,"teenage_close");
                            finish();
                        }
                    }
                }
            }

            @Override
            public void onFinish() {
                // This runs after success or failure alike, so the progress dialog always closes
                // while the activity is alive.
                if (ActivityUtils.checkNoFinish(mContext)) {
                    hideProgressDialog();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        KeyboardUtil.hideKeyboard(mContext, et_pwd);
        super.onBackPressed();
    }



    public void addLayoutListener(final View main) {

        main.getViewTreeObserver().addOnGlobalLayoutListener(() -> {

            Rect rect = new Rect();

            main.getWindowVisibleDisplayFrame(rect);

            // This is the height hidden at the bottom of the screen. For example, a root height of
            // 2000 and a visible bottom of 1200 give 800.
            int mainInvisibleHeight = main.getRootView().getHeight() - rect.bottom;

            int oldMargin = btnParams.bottomMargin;
            if(mainInvisibleHeight > 180){//若不可视区域高度大于180，则键盘显示

                // With the 800 from that example, the bottom margin becomes 66dp plus 800 pixels,
                // which lifts the button just above the keyboard.
                btnParams.bottomMargin = DensityUtils.dp2px(66)+mainInvisibleHeight;

            }else{

                btnParams.bottomMargin = DensityUtils.dp2px(66);

            }

            // The margin is applied when it changes, so the button follows the keyboard as it
            // opens and closes; applying it on every pass would ask for layout without end.
            if (oldMargin != btnParams.bottomMargin) {
                stv_btn.setLayoutParams(btnParams);
            }

        });

    }
}
