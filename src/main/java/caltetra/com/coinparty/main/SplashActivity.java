/*
 * Launch screen that decides where to send the user once startup data or a 1500 ms timer arrives.
 * onCreate closes duplicate launcher entries and switches to full screen. initViews starts three
 * things: the system-info request, the launch-info request for logged-in users, and the timer.
 * Each of these paths can call skip. For a logged-in user, skip waits for launch info. It then
 * routes to a single-game entry, the room list, the main screen or login. hasSkip makes the last
 * three routes happen once.
 */
package caltetra.com.coinparty.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.bean.SystemLaunchBean;
import caltetra.com.coinparty.common.base.BaseActivity;
import caltetra.com.coinparty.common.utils.ActivityUtils;
import caltetra.com.coinparty.common.utils.BuglyUtils;
import caltetra.com.coinparty.common.utils.BuriedPointUtils;
import caltetra.com.coinparty.common.utils.RouterUtils;
import caltetra.com.coinparty.main.game.RoomListActivity;
import caltetra.com.coinparty.modular.login.LoginActivity;
import caltetra.com.coinparty.modular.system.api.SystemAPI;
import caltetra.com.coinparty.modular.system.bean.SystemInfoEntity;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

public class SplashActivity extends BaseActivity {
    /**
     * Set after navigating, so later skip calls from the other paths return early.
     */
    private boolean hasSkip = false; //是否已跳转

    public static void start(Context context) {
        context.startActivity(new Intent(context, SplashActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (intent != null) {
            // Not being task root while started as the launcher entry means the app's task already
            // exists underneath, so finishing returns to it instead of restarting the flow.
            if (!isTaskRoot()) {
                final String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                    return;
                }
            }
            // A brought-to-front launch resurfaces an existing task, so the splash closes rather
            // than running again.
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) > 0) {
                finish();
                return;
            }
        }

        setContentView(R.layout.activity_splash);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Cutout mode exists only from API 28. Short-edges lets the full-screen layout extend into
        // the cutout area.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    @Override
    protected void initViews() {
        // Removes the window background drawable, so it is not drawn beneath the splash layout.
        getWindow().setBackgroundDrawable(null);
        getSystemInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records a start event on every resume and passes the logged-in user's id to BuglyUtils.
        BuriedPointUtils.addUserStart();
        if (UserUtils.hasLogin(mContext)) BuglyUtils.setUserID(UserUtils.getUserUid(mContext));
    }

    /**
     * Becomes true when skip ran before launch info arrived for a logged-in user, so the
     * launch-info callback knows to call skip again.
     */
    private boolean mWaitGoMain;

    private void skip() {
        boolean t = UserUtils.hasLogin(this);
        // A logged-in user's route depends on launch info, so navigation waits for it even after
        // the timer or system info has fired.
        if (t && mSystemLaunchBean == null) {
            mWaitGoMain = true;
            return;
        }
        if (hasSkip) {
            return;
        }
        // When RouterUtils starts a single-game entry from the launch info, it has already
        // navigated, so the splash only finishes.
        if (t && RouterUtils.startSingleGameApply(this, mSystemLaunchBean)) {
            finish();
            return;
        }
        if (t) {// 登录并且未进入单游况
            // A user who is already in a game is sent to the room list with mode 3 rather than to
            // the main screen.
            if (UserUtils.isInApply(mContext)) {//判断用户是否正在游戏中
                RoomListActivity.start(mContext, 3);
            } else {//跳转到主页面
                skipAct(MainActivity.class);
            }
        } else {
            skipAct(LoginActivity.class);
        }
        finish();
        hasSkip = true;
    }

    @Override
    protected void fillInAnim() {
        super.fillInAnim();
    }

    @Override
    protected void fillOutAnim() {
        // Uses no exit transition, so the splash disappears without animation.
        overridePendingTransition(0, 0);
    }

    /**
     * Message code for the maximum splash wait timer.
     */
    public static final int WHAT_SPLASH_MAX = 1;
    private SystemLaunchBean mSystemLaunchBean;

    private void getSystemInfo() {
        SystemAPI.getSystemInfo(mContext, new SystemAPI.SystemInfoCallback() {
            @Override
            public void systemInfo(SystemInfoEntity.DataBean dataBean) {
                // The callback can arrive after the screen has started finishing, so skip runs
                // only while it is still active.
                if (ActivityUtils.checkNoFinish(mContext)) {
                    skip();
                }
            }
        });
        if (UserUtils.hasLogin(this)) {
            // Launch info is fetched only for logged-in users, because skip waits for it only in
            // that case.
            SystemAPI.systemLaunchInfo(true, systemLaunchBean -> {
                mSystemLaunchBean = systemLaunchBean;
                if (mWaitGoMain) {
                    mWaitGoMain = false;
                    skip();
                }
            });
        }
        // Fallback timer: after 1500 ms skip runs even if system info has not returned.
        new SplashHandler().sendEmptyMessageDelayed(WHAT_SPLASH_MAX, 1500);
    }

    @SuppressLint("HandlerLeak")
    private class SplashHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Guards against the delayed message arriving after the screen has finished.
            if (ActivityUtils.checkNoFinish(mContext)) {
                switch (msg.what) {
                    case WHAT_SPLASH_MAX:
                        skip();
                        break;
                }
            }
        }
    }
}
