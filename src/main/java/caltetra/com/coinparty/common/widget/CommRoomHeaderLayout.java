/*
 * Base header for a room screen: it shows the current player, a play timer with a final countdown,
 * an onlooker count with avatars and a network quality badge. Subclasses supply initView, which
 * runs inside the constructor; initHeadView binds the shared views by id. videoComplete starts the
 * live parts: it creates the HeaderHandler, polls onlookers every 5 seconds and starts a
 * background ping loop whose results come back through the handler to setNestState. Callers then
 * drive startPlayingStatus, setTimeCount and gameOver, and the handler ignores all messages once
 * the hosting BaseActivity is finishing.
 */
package caltetra.com.coinparty.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;

import java.util.Locale;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.base.BaseActivity;
import caltetra.com.coinparty.common.utils.ActivityUtils;
import caltetra.com.coinparty.common.utils.DensityUtils;
import caltetra.com.coinparty.common.utils.FontsUtils;
import caltetra.com.coinparty.common.utils.NumberUtils;
import caltetra.com.coinparty.common.utils.OnLookersUtils;
import caltetra.com.coinparty.common.utils.StringUtil;
import caltetra.com.coinparty.common.widget.textview.CommonShapeTextView;
import caltetra.com.coinparty.common.widget.toast.Toaster;
import caltetra.com.coinparty.modular.grabdoll.api.GrabDollApi;
import caltetra.com.coinparty.modular.grabdoll.entity.PlayingUserInfoEntity;
import caltetra.com.coinparty.modular.grabdoll.entity.RoomHumensAndPortraitEntity;
import caltetra.com.coinparty.modular.system.utils.TrafficUtil;
import caltetra.com.coinparty.modular.user.utils.UserUtils;
import caltetra.com.coinparty.weight.AvatarImageView;

/**
 *   房頭
 */
public abstract class CommRoomHeaderLayout extends FrameLayout {

    /**
     * Message codes for HeaderHandler: re-poll the onlookers, or apply a ping result carried in
     * msg.obj.
     */
    public static final int WHAT_ROOM_HUMAN = 2;
    public static final int WHAT_CHECK_NET = 3;
    /**
     * Created in videoComplete and null before that, so nothing that posts to it may run earlier.
     */
    protected HeaderHandler headerHandler;

    protected BaseActivity baseActivity;
    /**
     * mac, roomId and roomType are passed unchanged to every GrabDollApi request, and no request
     * is made unless roomId is positive.
     */
    protected String mac = "0";
    protected int roomId;
    protected int roomType;

    // Net state: 0 good, 1 normal, 2 weak
    protected int mCurrentNetState;
    /**
     * Last frame rate given to setCurrentFps. The default of 100 means only packet loss decides
     * the network state until a real value arrives.
     */
    private int currentFps = 100;
    /**
     * Upper bound checked by setTimeCount; it stays 0 until startPlayingStatus(int, int) sets it.
     */
    private int mGameTimeLimit;
    /**
     * Counts the low-network toasts shown; it is capped at 3 and never reset in this class.
     */
    protected int mNetLowTipCount;

    private View rl_header;
    private  View iv_close;
    private AvatarImageView civ_user_header;
    private TextView tv_name;
    private ImageView iv_user_level;
    private TextView tv_play_state;
    private CommonShapeTextView stv_net_state;
    private ImageView civ_user1;
    private ImageView civ_user2;
    private ImageView civ_user3;
    private TextView tv_look_user;
    private View fl_play_time;
    private ProgressBar progress_time;
    private TextView tv_time;
    private TextView tv_count_down_tip;
    /**
     * Optional. When set, getRoomHumans hands the onlooker views to it instead of filling them
     * directly.
     */
    private OnLookersUtils mOnLookersUtils;

    public void setOnLookersUtils(OnLookersUtils mOnLookersUtils) {
        this.mOnLookersUtils = mOnLookersUtils;
    }

    @SuppressLint("HandlerLeak")
    private class HeaderHandler extends Handler {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (baseActivity == null || baseActivity.isFinishing()) {
                return;
            }
            if (msg.what == WHAT_ROOM_HUMAN) {
                getRoomHumans();
            } else if (msg.what == WHAT_CHECK_NET) {
                Object obj = msg.obj;
                // A null obj leaves netStr null, which setNestState treats as zero loss.
                String netStr = null;
                if (obj != null) {
                    netStr = obj.toString();
                }
                setNestState(netStr);
            }
        }
    }

    public CommRoomHeaderLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The context must be a BaseActivity, or this cast throws. initView is called while this
        // constructor is still running, so a subclass's field initializers have not run yet.
        baseActivity = (BaseActivity) context;
        initView();
    }

    /**
     * Every display method uses these fields, so the views must be bound before any of those
     * methods is called.
     */
    protected void initHeadView() {
        iv_close  = findViewById(R.id.iv_close);
        rl_header = findViewById(R.id.rl_header);
        civ_user_header = findViewById(R.id.civ_user_header);
        tv_name = findViewById(R.id.tv_name);
        iv_user_level = findViewById(R.id.iv_user_level);
        tv_play_state = findViewById(R.id.tv_play_state);
        stv_net_state = findViewById(R.id.stv_net_state);
        civ_user1 = findViewById(R.id.civ_user1);
        civ_user2 = findViewById(R.id.civ_user2);
        civ_user3 = findViewById(R.id.civ_user3);
        tv_look_user = findViewById(R.id.tv_look_user);
        fl_play_time = findViewById(R.id.fl_play_time);
        progress_time = findViewById(R.id.progress_time);
        tv_time = findViewById(R.id.tv_time);
        tv_count_down_tip = findViewById(R.id.tv_count_down_tip);
        FontsUtils.getInstance(baseActivity).setTextViewTypeface(tv_time, 0);
        FontsUtils.getInstance(baseActivity).setTextViewTypeface(tv_count_down_tip, 0);
    }

    public abstract void initView();

    public void videoComplete(int roomId) {
        this.roomId = roomId;
        // The handler must exist before getRoomHumans and startPingThread, because both post to
        // it.
        headerHandler = new HeaderHandler();
        getRoomHumans();
        startPingThread();
        setTopMargin();
        // If the countdown tip is not inside this header, it is looked up in the whole activity
        // instead.
        if (tv_count_down_tip == null) {
            tv_count_down_tip = baseActivity.findViewById(R.id.tv_count_down_tip);
            FontsUtils.getInstance(baseActivity).setTextViewTypeface(tv_count_down_tip, 0);
        }
    }

    public void startPlayingStatus(int gameTimeLimit, int time) {
        // The playing state grows the header to 58 dp to fit the timer row; setTimeCount and
        // gameOver shrink it back to 40 dp.
        rl_header.getLayoutParams().height = DensityUtils.dp2px(58);
        fl_play_time.setVisibility(VISIBLE);
        mGameTimeLimit = gameTimeLimit;
        // A non-positive limit keeps the progress bar's previous max. A time outside 0..limit
        // leaves the progress untouched, though the text still shows the raw time without zero
        // padding.
        if (gameTimeLimit > 0) {
            progress_time.setMax(gameTimeLimit);
        }
        if (time >= 0 && time <= gameTimeLimit) {
            progress_time.setProgress(time);
        }
        tv_time.setText(String.valueOf(time));
        getPlayingUserInfo();
    }

    /**
     * This overload only refreshes the playing user and leaves the timer views as they are.
     */
    public void startPlayingStatus() {
        getPlayingUserInfo();
    }

    /**
     * With a limit of 30: 4 sets progress 4 and shows "04" plus the countdown tip "4"; 12 shows
     * "12" with the tip hidden; 31 or -1 hides the timer and shrinks the header. Before
     * startPlayingStatus(int, int) the limit is 0, so only a count of 0 is displayed.
     */
    public void setTimeCount(int timeCount) {
        if (timeCount < 0 || timeCount > mGameTimeLimit) {
            tv_count_down_tip.setVisibility(GONE);
            rl_header.getLayoutParams().height = DensityUtils.dp2px(40);
            fl_play_time.setVisibility(GONE);
        } else {
            progress_time.setProgress(timeCount);
            tv_time.setText(String.format(Locale.getDefault(), "%02d", timeCount));
            if (timeCount <= 5) {
                tv_count_down_tip.setVisibility(VISIBLE);
                tv_count_down_tip.setText(String.valueOf(timeCount));
            } else {
                tv_count_down_tip.setVisibility(GONE);
            }
        }
    }

    public void gameOver() {
        tv_count_down_tip.setVisibility(GONE);
        rl_header.getLayoutParams().height = DensityUtils.dp2px(40);
        fl_play_time.setVisibility(GONE);
        iv_user_level.setVisibility(GONE);
        civ_user_header.setVisibility(INVISIBLE);
        tvPlayingUserStatus(false);
    }

    public void setPlayingUserInfo(int userId, int userLevel, int effectLevelPortrait, String nickName, String portrait) {
        // A nickname that StringUtil.isEmpty rejects is replaced by an empty string before it
        // reaches the name view.
        if (StringUtil.isEmpty(nickName)) {
            nickName = "";
        }
        // With a level above 0, the level badge is shown and the name is shortened through
        // UserUtils.getShowUserName with 6; otherwise the full nickname is shown with no badge.
        if (userLevel > 0){
            iv_user_level.setVisibility(VISIBLE);
            iv_user_level.setImageDrawable(ContextCompat.getDrawable(baseActivity, UserUtils.getUserLogo(userLevel)));
            tv_name.setText(UserUtils.getShowUserName(nickName, 6));
        } else {
            iv_user_level.setVisibility(GONE);
            tv_name.setText(nickName);
        }
        civ_user_header.setVisibility(VISIBLE);
        civ_user_header.setImage(portrait, userLevel, effectLevelPortrait);
        // The avatar tap is bound to this user's id, passed as text.
        UserUtils.setUserHeadClick(civ_user_header, String.valueOf(userId));
        tvPlayingUserStatus(true);
    }

    /**
     * true changes only the status text and its colour. false also replaces the name with the
     * waiting text and hides the avatar and the level badge, clearing the whole player area.
     */
    public void tvPlayingUserStatus(boolean isPlaying) {
        if (isPlaying) {
            tv_play_state.setText(R.string.room_playing_point);
            tv_play_state.setTextColor(Color.parseColor("#fffee202"));
        } else {
            tv_play_state.setText(R.string.room_no_player_point);
            tv_name.setText(R.string.room_no_player_wait_point);
            tv_play_state.setTextColor(Color.parseColor("#ffffff"));
            civ_user_header.setVisibility(INVISIBLE);
            iv_user_level.setVisibility(GONE);
        }
    }

    private void fillPlayingUserData(String playingUserInfo) {
        Gson gson = new Gson();
        PlayingUserInfoEntity entity = gson.fromJson(playingUserInfo, PlayingUserInfoEntity.class);
        // Missing data, or a user id of 0 or less, leaves the header as it was, so a shown player
        // is not cleared here.
        if (entity == null || entity.data == null) {
            return;
        }
        PlayingUserInfoEntity.DataBean playingUserInfoData = entity.data;
        if (playingUserInfoData.userId > 0) {
            setPlayingUserInfo(playingUserInfoData.userId, playingUserInfoData.userLevel, playingUserInfoData.effectLevelPortrait, playingUserInfoData.nickName, playingUserInfoData.portrait);
        }
    }

    public void setCurrentFps(int currentFps) {
        this.currentFps = currentFps;
    }

    /**
     * Loops while ActivityUtils.checkNoFinish returns true. Each round pings through TrafficUtil
     * and posts element 1 of the result to the handler, so the UI updates on the handler's thread,
     * then sleeps 3 seconds. startPing must return at least two elements.
     */
    private void startPingThread() {
        new Thread() {
            @Override
            public void run() {
                while (ActivityUtils.checkNoFinish(baseActivity)) {
                    String[] ping = TrafficUtil.startPing();
                    Message message = new Message();
                    message.what = WHAT_CHECK_NET;
                    message.obj = ping[1];
                    headerHandler.sendMessage(message);
                    try {
                        Thread.sleep(3 * 1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }.start();
    }

    /**
     * Uses the stored state, so a tip can be raised without waiting for a new ping result.
     */
    protected void checkNetStateShowTip() {
        checkNetStateShowTip(mCurrentNetState, getSelfGaming());
    }

    /**
     * A toast appears only for the weak state (2) while the user is playing, and at most 3 toasts
     * are ever shown.
     */
    protected void checkNetStateShowTip(int netState, boolean self) {
        if (netState == 2 && self) {
            if (mNetLowTipCount < 3) {
                mNetLowTipCount++;
                Toaster.toast(R.string.room_net_low_tip);
            }
        }
    }

    /**
     * Always false here, so no low-network toast appears unless a subclass overrides this.
     */
    protected boolean getSelfGaming() {
        return false;
    }

    /**
     * Loss is the number after the last "/" up to the first space: for "0.1/0.2/25.0 ms" that is
     * 25.0. Without a "/", the first token of the whole string is used, and an empty result gives
     * loss 0. Good (0) needs fps above 15 and loss from 0 to under 50; normal (1) needs fps 11 to
     * 15 and loss under 100; anything else is weak (2). So fps 12 with loss 60 is normal, but fps
     * 20 with loss 60 is weak. The tip check runs only when the state changes, while the badge is
     * refreshed on every call.
     */
    private int setNestState(String netResult) {
        double loss = 0;
        if (!StringUtil.isEmpty(netResult)) {
            String lossStr = netResult.substring(netResult.lastIndexOf("/") + 1);
            String[] split = lossStr.split(" ");
            loss = NumberUtils.getDouble(split[0]);

        }
        int netState = 2;
        if (currentFps > 15 && loss >= 0 && loss < 50) {
            netState = 0;
        } else if (currentFps <= 15 && currentFps > 10 && loss >= 0 && loss < 100) {
            netState = 1;
        }
        if (mCurrentNetState != netState) {
            mCurrentNetState = netState;
            checkNetStateShowTip(netState, getSelfGaming());
        }
        setNetState(netState);
        return netState;
    }

    /**
     * Any value other than 0, 1 or 2 leaves the badge unchanged.
     */
    public void setNetState(int netState) {
        switch (netState) {
            case 0:
                stv_net_state.setText(R.string.room_net_status_good);
                stv_net_state.setTextColor(Color.parseColor("#89FF11"));
                stv_net_state.setDrawable(0, R.drawable.ic_room_net_state_good);
                break;
            case 1:
                stv_net_state.setText(R.string.room_net_status_normal);
                stv_net_state.setTextColor(Color.parseColor("#FFC249"));
                stv_net_state.setDrawable(0, R.drawable.ic_room_net_state_normal);
                break;
            case 2:
                stv_net_state.setText(R.string.room_net_status_weak);
                stv_net_state.setTextColor(Color.parseColor("#FC5552"));
                stv_net_state.setDrawable(0, R.drawable.ic_room_net_state_bad);
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing until videoComplete has set a positive roomId.
     */
    public void getRoomHumans() {
        if (roomId > 0) {
            GrabDollApi.getRoomHumens(baseActivity, roomId, roomType, mac, new GrabDollApi.GrabDollCallback() {
                @Override
                public void onSuccess(String jsonData) {
                    // Empty data or a finishing activity returns before the reschedule below,
                    // which ends the polling chain; a parse result with no data still reschedules.
                    if (StringUtil.isEmpty(jsonData) || !ActivityUtils.checkNoFinish(baseActivity)) {
                        return;
                    }
                    RoomHumensAndPortraitEntity entity = new Gson().fromJson(jsonData, RoomHumensAndPortraitEntity.class);
                    if (entity != null && entity.data != null) {
                        if (mOnLookersUtils != null) {
                            mOnLookersUtils.setRoomOnlookerHuman(tv_look_user, new ImageView[]{civ_user1, civ_user2, civ_user3}, entity.data);
                        } else {
                            tv_look_user.setText(baseActivity.getString(R.string.room_people_look_count_input, entity.data.count));
                            OnLookersUtils.fillOnlookerAvatar(new ImageView[]{civ_user1, civ_user2, civ_user3}, entity.data.portrait);
                        }
                    }
                    // 5s获取一次围观数据
                    headerHandler.sendEmptyMessageDelayed(WHAT_ROOM_HUMAN, 5000);
                }
            });
        }
    }

    /**
     * A one-shot request with no re-poll, so the player is refreshed only when startPlayingStatus
     * is called.
     */
    private void getPlayingUserInfo() {
        if (roomId > 0) {
            GrabDollApi.getPlayingUserInfo(baseActivity, roomId, roomType, mac, new GrabDollApi.GrabDollCallback() {
                @Override
                public void onSuccess(String jsonData) {
                    if (!StringUtil.isEmpty(jsonData) &&  ActivityUtils.checkNoFinish(baseActivity)) {
                        fillPlayingUserData(jsonData);
                    }
                }
            });
        }
    }

    private void setTopMargin() {
    }
}
