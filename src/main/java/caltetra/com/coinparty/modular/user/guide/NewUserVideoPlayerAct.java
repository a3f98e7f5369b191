/*
 * Runs a scripted coin-pusher tutorial over a bundled, muted video. Timed Handler messages move a
 * step counter (currentStep) forward; each step pauses or resumes the video, shows a highlight,
 * speech-bubble popups and a voice clip, then waits for a timeout or a tap on the highlighted
 * button. Old users arriving with a pending reward first see a reward dialog, and playback is held
 * until both that dialog is closed and the video is prepared. Finishing at step 10, or skipping,
 * opens a completion dialog that may report the reward outcome to the server and then either jumps
 * into a push room or closes the guide.
 */
package caltetra.com.coinparty.modular.user.guide;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.player.SystemPlayerManager;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.yy.mobile.rollingtextview.RollingTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.Api.BaseSubscriber;
import caltetra.com.coinparty.common.Api.HttpFactory;
import caltetra.com.coinparty.common.Api.SchedulersCompat;
import caltetra.com.coinparty.common.base.BaseActivity;
import caltetra.com.coinparty.common.config.ApiConfig;
import caltetra.com.coinparty.common.dialog.CommonDialog;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.utils.ActivityUtils;
import caltetra.com.coinparty.common.utils.BuriedPointUtils;
import caltetra.com.coinparty.utils.CoinUtils;
import caltetra.com.coinparty.common.utils.DensityUtils;
import caltetra.com.coinparty.common.utils.FontsUtils;
import caltetra.com.coinparty.common.utils.InputUtils;
import caltetra.com.coinparty.common.utils.Log;
import caltetra.com.coinparty.common.utils.ParamsUtils;
import caltetra.com.coinparty.common.utils.SPUtil;
import caltetra.com.coinparty.common.utils.StatusBarUtil;
import caltetra.com.coinparty.common.utils.ViewHelper;
import caltetra.com.coinparty.common.widget.video.OnlyContentVideoPlayer;
import caltetra.com.coinparty.modular.grabdoll.api.GrabDollApi;
import caltetra.com.coinparty.modular.grabdoll.bean.SparklingDialogBean;
import caltetra.com.coinparty.modular.grabdoll.entity.RoomDetailEntity;
import caltetra.com.coinparty.modular.grabdoll.utils.CommUtils;
import caltetra.com.coinparty.modular.grabdoll.utils.DialogUtils;
import caltetra.com.coinparty.modular.grabdoll.utils.MediaController;
import caltetra.com.coinparty.modular.system.utils.SystemUtil;
import caltetra.com.coinparty.modular.user.api.UserServerAPI;
import caltetra.com.coinparty.modular.user.utils.UserUtils;
import caltetra.com.coinparty.weight.AvatarImageView;

import okhttp3.ResponseBody;

public class NewUserVideoPlayerAct extends BaseActivity {

    private static final String TAG = "NewUserVideoPlayerAct";
    /**
     * Handler message codes. MSG_NORMAL toggles the video and advances currentStep by one.
     * MSG_PUSH_POP dismisses the main bubble and advances without toggling. MSG_PUSH_POP_WAIT ends
     * the current step's wait, and its follow-up depends on currentStep.
     */
    private static final int MSG_NORMAL = 0;
    private static final int MSG_PUSH_POP = 1;
    private static final int MSG_PUSH_POP_WAIT = 2;
    private static final int MSG_PUSH_POP_START = 3;
    /**
     * Closes the wiper prompt at step 1, either 6000 ms after it opens or at once on a wiper tap.
     * Its value 4 is also written into currentStep when step 3 ends.
     */
    private static final int MSG_PUSH_WAIT_SOUND_OR_CLICK = 4;
    /**
     * These three are currentStep values, not message codes. Step 6 counts two coin ticks, step 7
     * waits for a second single-push tap, and step 8 runs the long coin count.
     */
    private static final int PUSH_STEP_GET_REWARD = 6; //推币机点击获得奖励
    private static final int PUSH_STEP_GET_REWARD_CLICK = 7; //推币机由于没有点击，给予奖励
    private static final int PUSH_STEP_GET_REWARD_ED = 8; //推币机中间弹框
    /**
     * MSG_PUSH_COIN counts coinAnimTime down once a second. MSG_PUSH_COIN_COUNT adds 400 to
     * sumCoin per tick while the counter for the current step lasts.
     */
    private static final int MSG_PUSH_COIN = 87; //推币机时，推动金币
    private static final int MSG_PUSH_COIN_COUNT = 88; //推币机时，不断推动金币
    //推币机引导
    private AvatarImageView civ_user_header;
    private TextView tv_name;

    private TextView tv_play_state;
    private View fl_play_time;
    private ProgressBar progress_time;
    private TextView tv_time;

    /**
     * Shows the running "+sumCoin" total during the mock session; startPlayingStatus resets it to
     * "+0".
     */
    private TextView tv_push_integral;
    private View rl_header;
    private View fl_push_deplane;
    /**
     * Start panel; startPlayingStatus hides it and shows ll_push_opt in its place.
     */
    private View ll_push_start;
    private View ll_push_opt;
    private View ll_push_opt_highlight;

    /**
     * Highlight overlays drawn over the mock buttons. These overlays, together with stv_jump and
     * stv_push_deplane, are the views that receive clickListener.
     */
    private View ll_push_start_highlight;
    private View iv_push_start_highlight;
    private View fl_push_one_highlight;
    private View fl_push_ten_highlight;
    private View fl_wiper_highlight;

    private TextView tv_one_amount;
    private TextView tv_ten_amount;
    private TextView tv_push_amount;
    private RollingTextView tv_push_opt_amount;

    private TextView stv_integral_amount;
    private RollingTextView stv_coin_amount;

    private TextView tv_look_user;
    private TextView tv_one;
    private TextView tv_ten;

    /**
     * Deplane button. Its window position sets the shadow cut-out at steps 9 and 10, and a tap on
     * it ends the guide only at step 10.
     */
    private View stv_push_deplane;
    private TextView stv_jump;
    private OnlyContentVideoPlayer videoView;

    /**
     * Entry sources stored in fromWhere. FROM_PUSH_ROOM makes the completion button just finish,
     * while every other source jumps into a push room. Only FROM_ROOM_LIST_REWARD can turn on the
     * reward flow, and the source also picks the analytics start event.
     */
    public static final int FROM_WEB = 0; //从h5页面跳入
    public static final int FROM_ROOM_LIST = 1; //从普通房间列表跳入
    public static final int FROM_PUSH_ROOM = 2; //从推币机房间跳入
    public static final int FROM_ROOM_LIST_REWARD = 3; //从普通房间列表跳入，老用户有奖励
    /**
     * Stays true only when initViews sees FROM_ROOM_LIST_REWARD, the per-user stored flag set, and
     * a stored reward above 0. In that case playback waits for the reward dialog, and deplane and
     * back report the outcome.
     */
    private boolean mShowPushGuideReward; //老用户跳过了新手引导没玩，给他发币引导。
    /**
     * Set when the reward dialog is dismissed. Together with mVideoPrepared it gates the first
     * play in checkPushCoinNext.
     */
    private boolean mShowPushGuideRewardCloseDialog;
    /**
     * Set in onPrepared for the pusher video. Preparation and dialog dismissal can arrive in
     * either order, so both call checkPushCoinNext and the later of the two starts the script.
     */
    private boolean mVideoPrepared;
    /**
     * From 2, the first MSG_PUSH_COIN leaves 1 and reschedules after 1000 ms. The second reaches
     * 0, drops any queued tick and clears isOutCoining.
     */
    private int coinAnimTime = 2; //提示，推币机金币动画执行2s
    /**
     * Remaining coin ticks: coinCountStep6 serves step 6 and coinCountStep7 serves every later
     * step. Each tick decrements before adding, so 2 gives two ticks and 22 gives twenty-two.
     * sumCoin therefore reaches 2*400 = 800 after step 6 and 800 + 22*400 = 9600 once the later
     * count runs out.
     */
    private int coinCountStep6 = 2;
    private int coinCountStep7 = 12 + 10;
    /**
     * Only MSG_PUSH_COIN_COUNT adds to it, 400 per tick. The value is shown in tv_push_integral
     * and in the completion dialog text.
     */
    private int sumCoin = 0; //提示，推币机累计的金币
    /**
     * Full-screen guide layer. Each step picks its cut-out either by mode number through
     * setPushGuideMargin or by passing a button's window position and size.
     */
    private PushGuideShadowLayout shadowLayout;//覆盖一层透明的引导层
    /**
     * Shown between steps while the script waits for a tap, and hidden when a highlighted button
     * is pressed. At step 10 shadowLayout takes its place.
     */
    private View view_shadow_bg; //覆盖一层引导框架，提示点击按钮

    /**
     * Screen position of the integral header icon. addCoinAnim reads it once, so every coin flies
     * to the same point.
     */
    private int[] mIntegralPos;

    /**
     * Repeating hand animators, cancelled when the guide finishes.
     */
    private final List<ObjectAnimator> mHandAnimators = new ArrayList<>();

    /**
     * Only the first entry is read in this class: the doll video's first MSG_NORMAL fires
     * timeDoll[0] = 1 ms after prepare.
     */
    private int[] timeDoll = {1, 0, 1500, 2800, 2000, 2000, 6000};
    /**
     * Guide step, 0 until the first MSG_NORMAL. For the pusher the usual order is: 1 start, then
     * wiper (still 1), 2 single push, 3 spin, set to 4 and then 5 ten push, 6 first coins, 7
     * single push again, 8 more coins, 9 new-coins prompt, 10 deplane.
     */
    private int currentStep = 0;
    /**
     * TYPE_VIDEO_DOLL or TYPE_VIDEO_PUSHER. Only the pusher type sets up a video source here,
     * shows bubbles and runs the step script.
     */
    private int videoType = 1;
    private int fromWhere;
    private int jumpRoomLevel; //跳转房间等级

    /**
     * Set while a tapped push is playing the video. Single-push taps are ignored while it is set,
     * except at step 7; ten-push taps are always ignored while it is set. MSG_NORMAL and
     * MSG_PUSH_POP_START clear it.
     */
    private boolean isPlaying = false;
    /**
     * Set by startPlayingStatus once the mock game has started.
     */
    private boolean isStartGame = false;

    /**
     * Measured height of the main bubble. It is subtracted in showAsDropDown offsets to lift the
     * bubble above its anchor.
     */
    private int popupHeightPush;
    /**
     * Main bubble and a second bubble. initPopView builds both together, and finish dismisses
     * both.
     */
    private PopupWindow popupWindowPush;
    private PopupWindow popupWindowSecond;
    /**
     * Text and hand views inside each bubble. Steps show either the top or the bottom text and
     * swap the hand image and its gravity.
     */
    private TextView iv_top_tip;
    private TextView iv_bottom_tip;
    private TextView iv_top_tip_second;
    private TextView iv_bottom_tip_second;

    private ImageView iv_hand;
    private ImageView iv_hand_second;
    /**
     * Screen size read in initViews. It places bubbles by fractions of the height and fixes the
     * coin start point.
     */
    private int screenH;
    private int screenW;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Messages still queued after the activity starts finishing are dropped here, so they
            // never touch popups or views of a closing screen.
            if (mContext == null || mContext.isFinishing()) {
                return;
            }
            if (msg.what == MSG_NORMAL) {
                Log.v(TAG, "MSG_NORMAL====" + currentStep);
                // togglePlayStatus flips the video between playing and paused. Every step relies
                // on the state the previous step left: playing after a tap, paused while a prompt
                // waits.
                togglePlayStatus();
                currentStep++;
                isPlaying = false;
                // Step 10 cuts a hole in shadowLayout over the deplane button, using its window
                // position, and hides the plain backdrop.
                if (currentStep == 10) {
                    shadowLayout.setVisibility(View.VISIBLE);
                    int[] location = new int[2];
                    stv_push_deplane.getLocationInWindow(location);
                    shadowLayout.setPushGuideMargin(location[0],
                            location[1], stv_push_deplane.getWidth(), stv_push_deplane.getHeight());
                    view_shadow_bg.setVisibility(View.GONE);
                } else {
                    view_shadow_bg.setVisibility(View.VISIBLE);
                }
                setBackFilter(false);
                showPopLocation();
            } else if (msg.what == MSG_PUSH_POP) {
                Log.v(TAG, "MSG_PUSH_POP====" + currentStep);
                if (popupWindowPush != null) {
                    popupWindowPush.dismiss();
                }
                currentStep++;
                showPopLocation();
            } else if (msg.what == MSG_PUSH_POP_WAIT) {
                Log.v(TAG, "MSG_PUSH_POP_WAITE====" + currentStep);
                // Step 1 arrives here from the wiper prompt, 3000 ms after MSG_PUSH_POP_START, and
                // then waits up to 6000 ms for a wiper tap.
                if (currentStep == 1) {
                    //添加点击事件，确认是否播放声音
                    handler.sendEmptyMessageDelayed(MSG_PUSH_WAIT_SOUND_OR_CLICK, 6000);
                } else {
                    if (popupWindowPush != null) {
                        popupWindowPush.dismiss();
                    }
                    shadowLayout.setVisibility(View.GONE);
                    // Step 3 jumps straight to 4, so the next MSG_NORMAL lands on 5 (ten push).
                    // The click resumes the paused video for 1100 ms, and MSG_NORMAL then pauses
                    // it again.
                    if (currentStep == 3) {
                        currentStep = MSG_PUSH_WAIT_SOUND_OR_CLICK;
                        try {
                            videoView.getStartButton().performClick();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        shadowLayout.setVisibility(View.GONE);
                        handler.sendEmptyMessageDelayed(MSG_NORMAL, 1100);
                    } else if (currentStep == PUSH_STEP_GET_REWARD) {
                        handler.sendEmptyMessageDelayed(MSG_NORMAL, 5200);
                    } else if (currentStep == PUSH_STEP_GET_REWARD_ED) {
                        handler.sendEmptyMessageDelayed(MSG_PUSH_POP, 3000);
                    } else if (currentStep == 9) {
                        //最后一步引导，显示按钮，不覆盖引导层
                        ll_push_opt.setVisibility(View.VISIBLE);
                        if (popupWindowSecond != null) {
                            popupWindowSecond.dismiss();
                        }
                        handler.sendEmptyMessageDelayed(MSG_NORMAL, 2500);
                    }
                }
            } else if (msg.what == MSG_PUSH_POP_START) {
                // Sent 1200 ms after the start tap. It pauses the video and opens the wiper prompt
                // with cut-out mode 4, leaving currentStep at 1 so that MSG_PUSH_POP_WAIT takes
                // its step 1 branch.
                Log.v(TAG, "MSG_PUSH_POP_START===");
                togglePlayStatus();
                isPlaying = false;
                shadowLayout.setVisibility(View.VISIBLE);
                shadowLayout.setPushGuideMargin(4);
                showPopWiper();
                handler.sendEmptyMessageDelayed(MSG_PUSH_POP_WAIT, 3000);
            } else if (msg.what == MSG_PUSH_COIN) {
                coinAnimTime--;
                if (coinAnimTime == 0) {
                    handler.removeMessages(MSG_PUSH_COIN);
                    isOutCoining = false;
                } else {
                    handler.sendEmptyMessageDelayed(MSG_PUSH_COIN, 1000);
                }
            } else if (msg.what == MSG_PUSH_COIN_COUNT) {
                //累计金币
                int count = -1;
                // Step 6 draws from coinCountStep6 at 800 ms intervals; any other step draws from
                // coinCountStep7 at 600 ms. Once the counter is 0, count stays -1, no next tick is
                // scheduled and the loop ends. Example at step 6: 2 to 1 adds 400, 1 to 0 adds
                // 400, and the third message finds 0 and stops.
                if (currentStep == PUSH_STEP_GET_REWARD) {
                    if (coinCountStep6 > 0) {
                        coinCountStep6--;
                        count = coinCountStep6;
                    }
                } else {
                    if (coinCountStep7 > 0) {
                        coinCountStep7--;
                        count = coinCountStep7;
                    }
                }
                if (count != -1) {
                    sumCoin += 400;
                    tv_push_integral.setText("+" + sumCoin);
                    // With a count of 10 the coin only flies. A count of 1 would also run
                    // balanceAnim when the flight ends.
                    addCoinAnim(10);//添加推币金币移动动画
                    int time = 600;
                    if (currentStep == PUSH_STEP_GET_REWARD) {
                        time = 800;
                    }
                    handler.sendEmptyMessageDelayed(MSG_PUSH_COIN_COUNT, time);
                }
            } else if (msg.what == MSG_PUSH_WAIT_SOUND_OR_CLICK) {
                //6秒内没有点击，当作设置了有声音操作
                if (currentStep == 1) {
                    if (popupWindowSecond != null) {
                        popupWindowSecond.dismiss();
                    }
                    if (popupWindowPush != null) {
                        popupWindowPush.dismiss();
                    }
                    shadowLayout.setVisibility(View.GONE);
                    fl_wiper_highlight.setVisibility(View.INVISIBLE);
                    togglePlayStatus();
                    handler.sendEmptyMessageDelayed(MSG_NORMAL, 1000);
                }
            }
        }
    };

    /**
     * Opens the guide as if from the room list, with the default push jump level.
     */
    public static void start(Context context, int videoType) {
        start(context, videoType, CommUtils.comPushJumpLevel, FROM_ROOM_LIST);
    }

    /**
     * fromWhere comes before videoType here, the reverse of the four-argument overload it forwards
     * to.
     */
    public static void start(Context context, int fromWhere, int videoType) {
        start(context, videoType, CommUtils.comPushJumpLevel, fromWhere);
    }

    /**
     * Packs the three values as extras; initViews reads them back with defaults TYPE_VIDEO_DOLL,
     * FROM_WEB and level 0.
     */
    public static void start(Context context, int videoType, int jumpRoomLevel, int fromWhere) {
        Intent starter = new Intent(context, NewUserVideoPlayerAct.class);
        starter.putExtra("videoType", videoType);
        starter.putExtra("jumpRoomLevel", jumpRoomLevel);
        starter.putExtra("fromWhere", fromWhere);
        context.startActivity(starter);
    }

    @Override
    protected boolean needBGM() {
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Global GSY player settings are applied before the layout is inflated and before play
        // starts: a full-screen show type, the system player core, raw playback for the res/raw
        // source, and muted video. The muting leaves only the app's own BGM and voice clips
        // audible.
        GSYVideoType.setShowType(-4); //适配全屏
        PlayerFactory.setPlayManager(SystemPlayerManager.class);//系统内核模式
        GSYVideoManager.instance().enableRawPlay(ApplicationEntrance.getInstance());//开启无缓存预加载
        GSYVideoManager.instance().setNeedMute(true);//设置静音

        setContentView(R.layout.act_new_user_video_player);
    }

    @Override
    protected void initViews() {
        // Extras fall back to the doll video, the web source and level 0 when missing.
        videoType = getIntent().getIntExtra("videoType", TYPE_VIDEO_DOLL);
        fromWhere = getIntent().getIntExtra("fromWhere", FROM_WEB);
        jumpRoomLevel = getIntent().getIntExtra("jumpRoomLevel", 0);
        view_shadow_bg = findViewById(R.id.view_shadow_bg);
        mViewIntegralHead = findViewById(R.id.img_integral_head);
        shadowLayout = findViewById(R.id.shadowLayout);
        stv_jump = findViewById(R.id.stv_jump);
        videoView = findViewById(R.id.videoView);
        civ_user_header = findViewById(R.id.civ_user_header);
        tv_name = findViewById(R.id.tv_name);
        tv_play_state = findViewById(R.id.tv_play_state);
        fl_play_time = findViewById(R.id.fl_play_time);
        progress_time = findViewById(R.id.progress_time);
        tv_time = findViewById(R.id.tv_time);
        tv_push_integral = findViewById(R.id.tv_push_integral);
        rl_header = findViewById(R.id.rl_header);
        fl_push_deplane = findViewById(R.id.fl_push_deplane);
        ll_push_start = findViewById(R.id.ll_push_start);
        ll_push_opt = findViewById(R.id.ll_push_opt);
        ll_push_opt_highlight = findViewById(R.id.ll_push_opt_highlight);
        ll_push_start_highlight = findViewById(R.id.ll_push_start_highlight);
        iv_push_start_highlight = findViewById(R.id.iv_push_start_highlight);
        fl_push_one_highlight = findViewById(R.id.fl_push_one_highlight);

        fl_push_ten_highlight = findViewById(R.id.fl_push_ten_highlight);
        fl_wiper_highlight = findViewById(R.id.fl_wiper_highlight);
        stv_push_deplane = findViewById(R.id.stv_push_deplane);
        tv_one_amount = findViewById(R.id.tv_one_amount);
        tv_ten_amount = findViewById(R.id.tv_ten_amount);
        tv_push_amount = findViewById(R.id.tv_push_amount);
        tv_push_opt_amount = findViewById(R.id.tv_push_opt_amount);
        stv_integral_amount = findViewById(R.id.stv_integral_amount);
        stv_coin_amount = findViewById(R.id.stv_coin_amount);
        tv_look_user = findViewById(R.id.tv_look_user);
        tv_one = findViewById(R.id.tv_one);
        tv_ten = findViewById(R.id.tv_ten);

        // Fixed display values fill the mock room UI. None of them affects the script.
        tv_look_user.setText(mContext.getString(R.string.room_people_look_count_input, 17));
        tv_one_amount.setText(getString(R.string.room_push_coin_input, 20));
        tv_ten_amount.setText(getString(R.string.room_push_coin_input, 200));
        tv_push_amount.setText(getString(R.string.room_push_coin_count_input, 20));
        tv_push_opt_amount.setText(CoinUtils.getMaxShowCoinStr("39994000"));
        stv_integral_amount.setText(CoinUtils.getMaxShowCoinStr("39994000"));
        stv_coin_amount.setText(CoinUtils.getMaxShowCoinStr("39994000"));

        // Tags name the step at which a push tap counts. The single push is accepted at step 2,
        // and showPopLocation retags it to 7 later.
        fl_push_one_highlight.setTag(2 + "");
        fl_push_ten_highlight.setTag(3 + "");
        tv_one.setText(mContext.getString(R.string.room_push_count_input, 1));
        tv_ten.setText(mContext.getString(R.string.room_push_count_input, 10));
        screenW = SystemUtil.getScreenWidth(mContext);
        screenH = SystemUtil.getScreenHeight(mContext);
        // Only the pusher guide marks itself as played for this user and loads the bundled video.
        // It also moves the header, close and skip views below the status bar: status bar height
        // plus 15, 19 and 15 dp.
        if (videoType == TYPE_VIDEO_PUSHER) {
            SPUtil.setBoolean(mContext, UserUtils.getKeyAppendUserID("SP_KEY_PUSH_GUIDE_PLAYED"), true);
            String source = "android.resource://" + getPackageName() + "/" + R.raw.video_push_coin;
            videoView.setUp(source, true, "");
            View iv_close = findViewById(R.id.iv_close);
            int statusBarHeight = StatusBarUtil.getStatusBarHeight(mContext);
            ((ViewGroup.MarginLayoutParams) rl_header.getLayoutParams()).topMargin = statusBarHeight + DensityUtils.dp2px(15);
            ((ViewGroup.MarginLayoutParams) iv_close.getLayoutParams()).topMargin = statusBarHeight + DensityUtils.dp2px(19);
            ((ViewGroup.MarginLayoutParams) stv_jump.getLayoutParams()).topMargin = statusBarHeight + DensityUtils.dp2px(15);
        }
        // Listeners are attached before startPlay at the end of this method, so the player's
        // onPrepared callback is already registered when playback begins.
        initListener();
        //老用户跳过了新手引导没玩，给他发币引导。
        mShowPushGuideReward = SPUtil.getBoolean(NewUserVideoPlayerAct.this, UserUtils.getKeyAppendUserID("SP_IS_NEW_REWARD_USER_PUSH_GUIDE"), false);
        // A missing flag reads as false. The stored reward amount also fills the dialog message
        // and the completion text.
        int reward = SPUtil.getInt(mContext, "SP_INT_REWARD_USER_PUSH_GUIDE");
        // When any condition fails, the stored per-user flag is also cleared and the plain flow
        // runs.
        if (fromWhere != FROM_ROOM_LIST_REWARD || !mShowPushGuideReward || reward <= 0) { //只有房间列表的老用户有引导奖励
            SPUtil.setBoolean(NewUserVideoPlayerAct.this, UserUtils.getKeyAppendUserID("SP_IS_NEW_REWARD_USER_PUSH_GUIDE"), false);
            mShowPushGuideReward = false;
        } else {
            mShowPushGuideReward = true;
            // The positive button's handler is empty. The dismiss listener does the work, and
            // since the dialog is shown before startPlay the video may prepare while it is still
            // open.
            Dialog dialog = new CommonDialog.Builder(mContext)
                    .setTitle(mContext.getString(R.string.push_guide_reward))
                    .setMessage(mContext.getString(R.string.push_guide_reward_content, reward))
                    .setPositiveButton(mContext.getString(R.string.push_guide_reward_ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).create();
            dialog.show();
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Clears the stored flag and records the close. checkPushCoinNext then starts
                    // the video if it is already prepared.
                    SPUtil.setBoolean(mContext, UserUtils.getKeyAppendUserID("SP_IS_NEW_REWARD_USER_PUSH_GUIDE"), false);
                    mShowPushGuideRewardCloseDialog = true;
                    checkPushCoinNext();
                }
            });
        }
        startPlay();
    }

    /**
     * Starts the video and picks the BGM by type: bgm_1 for the doll guide, bgm_coin otherwise.
     */
    private void startPlay() {
        videoView.startPlayLogic();
        if (videoType == TYPE_VIDEO_DOLL) {
            MediaController.getInstance().playBGMMusic(mContext, R.raw.bgm_1);
        } else {
            MediaController.getInstance().playBGMMusic(mContext, R.raw.bgm_coin);
        }
    }

    private void initListener() {
        stv_jump.setOnClickListener(clickListener);
        iv_push_start_highlight.setOnClickListener(clickListener);
        fl_push_one_highlight.setOnClickListener(clickListener);
        fl_push_ten_highlight.setOnClickListener(clickListener);
        stv_push_deplane.setOnClickListener(clickListener);
        fl_wiper_highlight.setOnClickListener(clickListener);

        videoView.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onPrepared(String url, Object... objects) {
                // Doll: clears the background and sends MSG_NORMAL after timeDoll[0].
                // showPopLocation returns without showing anything for this type.
                if (videoType == TYPE_VIDEO_DOLL) {
                    videoView.setBackgroundColor(Color.TRANSPARENT);
                    setBackFilter(false);
                    showPopLocation();
                    handler.sendEmptyMessageDelayed(MSG_NORMAL, timeDoll[0]);
                } else {
                    // Pusher: records readiness and lets checkPushCoinNext decide whether to start
                    // the script now or wait for the reward dialog.
                    mVideoPrepared = true;
                    videoView.setBackgroundColor(Color.TRANSPARENT);
                    checkPushCoinNext();
                }
            }
        });
    }

    /**
     * Reward mode has three cases. With the dialog closed and the video prepared, it starts the
     * video and step 1 follows 400 ms later. With the dialog still open, the freshly prepared
     * video is paused 100 ms later. Before prepare nothing happens, because onPrepared calls
     * again. Outside reward mode MSG_NORMAL simply follows 600 ms after prepare and pauses the
     * auto-started video at step 1.
     */
    private void checkPushCoinNext() {
        if (mShowPushGuideReward) {//推币机的老用户奖励弹框,放到弹框结束则视频才播放
            if (mShowPushGuideRewardCloseDialog && mVideoPrepared) {
                // 点了确定,则播放视频
                videoView.getGSYVideoManager().start();
                handler.sendEmptyMessageDelayed(MSG_NORMAL, 400);
            } else if (mVideoPrepared) {
                videoView.postDelayed(() -> {
                    // 展示弹框前暂停一下
                    videoView.getGSYVideoManager().pause();
                }, 100);
            }
        } else {
            handler.sendEmptyMessageDelayed(MSG_NORMAL, 600);
        }
    }

    /**
     * Clicks the player's start button, which pauses a playing video and resumes a paused one.
     * Exceptions are only printed, so the script carries on.
     */
    private void togglePlayStatus() {
        try {
            videoView.getStartButton().performClick();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cleared when MSG_PUSH_COIN counts coinAnimTime down to 0.
     */
    public boolean isOutCoining;
    /**
     * Header icon whose screen position is the target of every flying coin.
     */
    private View mViewIntegralHead;

    /**
     * Flies a 15 dp coin icon from 90 dp above the bottom centre to the cached header position
     * over 800 ms, then removes it. The views are added to the activity's content layout so they
     * draw over the guide.
     */
    public void addCoinAnim(int count) {
        // 两次要位置必须相同, 故获取一次缓存
        if (mIntegralPos == null) {
            mIntegralPos = new int[2];
            mViewIntegralHead.getLocationOnScreen(mIntegralPos);
        }
        ImageView imageView = new ImageView(mContext);
        imageView.setImageDrawable(ContextCompat.getDrawable(mContext,
                R.drawable.integral));

        final int size = DensityUtils.dp2px(15);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size, size);
        int topMarginBottom = DensityUtils.dp2px(90);
        // Margins subtract the target position, and the translation adds it back, so the coin ends
        // at the target. Example at 1080x1920 px, density 3, target (36,200): size 45 and 90 dp =
        // 270. marginLeft = 540-22-36 = 482 and marginTop = 1920-270-45-200 = 1405. The
        // translation is (-446,-1205).
        int marginTop = screenH - topMarginBottom - size - mIntegralPos[1];
        int marginLeft = screenW / 2 - size / 2 - mIntegralPos[0];
        lp.topMargin = marginTop;
        lp.leftMargin = marginLeft;
        ViewGroup contentView = getWindow().getDecorView().findViewById(android.R.id.content);
        contentView.addView(imageView, lp);
        ObjectAnimator transX = ObjectAnimator.ofFloat(imageView, View.TRANSLATION_X, 0,
                mIntegralPos[0] - marginLeft);
        ObjectAnimator transY = ObjectAnimator.ofFloat(imageView, View.TRANSLATION_Y, 0,
                mIntegralPos[1] - marginTop);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(transX, transY);
        animatorSet.setDuration(800);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                ActivityUtils.safeRemoveViewInAnim(imageView);
                // balanceAnim runs only for a count of 1, after the coin has landed.
                if (count == 1) {
                    balanceAnim(sumCoin);
                }
            }
        });
        animatorSet.start();
    }

    /**
     * Fades a 10 sp bold label in at (12 dp, 76 dp) while it rises 15 dp over 1000 ms, then writes
     * "+total" into tv_push_integral and removes the label. The parameter shadows the field, so
     * the text shows the total at call time.
     */
    private void balanceAnim(int sumCoin) {
        TextView stvCoinView = new TextView(mContext);
        FontsUtils.getInstance(mContext).setTextViewTypeface(stvCoinView, 0);
        stvCoinView.setTextSize(10);
        stvCoinView.setTextColor(ContextCompat.getColor(mContext, R.color.color_FF00FF));
        ViewHelper.setTextBold(stvCoinView, true);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = DensityUtils.dp2px(76);
        lp.leftMargin = DensityUtils.dp2px(12);
        ViewGroup contentView = getWindow().getDecorView().findViewById(android.R.id.content);
        contentView.addView(stvCoinView, lp);
        int translationY = -DensityUtils.dp2px(15);
        ObjectAnimator transY = ObjectAnimator.ofFloat(stvCoinView, View.TRANSLATION_Y, 0,
                translationY);
        ObjectAnimator alaph = ObjectAnimator.ofFloat(stvCoinView, View.ALPHA, 0,
                1);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(alaph, transY);
        animatorSet.setDuration(1000);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                tv_push_integral.setText("+" + sumCoin);
                ActivityUtils.safeRemoveViewInAnim(stvCoinView);
            }
        });
        animatorSet.start();
    }

    private int getCurrentCoin() {
        String s = "";
        if (!isStartGame) {
            return 0;
        }
        if (TextUtils.isEmpty(s)) {
            return 0;
        }
        return 0;
    }

    /**
     * 暂停当前音乐和震动
     */
    private void pauseActionMediaPlay() {
        MediaController.getInstance().pauseActionMediaPlay();
    }

    /**
     * 下机操作
     *
     * @param isJump 是否跳过
     */
    private void deplane(final boolean isJump, boolean isGetReward) {
        // Before step 10 only a skip may finish; a deplane tap earlier is ignored.
        if (currentStep != 10 && !isJump) { //还没引导完
            return;
        }
        // In reward mode the server is told whether the reward was claimed. A skip always passes
        // false and reports 0.
        if (mShowPushGuideReward) {
            recordPushGuideGetReward(isGetReward); //记录是否完成引导并点击了领取下机
        }
        SparklingDialogBean bean = new SparklingDialogBean();
        bean.resCenter = (R.drawable.doll_catch_success);
        bean.resTitle = (R.drawable.push_guide_complete);
        bean.resGradient = (R.drawable.doll_catch_success_bg);
        // The reward text takes sumCoin and the stored reward amount; the plain text takes only
        // sumCoin, for example 9600 after a full run.
        if (isGetReward) {
            bean.textCenter = (getString(R.string.push_guide_reward_complete, sumCoin, SPUtil.getInt(mContext, "SP_INT_REWARD_USER_PUSH_GUIDE")));
            bean.textCenterSize = (14);
        } else {
            bean.textCenterSize = (16);
            bean.textCenter = (getString(R.string.push_coin_mun_guide, String.valueOf(sumCoin)));
        }
        bean.resCircle = (R.drawable.dialog_new_user_reward_bg_push);
        bean.rightBtnStr = (getString(R.string.common_confirm));
        // Square image 180/375 of the screen width: a 1080 px wide screen gives 1080*180/375 = 518
        // px.
        int imgWidth = (int) (SystemUtil.getScreenWidth(ApplicationEntrance.getInstance()) * 180f / 375);
        bean.imgCenterParams = (new ConstraintLayout.LayoutParams(imgWidth, imgWidth));
        bean.imgCenterParams.topToTop = (R.id.img_base_gradient);
        bean.imgCenterParams.topMargin = (DensityUtils.dp2px(28));
        bean.imgCenterParams.startToStart = (ConstraintLayout.LayoutParams.PARENT_ID);
        bean.imgCenterParams.endToEnd = (ConstraintLayout.LayoutParams.PARENT_ID);
        bean.imgGradientRatio = ("375:252");
        bean.rightClickListener = (new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Skips send no start event. The event sent depends on whether the guide was
                // opened from the web or the room list, or from a push room.
                if (!isJump) {
                    if (fromWhere == FROM_ROOM_LIST || fromWhere == FROM_WEB || fromWhere == FROM_ROOM_LIST_REWARD) {
                        BuriedPointUtils.dozer_guide_video_gamestart();
                    } else {
                        BuriedPointUtils.dozer_mathod_video_gamestart();
                    }
                }
                // A push-room caller only gets the guide closed. Every other caller is sent into a
                // push room at jumpRoomLevel.
                if (fromWhere != FROM_PUSH_ROOM) {
                    UserServerAPI.intoRoomWay = 13;
                    CommUtils.pushRoomJump(mContext, jumpRoomLevel, new GrabDollApi.GrabDollCallback2() {
                        @Override
                        public void onFailed(String s) {
                            finish();
                        }

                        @Override
                        public void onSuccess(String jsonString) {
                            // A failed request, or a response whose parsed data is null, finishes
                            // the guide without opening a room.
                            RoomDetailEntity roomDetailEntity = new Gson().fromJson(jsonString, RoomDetailEntity.class);
                            if (roomDetailEntity != null && roomDetailEntity.data != null) {
                                GrabDollApi.getVideosConfig(mContext, roomDetailEntity.data.machineId, new Handler.Callback() {
                                    @Override
                                    public boolean handleMessage(Message msg) {
                                        // The room data is updated from the video-config message
                                        // before the detail intent is built. The room is opened
                                        // and the guide finished only if the activity is still
                                        // alive, and a null intent still finishes.
                                        roomDetailEntity.data.processWebrtcMessage(msg);
                                        if (ActivityUtils.checkNoFinish(mContext)) {
                                            CommUtils.initVideoConfig(roomDetailEntity.data.videoConfig);
                                            Intent intent = CommUtils.grabDollDetailIntent(mContext, roomDetailEntity.data);
                                            if (intent != null) {
                                                intent.putExtra("jumpTip", true);
                                                startActivity(intent);
                                            }
                                            finish();
                                        }
                                        return false;
                                    }
                                });
                            } else {
                                finish();
                            }
                        }
                    });
                } else {
                    finish();
                }
            }
        });
        DialogUtils.showSparklingDialog(mContext, bean);
    }

    /**
     * Switches the mock room to its playing look: the user's own name and portrait, a yellow
     * playing label, the operation panel instead of the start panel, a 58 dp header, the countdown
     * bar, the deplane button, and a "+0" total.
     */
    public void startPlayingStatus(int time) {
        isStartGame = true;
        tv_name.setText(UserUtils.getNickName(mContext));
        civ_user_header.setImage(UserUtils.getPortrait(mContext));
        tv_play_state.setText(R.string.room_playing_point);
        tv_play_state.setTextColor(Color.parseColor("#fffee202"));
        ll_push_start_highlight.setVisibility(View.GONE);
        ll_push_start.setVisibility(View.GONE);
        ll_push_opt.setVisibility(View.VISIBLE);
        rl_header.getLayoutParams().height = DensityUtils.dp2px(58);
        fl_play_time.setVisibility(View.VISIBLE);
        // The countdown bar uses a fixed scale of 60 with 59 shown; nothing ticks it down.
        progress_time.setMax(60);
        progress_time.setProgress(60 - 1);
        tv_time.setText(String.valueOf(60 - 1));
        fl_push_deplane.setVisibility(View.VISIBLE);
        tv_push_integral.setText("+0");
    }

    /**
     * Shows the prompt for currentStep. Each step plays its voice clip, reveals the matching
     * highlight and places the main bubble, and some steps also set the cut-out and schedule the
     * next message. Returns if the activity is finishing, and shows nothing for the doll type.
     */
    private void showPopLocation() {
        if (!ActivityUtils.checkNoFinish(this)) {
            return;
        }
        if (videoType == TYPE_VIDEO_PUSHER) {
            // Builds both bubbles on first use, so every branch below can use them without null
            // checks.
            initPopView();
            Log.v(TAG, "popupWindowPush====" + currentStep);
            if (currentStep == 1) {
                MediaController.getInstance().playActionMediaMusic(mContext, R.raw.push_guide_start_play);
                ll_push_start_highlight.setVisibility(View.VISIBLE);
                // A dropdown normally hangs below the anchor. Lifting it by the anchor height plus
                // the bubble height, less 10 dp, puts its bottom 10 dp inside the anchor's top.
                // Example: anchor 150 px, bubble 300 px, 10 dp = 30 px gives yoff -420.
                popupWindowPush.showAsDropDown(iv_push_start_highlight, -iv_push_start_highlight.getWidth(),
                        -iv_push_start_highlight.getHeight() - popupHeightPush + DensityUtils.dp2px(mContext, 10));
            } else if (currentStep == 2) {
                MediaController.getInstance().playActionMediaMusic(mContext, R.raw.push_guide_once);
                fl_push_one_highlight.setVisibility(View.VISIBLE);
                iv_hand.setImageResource(R.drawable.img_guide_push_down_left);
                ((LinearLayout.LayoutParams) iv_hand.getLayoutParams()).gravity = Gravity.START;

                iv_top_tip.setText(R.string.push_guide_once);
                popupWindowPush.showAsDropDown(fl_push_one_highlight, fl_push_one_highlight.getWidth() / 2,
                        -fl_push_one_highlight.getHeight() - popupHeightPush + DensityUtils.dp2px(mContext, 10));
            } else if (currentStep == 4 || currentStep == 5) {
                MediaController.getInstance().playActionMediaMusic(mContext, R.raw.push_guide_ten);
                fl_push_ten_highlight.setVisibility(View.VISIBLE);
                iv_top_tip.setVisibility(View.VISIBLE);
                iv_bottom_tip.setVisibility(View.GONE);
                ((LinearLayout.LayoutParams) iv_hand.getLayoutParams()).gravity = Gravity.END;
                iv_hand.setImageResource(R.drawable.user_guide_doll_hand);
                iv_top_tip.setText(R.string.push_guide_ten);
                // The negative x offset of the button width plus 20 dp puts the bubble to the left
                // of the ten-push button.
                popupWindowPush.showAsDropDown(fl_push_ten_highlight,
                        -fl_push_ten_highlight.getWidth() - DensityUtils.dp2px(mContext, 20),
                        -fl_push_ten_highlight.getHeight() - popupHeightPush + DensityUtils.dp2px(mContext, 10));
            } else if (currentStep == 3) {
                MediaController.getInstance().playActionMediaMusic(mContext, R.raw.push_guide_spin);
                // Bubble top at 405/762 of the screen height: 1920 px gives 1920*405/762 = 1020
                // px. Horizontally it is centred on the measured text width.
                int buttomMargin = screenH * 405 / 762;
                iv_top_tip.setVisibility(View.GONE);
                iv_bottom_tip.setVisibility(View.VISIBLE);
                iv_bottom_tip.setText(R.string.push_guide_spin);
                iv_hand.setImageResource(R.drawable.img_guide_push_up_right);
                ((LinearLayout.LayoutParams) iv_hand.getLayoutParams()).gravity = Gravity.CENTER_HORIZONTAL;
                popupWindowPush.showAtLocation(videoView, Gravity.NO_GRAVITY,
                        (screenW / 2 - InputUtils.measureTextWidth(iv_bottom_tip) / 2), buttomMargin);
                shadowLayout.setVisibility(View.VISIBLE);
                shadowLayout.setPushGuideMargin(2);
                // Pauses the video left playing by the single push and ends the step with
                // MSG_PUSH_POP_WAIT after 7000 ms.
                togglePlayStatus();
                handler.sendEmptyMessageDelayed(MSG_PUSH_POP_WAIT, 7000);
            } else if (currentStep == PUSH_STEP_GET_REWARD || currentStep == PUSH_STEP_GET_REWARD_ED) {
                int tip = 0;
                int buttomMargin = 0;
                if (currentStep == PUSH_STEP_GET_REWARD) {
                    MediaController.getInstance().playActionMediaMusic(mContext, R.raw.push_guide_mary);
                    tip = R.string.push_guide_mary;
                    // Both steps place the bubble at 310/762 of the screen height, for example 781
                    // px on a 1920 px screen.
                    buttomMargin = screenH * 310 / 762;
                } else if (currentStep == PUSH_STEP_GET_REWARD_ED) {
                    MediaController.getInstance().playActionMediaMusic(mContext, R.raw.push_guide_coin);
                    tip = R.string.push_guide_coin;
                    buttomMargin = screenH * 310 / 762;
                }
                iv_top_tip.setVisibility(View.GONE);
                iv_bottom_tip.setVisibility(View.VISIBLE);
                iv_bottom_tip.setText(tip);
                ((LinearLayout.LayoutParams) iv_hand.getLayoutParams()).gravity = Gravity.CENTER_HORIZONTAL;
                iv_hand.setImageResource(R.drawable.img_guide_push_up_right);
                popupWindowPush.showAtLocation(videoView, Gravity.NO_GRAVITY,
                        (videoView.getWidth() / 2 - InputUtils.measureTextWidth(iv_bottom_tip) / 2), buttomMargin);
                shadowLayout.setVisibility(View.VISIBLE);
                shadowLayout.setPushGuideMargin(3);
                // Step 6 starts its two coin ticks and ends after 2000 ms. Step 8 starts the
                // 22-tick count and ends after 7000 ms, while ticks carry on past step 8.
                if (currentStep == PUSH_STEP_GET_REWARD) {
                    handler.sendEmptyMessageDelayed(MSG_PUSH_POP_WAIT, 2000);
                    handler.sendEmptyMessage(MSG_PUSH_COIN_COUNT);
                } else if (currentStep == PUSH_STEP_GET_REWARD_ED) {
                    handler.sendEmptyMessage(MSG_PUSH_COIN_COUNT);
                    handler.sendEmptyMessageDelayed(MSG_PUSH_POP_WAIT, 7000);
                }
            } else if (currentStep == PUSH_STEP_GET_REWARD_CLICK) {
                popupWindowPush.dismiss();
                fl_push_one_highlight.setTag(currentStep);
                int tip = R.string.push_guide_start;
                iv_top_tip.setVisibility(View.VISIBLE);
                iv_bottom_tip.setVisibility(View.GONE);
                iv_top_tip.setText(tip);
                ((LinearLayout.LayoutParams) iv_hand.getLayoutParams()).gravity = Gravity.START;
                iv_hand.setImageResource(R.drawable.img_guide_push_down_left);
                fl_push_one_highlight.setVisibility(View.VISIBLE);
                popupWindowPush.showAsDropDown(fl_push_one_highlight,
                        fl_push_one_highlight.getWidth() / 2,
                        -fl_push_one_highlight.getHeight() - popupHeightPush + DensityUtils.dp2px(mContext, 10));
            } else if (currentStep == 9) {
                // The main bubble goes below the deplane button, the operation panel is hidden,
                // and the second bubble is placed at 86% of the screen height. MSG_PUSH_POP_WAIT
                // after 3000 ms ends this step.
                MediaController.getInstance().playActionMediaMusic(mContext, R.raw.push_guide_out);
                iv_bottom_tip.setText(R.string.push_guide_push_reward);
                ((LinearLayout.LayoutParams) iv_hand.getLayoutParams()).gravity = Gravity.START;
                iv_hand.setImageResource(R.drawable.img_guide_push_up_left);
                popupWindowPush.showAsDropDown(stv_push_deplane, -DensityUtils.dp2px(mContext, 15), DensityUtils.dp2px(mContext, 5));

                handler.sendEmptyMessageDelayed(MSG_PUSH_POP_WAIT, 3000);
                //不需要点击覆盖层
                shadowLayout.setVisibility(View.VISIBLE);
                // The cut-out uses a fixed 16 dp left edge with the button's window y, width and
                // height.
                int[] location = new int[2];
                stv_push_deplane.getLocationInWindow(location);
                shadowLayout.setPushRewardShadow(DensityUtils.dp2px(16), location[1],
                        stv_push_deplane.getWidth(), stv_push_deplane.getHeight());
                //隐藏前面的按键
                ll_push_opt.setVisibility(View.GONE);
                //显示新领币的界面
                iv_top_tip_second.setVisibility(View.VISIBLE);
                iv_bottom_tip_second.setVisibility(View.GONE);
                iv_hand_second.setImageResource(R.drawable.img_guide_push_down_left);
                ((LinearLayout.LayoutParams) iv_hand_second.getLayoutParams()).gravity = Gravity.CENTER;
                iv_top_tip_second.setText(R.string.push_guide_out);
                //底部居中
                popupWindowSecond.showAtLocation(videoView, Gravity.NO_GRAVITY,
                        (videoView.getWidth() / 2 - InputUtils.measureTextWidth(iv_top_tip_second) / 2), (int) (screenH * 0.86f));
            } else if (currentStep == 10) {
                // Reuses the bubble layout from step 9 with new text, placed to the right of the
                // deplane button. The completion analytics event fires here.
                MediaController.getInstance().playActionMediaMusic(mContext, R.raw.push_guide_deplane);
                BuriedPointUtils.dozer_guide_su();
                iv_hand.setImageResource(R.drawable.img_guide_push_up_left);
                iv_bottom_tip.setText(R.string.push_guide_deplane);
                popupWindowPush.showAsDropDown(stv_push_deplane, stv_push_deplane.getWidth(), DensityUtils.dp2px(mContext, 5));
            }
        }
    }


    /**
     * Creates both bubble windows together, guarded by the first being null. They are not
     * focusable, so taps outside the bubbles still reach the highlighted buttons beneath.
     */
    private void initPopView() {

        //气泡的样式
        if (popupWindowPush == null) {
            View popuview = LayoutInflater.from(mContext).inflate(R.layout.layout_new_user_tip, null);
            iv_top_tip = popuview.findViewById(R.id.iv_top_tip);
            iv_bottom_tip = popuview.findViewById(R.id.iv_bottom_tip);
            iv_hand = popuview.findViewById(R.id.iv_hand);
            popupWindowPush = new PopupWindow(popuview, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindowPush.setFocusable(false);
            popupWindowPush.setOutsideTouchable(false);
            // Measuring with unspecified specs gives the bubble's natural height, which is needed
            // for the above-anchor offsets before it is ever shown.
            popuview.measure(0, 0);
            popupHeightPush = popuview.getMeasuredHeight();
            //气泡的样式
            View popuview2 = LayoutInflater.from(mContext).inflate(R.layout.layout_new_user_tip, null);
            iv_top_tip_second = popuview2.findViewById(R.id.iv_top_tip);
            iv_bottom_tip_second = popuview2.findViewById(R.id.iv_bottom_tip);
            iv_hand_second = popuview2.findViewById(R.id.iv_hand);
            popupWindowSecond = new PopupWindow(popuview2, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindowSecond.setFocusable(false);
            popupWindowSecond.setOutsideTouchable(false);
        }
    }

    /**
     * Runs on MSG_PUSH_POP_START. Starts the bounce on both hands, shows the wiper bubble above
     * its button, and places the second bubble at 8% of the screen height, starting from the
     * video's horizontal centre.
     */
    private void showPopWiper() {
        initPopView();
        startHandAnim(iv_hand);
        startHandAnim(iv_hand_second);

        MediaController.getInstance().playActionMediaMusic(mContext, R.raw.push_guide_wipe);
        fl_wiper_highlight.setVisibility(View.VISIBLE);

        iv_hand.setImageResource(R.drawable.img_guide_push_down_left);
        ((LinearLayout.LayoutParams) iv_hand.getLayoutParams()).gravity = Gravity.START;
        iv_top_tip.setText(R.string.push_guide_wipe);
        popupWindowPush.showAsDropDown(fl_wiper_highlight, fl_wiper_highlight.getWidth() / 2,
                -fl_wiper_highlight.getHeight() - popupHeightPush + DensityUtils.dp2px(mContext, 10));
        //第二个气泡 底部
        iv_top_tip_second.setVisibility(View.GONE);
        iv_bottom_tip_second.setVisibility(View.VISIBLE);
        iv_hand_second.setImageResource(R.drawable.img_guide_push_up_left);
        ((LinearLayout.LayoutParams) iv_hand_second.getLayoutParams()).gravity = Gravity.START;
        iv_bottom_tip_second.setText(R.string.room_push_wiper);
        popupWindowSecond.showAtLocation(videoView, Gravity.NO_GRAVITY,
                (videoView.getWidth() / 2), (int) (screenH * 0.08f));
    }

    /**
     * 手型指示动画
     */
    private void startHandAnim(View thumbnail_container) {
        ObjectAnimator animator =
                ObjectAnimator.ofFloat(thumbnail_container, "translationY", 0f, 15f, 0f);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setDuration(900);
        mHandAnimators.add(animator);
        animator.start();
    }

    /**
     * 点击事件
     */
    private OnSingleClickListener clickListener = new OnSingleClickListener() {
        @Override
        protected void onSingleClick(View v) {
            if (v.getId() == fl_push_one_highlight.getId()) {
                Log.v(TAG, "iv_push_single===" + currentStep);
                // At any step other than 7, a tap is ignored while the previous push is still
                // playing.
                if (isPlaying && currentStep != PUSH_STEP_GET_REWARD_CLICK) {
                    return;
                }
                pauseActionMediaPlay();
                fl_push_one_highlight.setVisibility(View.INVISIBLE);
                // The tap advances the script only when currentStep equals the button's tag (2,
                // later 7). Comparing both sides with String.valueOf lets a String tag and an
                // Integer tag both match.
                if (String.valueOf(currentStep).equals(String.valueOf(v.getTag()))) {
                    view_shadow_bg.setVisibility(View.GONE);
                    setBackFilter(true);
                    if (popupWindowPush != null) {
                        popupWindowPush.dismiss();
                    }
                    videoView.getStartButton().performClick();
                    isPlaying = true;
                    // At step 7 the video plays 15000 ms before MSG_PUSH_POP moves to step 8; at
                    // step 2 it plays 2000 ms before step 3.
                    if (currentStep == PUSH_STEP_GET_REWARD_CLICK) {
                        handler.sendEmptyMessageDelayed(MSG_PUSH_POP, 15000);
                    } else {
                        handler.sendEmptyMessageDelayed(MSG_PUSH_POP, 2000);
                    }

                }
            } else if (v.getId() == fl_push_ten_highlight.getId()) {
                Log.v(TAG, "iv_push_multi===" + currentStep);
                // The ten push is refused during a playing push, at the single-push step 2, and at
                // the final step 10.
                if (isPlaying || currentStep == 10 || currentStep == 2) {
                    return;
                }
                pauseActionMediaPlay();
                fl_push_ten_highlight.setVisibility(View.INVISIBLE);
                view_shadow_bg.setVisibility(View.GONE);
                setBackFilter(true);
                if (popupWindowPush != null) {
                    popupWindowPush.dismiss();
                }
                videoView.getStartButton().performClick();
                isPlaying = true;
                // Only at step 5 does the tap advance the script, through MSG_PUSH_POP after 2500
                // ms into step 6.
                if (currentStep == 5) {
                    handler.sendEmptyMessageDelayed(MSG_PUSH_POP, 2500);
                }
            } else if (v.getId() == stv_jump.getId()) {
                if (currentStep == 0) { // 播放起来才能下机
                    return;
                }
                if (videoType == TYPE_VIDEO_PUSHER) {
                    //跳过
                    BuriedPointUtils.dozer_guide_skip();
                    pauseActionMediaPlay();
                }
                setBackFilter(true);
                // Dropping every queued message stops the step script and the coin ticks before
                // the completion dialog appears.
                handler.removeCallbacksAndMessages(null);
                deplane(true, false);
            } else if (v.getId() == stv_push_deplane.getId()) {
                //出局
                deplane(false, mShowPushGuideReward && currentStep == 10);
            } else if (v.getId() == iv_push_start_highlight.getId()) {
                if (currentStep == 0) { // 播放起来才能开始
                    return;
                }
                //开始
                pauseActionMediaPlay();
                // Switches to the playing look and resumes the video that step 1's MSG_NORMAL
                // paused. MSG_PUSH_POP_START 1200 ms later pauses it again for the wiper prompt.
                startPlayingStatus(60);
                view_shadow_bg.setVisibility(View.GONE);
                setBackFilter(true);
                if (popupWindowPush != null) {
                    popupWindowPush.dismiss();
                }
                videoView.getStartButton().performClick();
                isPlaying = true;
                handler.sendEmptyMessageDelayed(MSG_PUSH_POP_START, 1200);
            } else if (v.getId() == fl_wiper_highlight.getId()) {
                // Counts only while the step 1 wiper timeout is pending. It is replaced by an
                // immediate message, so the timeout and the tap share one handler branch.
                if (currentStep == 1 && handler.hasMessages(MSG_PUSH_WAIT_SOUND_OR_CLICK)) {
                    pauseActionMediaPlay();
                    handler.removeMessages(MSG_PUSH_WAIT_SOUND_OR_CLICK);
                    handler.sendEmptyMessage(MSG_PUSH_WAIT_SOUND_OR_CLICK);
                }
            }
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        // App audio follows the lifecycle: paused here, resumed in onResume, stopped in onStop.
        MediaController.getInstance().pause();
        SystemUtil.getDeviceBrand();
    }


    @Override
    protected void onStop() {
        super.onStop();
        MediaController.getInstance().stop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MediaController.getInstance().resume();
    }

    /**
     * Values of videoType; TYPE_VIDEO_DOLL is also the default when the extra is missing.
     */
    public static final int TYPE_VIDEO_DOLL = 1;
    public static final int TYPE_VIDEO_PUSHER = 2;


    private void setBackFilter(boolean isEnd) {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After super runs, a back press in reward mode reports 0, but only once the reward dialog
        // has been closed.
        if (mShowPushGuideReward && mShowPushGuideRewardCloseDialog) {
            recordPushGuideGetReward(false); //记录是否退出
        }
    }

    @Override
    public void finish() {
        // Media is stopped before it is released. The popups are dismissed here so they are not
        // left attached to a closing window.
        MediaController.getInstance().stop();
        MediaController.getInstance().destroy();
        // Hand animators repeat forever, so each one is cancelled and the list cleared before the
        // window goes.
        for (ObjectAnimator handAnimator : mHandAnimators) {
            handAnimator.cancel();
        }
        mHandAnimators.clear();
        if (popupWindowPush != null) {
            popupWindowPush.dismiss();
        }
        if (popupWindowSecond != null) {
            popupWindowSecond.dismiss();
        }
        super.finish();
    }

    /**
     * Sends the user-ID params plus finishStatus "1" or "0" on the IO scheduler without waiting.
     * The response body is ignored.
     */
    private static void recordPushGuideGetReward(boolean isReward) {
        Map<String, String> map = ParamsUtils.getUserIDParams();
        map.put("finishStatus", isReward ? "1" : "0");
        HttpFactory.getHttpApi().clickPushGuideGetCoin(ApiConfig.getParamMap(ApplicationEntrance.getInstance(), map))
                .compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(new BaseSubscriber<ResponseBody>() {
                    @Override
                    protected void onDone(String providerJson) {

                    }
                });
    }
}
