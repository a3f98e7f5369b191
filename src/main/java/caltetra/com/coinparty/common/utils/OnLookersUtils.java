/*
 * Controls the "ban onlookers" button in a game room and the onlooker count and avatars shown
 * beside it. A click sends a ban (status 1) or unban (status 0) request to the server, and the
 * local state changes only after that request succeeds. The button is shown only when two
 * SharedPreferences flags are true and the host activity says the current user is playing. Static
 * helpers ask the server whether the user may enter a room. Room notifications of type 120 make
 * users below a given level leave the room.
 */
package caltetra.com.coinparty.common.utils;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.Api.BaseSubscriber;
import caltetra.com.coinparty.common.Api.HttpFactory;
import caltetra.com.coinparty.common.Api.SchedulersCompat;
import caltetra.com.coinparty.common.base.BaseActivity;
import caltetra.com.coinparty.common.baseBean.CommonResponse;
import caltetra.com.coinparty.common.config.ApiConfig;
import caltetra.com.coinparty.common.config.Constans;
import caltetra.com.coinparty.common.dialog.CommonDialog;
import caltetra.com.coinparty.common.listener.OnSingleClickListener;
import caltetra.com.coinparty.common.widget.toast.Toaster;
import caltetra.com.coinparty.modular.coinCowGame.act.CoinCowGameAct;
import caltetra.com.coinparty.modular.gemGame.act.GemGameAct;
import caltetra.com.coinparty.modular.grabdoll.entity.RoomHumensAndPortraitEntity;
import caltetra.com.coinparty.modular.grabdoll.entity.RoomNotifyEntity;
import caltetra.com.coinparty.modular.grabdoll.ui.GrabDollDetailActivity;
import caltetra.com.coinparty.modular.magicBall.act.MagicBallAct;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

import okhttp3.ResponseBody;

/**
 * Each instance is tied to one activity, one room and one button. The activity also supplies the
 * callbacks through SupportBanOnlookers.
 */
public class OnLookersUtils {
    public interface RunnableWithBooleanResult {
        void run(boolean hasNext);
    }
    /**
     * These game type codes are sent to the server as the "type" parameter, and they also select
     * which button icon is drawn.
     */
    public static final int WAWA = 0;
    public static final int PUSH_COIN = 3;
    public static final int GASHAPON = 4;
    public static final int MAGIC_BALL = 8;
    public static final int GEM_GAME = 9;
    public static final int COIN_COW = 10;

    /**
     * The host activity supplies these callbacks. isSelfGaming decides whether the button may be
     * shown and whether ban notifications are ignored.
     */
    public interface SupportBanOnlookers {
        void exitRoom();
        void getRoomHumens();
        boolean isSelfGaming();
        boolean isVideoComplete();
    }

    private ImageView mImgBan;
    /**
     * The status starts as normal. Afterwards it changes only through setStatus, which is called
     * after a successful toggle or by the lifecycle methods.
     */
    private int mStatus = STATUS_NORMAL;
    private static final int STATUS_NORMAL = 0;
    private static final int STATUS_BANED = 1;
    private BaseActivity mContext;
    private View mViewBan;
    private SupportBanOnlookers mSupportBanOnlookers;
    private Dialog mDialogBan;
    private int mType = WAWA;
    private int mPushRoomLevel;

    /**
     * Passes a push room level of 0, so a PUSH_COIN room built here always gets the standard icon,
     * not the middle one.
     */
    public OnLookersUtils(BaseActivity context, int type, int roomId, SupportBanOnlookers supportBanOnlookers, ImageView imgBan, View viewBan) {
        this(context, type, roomId, 0, supportBanOnlookers, imgBan, viewBan);
    }

    public OnLookersUtils(BaseActivity context, int type, int roomId, int pushRoomLevel, SupportBanOnlookers supportBanOnlookers, ImageView imgBan, View viewBan) {
        mImgBan = imgBan;
        mViewBan = viewBan;
        mContext = context;
        mSupportBanOnlookers = supportBanOnlookers;
        mType = type; mPushRoomLevel = pushRoomLevel;
        // In the normal state a click opens a confirmation dialog, and only its positive button
        // sends the ban. In the banned state a click sends the unban at once, with no
        // confirmation.
        mViewBan.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                if (mStatus == STATUS_NORMAL) {
                    // The dialog is built once, on the first click, and reused after that.
                    // gameOver dismisses it.
                    if (mDialogBan == null) {
                        mDialogBan = new CommonDialog.Builder(context)
                                .setTitle(context.getString(R.string.common_tip))
                                .setMessage(context.getString(R.string.ban_onlookers_tip))
                                .setPositiveButton(context.getString(R.string.ban_onlookers_pos), (dialog, which) -> {
                                    context.showProgressDialog(false);
                                    toggleBanOnLookerWithRunnable(1, type, String.valueOf(roomId), new RunnableWithBooleanResult() {
                                        @Override
                                        public void run(boolean hasNext) {
                                            // The progress dialog is hidden and the list refreshed
                                            // only if the activity is still alive. The toast and
                                            // the state change happen only on success.
                                            if (ActivityUtils.checkNoFinish(context)) {
                                                mSupportBanOnlookers.getRoomHumens();
                                                context.hideProgressDialog();
                                            }
                                            // hasNext is false when the request fails or errors.
                                            // In that case the status and icon stay as they were.
                                            if (hasNext) {
                                                Toaster.toastCenterRound(R.string.ban_onlookers_start_success);
                                                setStatus(STATUS_BANED);
                                            }
                                        }
                                    });
                                }).setNegativeButton(context.getString(R.string.common_cancel), null)
                                .create();
                    }
                    mDialogBan.show();
                } else if (mStatus == STATUS_BANED) {
                    context.showProgressDialog(false);
                    toggleBanOnLookerWithRunnable(0, type, String.valueOf(roomId), new RunnableWithBooleanResult() {
                        @Override
                        public void run(boolean hasNext) {
                            if (ActivityUtils.checkNoFinish(context)) {
                                context.hideProgressDialog();
                            }
                            if (hasNext) {
                                Toaster.toastCenterRound(R.string.ban_onlookers_stop_success);
                                setStatus(STATUS_NORMAL);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Each of these activity constructors passes the activity itself as the callback and looks up
     * the button by the shared ids img_ban_onlookers and fyt_ban_onlookers.
     */
    public OnLookersUtils(CoinCowGameAct context, int roomId) {
        this(context, COIN_COW, roomId, context, (ImageView) context.findViewById(R.id.img_ban_onlookers), context.findViewById(R.id.fyt_ban_onlookers));
    }

    public OnLookersUtils(GrabDollDetailActivity context, int roomId, boolean isGrabDoll, int pushRoomLevel) {
        // isGrabDoll picks the type: true gives WAWA (0) and false gives PUSH_COIN (3).
        this(context, isGrabDoll ? WAWA : PUSH_COIN, roomId, pushRoomLevel, context, (ImageView) context.findViewById(R.id.img_ban_onlookers), context.findViewById(R.id.fyt_ban_onlookers));
    }

    public OnLookersUtils(GemGameAct act, int roomId) {
        this(act, GEM_GAME, roomId, act, (ImageView) act.findViewById(R.id.img_ban_onlookers), act.findViewById(R.id.fyt_ban_onlookers));
    }

    public OnLookersUtils(MagicBallAct act, int roomId) {
        this(act, MAGIC_BALL, roomId, act, (ImageView) act.findViewById(R.id.img_ban_onlookers), act.findViewById(R.id.fyt_ban_onlookers));
    }

    /**
     * Re-applies the current status so the button's visibility follows the new result of
     * isSelfGaming.
     */
    public void startPlayingStatus() {
        setStatus(mStatus);
    }

    /**
     * Resets the status only on this side; no unban request is sent. The button is hidden last, so
     * it stays hidden even though setStatus(STATUS_NORMAL) may have just shown it while
     * isSelfGaming still returns true.
     */
    public void gameOver() {
        setStatus(STATUS_NORMAL);
        if (mDialogBan != null) {
            mDialogBan.dismiss();
        }
        setBanVisible(false);
    }

    private void setBanVisible(boolean visibility) {
        mViewBan.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    /**
     * The status is stored before the flag check, so it is kept while the button is hidden. Both
     * preference flags must be true; if either is false, the button is hidden whatever the status.
     * When shown, the normal state uses the "ed" drawable and the banned state uses the plain
     * drawable.
     */
    public void setStatus(int status) {
        mStatus = status;
        if (!SPUtil.getBoolean(mContext, "SP_B_BAN_ONLOOKERS", false) || !SPUtil.getBoolean(mContext, "SP_B_BAN_ONLOOKERS_USER", false)) {
            setBanVisible(false);
            return;
        }
        switch (mStatus) {
            case STATUS_NORMAL:
                if (mSupportBanOnlookers.isSelfGaming()) {
                    setBanVisible(true);
                    mImgBan.setImageResource(getEdRes());
                } else {
                    setBanVisible(false);
                }
                break;
            case STATUS_BANED:
                if (mSupportBanOnlookers.isSelfGaming()) {
                    setBanVisible(true);
                    mImgBan.setImageResource(getRes());
                } else {
                    setBanVisible(false);
                }
                break;
        }
    }

    /**
     * Types not listed here, such as GASHAPON (4), keep the default push drawable. For PUSH_COIN,
     * level 2 or higher picks the middle variant: level 2 gives middle, level 1 gives standard.
     * getRes below follows the same mapping.
     */
    private int getEdRes() {
        int res = R.drawable.ban_onlookers_push_ed;
        switch (mType) {
            case PUSH_COIN:
                res = mPushRoomLevel >= 2 ? R.drawable.ban_onlookers_push_ed_middle : R.drawable.ban_onlookers_push_ed;
                break;
            case WAWA:
            case COIN_COW:
            case MAGIC_BALL:
                res = R.drawable.ban_onlookers_cow_ed;
                break;
            case GEM_GAME:
                res = R.drawable.ban_onlookers_gem_ed;
                break;
        }
        return res;
    }

    private int getRes() {
        int res = R.drawable.ban_onlookers_push;
        switch (mType) {
            case PUSH_COIN:
                res = mPushRoomLevel >= 2 ? R.drawable.ban_onlookers_push_middle : R.drawable.ban_onlookers_push;
                break;
            case WAWA:
            case COIN_COW:
            case MAGIC_BALL:
                res = R.drawable.ban_onlookers_cow;
                break;
            case GEM_GAME:
                res = R.drawable.ban_onlookers_gem;
                break;
        }
        return res;
    }

    public void videoComplete() {
        setStatus(mStatus);
    }

    /**
     * When banned, a non-zero count is replaced by a random value in [0, max(1, count/2)). For
     * example, 7 becomes nextInt(3), so 0 to 2, and 1 becomes nextInt(1), which is 0. Any 0 is
     * then raised to 1, so the text always shows at least 1.
     */
    public void setRoomOnlookerHuman(TextView tvHumanCount, ImageView[] images, RoomHumensAndPortraitEntity.DataBean dataBean) {
        int count = dataBean.count;
        if (count != 0 && mStatus == STATUS_BANED) {
            count = new Random().nextInt(Math.max(1, dataBean.count / 2));
        }
        if (count == 0) {
            count = 1;
        }
        tvHumanCount.setText(mContext.getString(R.string.room_people_look_count_input, count));
        if (images == null) {
            return;
        }
        if (ListUtils.isEmpty(dataBean.portrait) || count <= 0) {
            fillOnlookerAvatar(images, new ArrayList<>());
        } else {
            List<String> list = new ArrayList<>();
            // Only the first min(count, portrait size) portraits are used. With a count of 2 and 5
            // portraits, two are taken and shuffled.
            int index = Math.min(count, dataBean.portrait.size());
            for (int i = 0; i < index; ++i) {
                list.add(dataBean.portrait.get(i));
            }
            Collections.shuffle(list);
            fillOnlookerAvatar(images, list);
        }
    }

    private static String mRoomId = "";
    private static int mJumpType = -1;
    /**
     * Called at the end of every check response, whether it succeeds, fails or errors.
     */
    private static void resetRequestRecord() {
        mJumpType = -1;
        mRoomId = "";
    }

    /**
     * If the global flag is off, the runnable is called at once with true and no request is sent.
     * Otherwise the server is asked, and hasNext is true only when the response data equals 1.
     * Failures and errors report false.
     */
    public static void checkBanOnLookerWithRunnable(int type, String roomId, RunnableWithBooleanResult runnable) {
        if (!SPUtil.getBoolean(ApplicationEntrance.getInstance(), "SP_B_BAN_ONLOOKERS", false)) {
            if (runnable != null) {
                runnable.run(true);
            }
            return;
        }
        if (mJumpType != -1 && mJumpType == type && TextUtils.equals(mRoomId, String.valueOf(roomId))) {
            return;
        }
        Map<String, String> params = ParamsUtils.getUserIDParams();
        params.put("type", String.valueOf(type));
        params.put("roomId", String.valueOf(roomId));
        HttpFactory.getHttpApi().checkBanOnlookerStatus(ApiConfig.getParamMap(ApplicationEntrance.getInstance(), params))
                .compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(new BaseSubscriber<ResponseBody>() {
                    @Override
                    protected void onDone(String result) {
                        resetRequestRecord();
                        if (runnable != null) {
                            // The data is cast to Integer and unboxed, so a value of 0 or any
                            // value other than 1 counts as banned and shows the toast below.
                            boolean hasNext = (Integer) CommonResponse.fromJson(result, Integer.class).getData() == 1;
                            runnable.run(hasNext);
                            if (!hasNext) {
                                Toaster.toast(R.string.ban_onlookers_baned_tip);
                            }
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        super.onFailed(msg);
                        resetRequestRecord();
                        if (runnable != null) {
                            runnable.run(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        resetRequestRecord();
                        if (runnable != null) {
                            runnable.run(false);
                        }
                    }
                });
    }

    /**
     * Callers pass 1 to ban and 0 to unban. onDone reports true without reading the response body,
     * so any completed response counts as success.
     */
    public static void toggleBanOnLookerWithRunnable(int isBan, int type, String roomId, RunnableWithBooleanResult runnable) {
        Map<String, String> params = ParamsUtils.getUserIDParams();
        params.put("status", String.valueOf(isBan));
        params.put("type", String.valueOf(type));
        params.put("roomId", roomId);
        HttpFactory.getHttpApi().toggleBanOnlooker(ApiConfig.getParamMap(ApplicationEntrance.getInstance(), params))
                .compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(new BaseSubscriber<ResponseBody>() {
                    @Override
                    protected void onDone(String result) {
                        if (runnable != null) {
                            runnable.run(true);
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        super.onFailed(msg);
                        if (runnable != null) {
                            runnable.run(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (runnable != null) {
                            runnable.run(false);
                        }
                    }
                });
    }

    public boolean processBanOnlookerMessage(RoomNotifyEntity entity) {
        return processBanOnlookerMessage(entity.getType(), entity.getMessage());
    }

    /**
     * Returns false for other message types, and for type 120 while the user is playing, so the
     * caller can handle the message. Otherwise it returns true even when the user is allowed to
     * stay.
     */
    public boolean processBanOnlookerMessage(int type, String msg) {
        if (type != 120 || mSupportBanOnlookers.isSelfGaming()) {
            return false;
        }
        String[] cutMsg = msg.split(Constans.BARRAGE_SPLITE_REGEX);
        // cutMsg[0] -> users below this level have to leave the room
        int level = UserUtils.getUserLevel(ApplicationEntrance.getInstance());
        // If the first field is "5", a user at level 3 gets the toast and exits, while a user at
        // level 5 stays.
        if (level < Integer.parseInt(cutMsg[0])) {
            Toaster.toast(R.string.ban_onlookers_baned_tip);
            mSupportBanOnlookers.exitRoom();
        }
        return true;
    }

    /**
     * Every image is first reset to the placeholder, and then the first min(images.length, list
     * size) slots load URLs. With 4 images and 2 URLs, slots 2 and 3 keep the placeholder.
     */
    public static void fillOnlookerAvatar(ImageView[] images, List<String> aviators) {
        for (ImageView img : images) {
            img.setImageResource(R.drawable.holder_avatar);
        }
        int l = images.length;
        for (int i = 0; i < l; ++i) {
            if (aviators.size() > i) {
                ViewHelper.display(aviators.get(i), images[i], R.drawable.holder_avatar);
            }
        }
    }
}
