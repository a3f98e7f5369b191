/*
 * Launches the claw-machine detail screen and related room jumps. jumpToRoom fetches room details,
 * checks the user's level, fetches the video config, applies it through initVideoConfig, and then
 * starts GrabDollDetailActivity with an Intent built from the room entity. Other helpers store and
 * clear the user's play state as one delimited string in shared preferences, and ask the server
 * for a room to jump to. The rest parse push-coin reward strings and add the user's level bonus to
 * a prize. The public static fields are mutable switches that other screens share.
 */
package caltetra.com.coinparty.modular.grabdoll.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.TreeMap;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.bean.AppVideoConfigBean;
import caltetra.com.coinparty.common.Api.BaseSubscribe;
import caltetra.com.coinparty.common.Api.BaseSubscriber;
import caltetra.com.coinparty.common.Api.HttpFactory;
import caltetra.com.coinparty.common.Api.SchedulersCompat;
import caltetra.com.coinparty.common.base.BaseActivity;
import caltetra.com.coinparty.common.base.BaseMvpActivity;
import caltetra.com.coinparty.common.config.ApiConfig;
import caltetra.com.coinparty.common.config.Constans;
import caltetra.com.coinparty.common.utils.ActivityUtils;
import caltetra.com.coinparty.common.utils.HexDumpUtils;
import caltetra.com.coinparty.common.utils.MD5Utils;
import caltetra.com.coinparty.common.utils.NumberUtils;
import caltetra.com.coinparty.common.utils.SPUtil;
import caltetra.com.coinparty.common.utils.StringUtil;
import caltetra.com.coinparty.main.home.HomeDialogUtils;
import caltetra.com.coinparty.modular.coinCowGame.act.CoinCowGameAct;
import caltetra.com.coinparty.modular.gameDevilCastle.ui.DevilCastleMainAct;
import caltetra.com.coinparty.modular.gemGame.act.GemGameAct;
import caltetra.com.coinparty.modular.grabdoll.api.GrabDollApi;
import caltetra.com.coinparty.modular.grabdoll.entity.RoomDetailEntity;
import caltetra.com.coinparty.modular.grabdoll.entity.RoomListEntity;
import caltetra.com.coinparty.modular.grabdoll.ui.GrabDollDetailActivity;
import caltetra.com.coinparty.modular.magicBall.act.MagicBallAct;
import caltetra.com.coinparty.modular.system.utils.ZegoApiManager;
import caltetra.com.coinparty.modular.system.utils.ZegoAppHelper;
import caltetra.com.coinparty.modular.user.utils.UserUtils;
import caltetra.com.coinparty.utils.GameAppUtils;

import okhttp3.ResponseBody;

/**
 * Holds only static members; all state lives in the public static fields and in shared
 * preferences.
 */
public class CommUtils {

    public static final int GAME_TYPE_PUSH_COIN = 3;

    /**
     * 用户状态，游戏中、空闲、围观
     */
    public static final int STATE_NORMAL = 0;
    public static final int STATE_PLAYING = 1;
    public static final int STATE_LOOKING = 2;
    public static final int SWITCH_FORBIDDEN_COMMENT = 1;
    /**
     * 推币机挑战权状态
     */
    public static int pushChallengeState;
    /**
     * 是否允许推币机跳房间
     */
    public static int comPushJumpLevel;
    /**
     * 推币机跳房指定档位
     */
    public static String pushPlayLevel;

    /**
     * Mutable static with no initializer, so it reads 0 until some other code assigns it.
     */
    public static int videoZegoL3Switch;//zego拉流三级码率开关

    public static int commentSwitch;//评论禁止开关

    public static String showGameTypeStr = "";

    /**
     * Returns null when data is null, so callers must check; jumpToRoom does. masterUrl and
     * slideUrl come from videoPositive and videoReverse, and "mac" carries category. Unlike
     * grabDollIntent, this carries isFunPlaying and shareType but not isCardIn.
     */
    public static Intent grabDollDetailIntent(Context context, RoomDetailEntity.DataBean data) {
        if (data == null) {
            return null;
        } else {
            Intent intent = new Intent(context, GrabDollDetailActivity.class);
            intent.putExtra("roomId", data.roomId);
            intent.putExtra("roomType", data.roomType);
            intent.putExtra("machineId", data.machineId);
            intent.putExtra("videoType", data.videoType);
            intent.putExtra("zegoRoomId", data.zegoRoomId);
            intent.putExtra("masterUrl", data.videoPositive);
            intent.putExtra("slideUrl", data.videoReverse);
            intent.putExtra("amount", data.amount);
            intent.putExtra("remark", data.remark);
            intent.putExtra("mac", data.category);
            intent.putExtra("timeLimit", data.timeLimit);
            intent.putExtra("goodsType", data.goodsType);
            intent.putExtra("thumb", data.thumb);
            intent.putExtra("name", data.name);
            intent.putExtra("status", data.status);
            intent.putExtra("graspType", data.graspType);
            intent.putExtra("goodsId", data.goodsId);
            intent.putExtra("useType", data.useType);
            intent.putExtra("roomLevel", data.roomLevel);
            intent.putExtra("isFunPlaying", data.isFunPlaying);
            intent.putExtra("shareType", data.shareType);
            intent.putExtra("videoMode", data.videoMode);
            intent.putExtra("code", data.code);
            intent.putExtra("videoPullUrlSRS", data.videoPullUrlSRS);
            intent.putExtra("videoPullUrlSRSSecond", data.videoPullUrlSRSSecond);
            return intent;
        }
    }

    /**
     * Same as the full overload with isFunPlay set to false.
     */
    public static void jumpToRoom(final BaseActivity activity, int level, int userType, final Handler.Callback callback) {
        jumpToRoom(activity, level, userType, false, callback);
    }

    /**
     * Does nothing when activity is null. The progress dialog shown here is hidden in both
     * onSuccess and onFailed, but only while the activity is not finishing.
     */
    public static void jumpToRoom(final BaseActivity activity, int level, int userType, boolean isFunPlay, final Handler.Callback callback) {
        if (activity != null) {
            activity.showProgressDialog();
            GrabDollApi.roomDetail(activity, "" + userType, level, new GrabDollApi.GrabDollCallback2() {
                @Override
                public void onSuccess(String retStr) {
                    if (activity == null || activity.isFinishing()) {
                        return;
                    }
                    activity.hideProgressDialog();
                    // If the parsed data is null, nothing further happens; the dialog has already
                    // been hidden.
                    final RoomDetailEntity roomList = new Gson().fromJson(retStr, RoomDetailEntity.class);
                    if (roomList.data != null) {
                        //点击时校验等级是否可以进入
                        int toLevel = roomList.data.getCanPlayUserLevel();
                        // Blocks the jump only when all three conditions hold. For example, with
                        // toLevel 5, user level 3 and playLevelUpTipsSwitch 1, the limit dialog is
                        // shown and no screen opens. With the switch at 0 the jump goes ahead
                        // despite the lower level.
                        if (toLevel > UserUtils.getUserLevel(activity)
                                && HomeDialogUtils.mMainInfoEntity != null
                                && HomeDialogUtils.mMainInfoEntity.playLevelUpTipsSwitch == 1) {
                            PushCoinDlgUtils.showPushLevelLimitDlg(activity, toLevel);
                            return;
                        }
                        // A second request, keyed by machineId. The room data is finished and the
                        // screen is launched only inside this handler.
                        GrabDollApi.getVideosConfig(activity, roomList.data.machineId, new Handler.Callback() {
                            @Override
                            public boolean handleMessage(Message msg) {
                                // Runs before the finishing check, so the room data is updated
                                // even when no screen will be opened.
                                roomList.data.processWebrtcMessage(msg);
                                if (ActivityUtils.checkNoFinish(activity)) {
                                    // Must run before startActivity so the video SDK setup or the
                                    // stored app id is in place when the detail screen reads it.
                                    initVideoConfig(roomList.data.videoConfig);
                                    // Overrides whatever value the server sent with the caller's
                                    // flag.
                                    roomList.data.isFunPlaying = isFunPlay;
                                    Intent grabIntent = grabDollDetailIntent(activity, roomList.data);
                                    if (grabIntent != null) {
                                        activity.startActivity(grabIntent);
                                        // Runs only after a successful startActivity. The callback
                                        // gets an empty Message and no room data.
                                        if (callback != null) {
                                            callback.handleMessage(Message.obtain());
                                        }
                                    }
                                }
                                return false;
                            }
                        });

                    }
                }

                @Override
                public void onFailed(String error) {
                    if (activity == null || activity.isFinishing()) {
                        return;
                    }
                    // Only the dialog is hidden here; the callback is not invoked, so callers get
                    // no signal that the jump failed.
                    activity.hideProgressDialog();

                }
            });

        }
    }

    /**
     * 记录用户游戏状态
     */
    public static void saveUserPlayState(int state, String roomId, int roomType, long saveTime) {
        // Joins four fields with Constans.BARRAGE_SPLITE_REGEX. For example, state STATE_PLAYING,
        // roomId "r1", roomType 3 and time t give "1", sep, "r1", sep, "3", sep, t. Each call
        // overwrites the previous value stored under "saveUserDollPlayState".
        String saveTag = state + Constans.BARRAGE_SPLITE_REGEX
                + roomId + Constans.BARRAGE_SPLITE_REGEX
                + roomType + Constans.BARRAGE_SPLITE_REGEX
                + saveTime;
        SPUtil.setString(ApplicationEntrance.getInstance(), "saveUserDollPlayState", saveTag);
    }

    /**
     * 用户是否在玩
     */
    public static boolean isUserInPlaying(Activity activity) {
        // GrabDollDetailActivity is read through a static flag, while the other games use instance
        // fields. A null activity, or any other activity type, yields false.
        if (activity instanceof GrabDollDetailActivity) {
            return GrabDollDetailActivity.isSelfGaming;
        } else if (activity instanceof DevilCastleMainAct) {
            return ((DevilCastleMainAct) activity).isSelfGame;
        } else if (activity instanceof GemGameAct) {
            return ((GemGameAct) activity).isSelfGaming;
        } else if (activity instanceof CoinCowGameAct) {
            return ((CoinCowGameAct) activity).isSelfGaming;
        } else if (activity instanceof MagicBallAct) {
            return ((MagicBallAct) activity).isSelfGaming;
        } else {
            return false;
        }
    }

    /**
     * Writes an empty string to the same key rather than removing it, so readers must treat "" as
     * having no saved state.
     */
    public static void clearUserPlayState() {
        SPUtil.setString(ApplicationEntrance.getInstance(), "saveUserDollPlayState", "");
    }

    /**
     * 根据房间列表实体类构建跳转信息
     */
    public static Intent grabDollIntent(Context context, RoomListEntity.DataBean data, boolean isCardIn) {
        // Dereferences data without a check, so data must be non-null. useType is converted
        // through NumberUtils.getIntValue before it is stored, and isCardIn comes from the caller.
        Intent intent = new Intent(context, GrabDollDetailActivity.class);
        intent.putExtra("roomId", data.roomId);
        intent.putExtra("roomType", data.roomType);
        intent.putExtra("machineId", data.machineId);
        intent.putExtra("videoType", data.videoType);
        intent.putExtra("zegoRoomId", data.zegoRoomId);
        intent.putExtra("masterUrl", data.videoPositive);
        intent.putExtra("slideUrl", data.videoReverse);
        intent.putExtra("amount", data.amount);
        intent.putExtra("remark", data.remark);
        intent.putExtra("mac", data.category);
        intent.putExtra("timeLimit", data.timeLimit);
        intent.putExtra("goodsType", data.goodsType);
        intent.putExtra("thumb", data.thumb);
        intent.putExtra("name", data.name);
        intent.putExtra("status", data.status);
        intent.putExtra("isCardIn", isCardIn);
        intent.putExtra("graspType", data.graspType);
        intent.putExtra("goodsId", data.goodsId);
        intent.putExtra("useType", NumberUtils.getIntValue(data.useType));
        intent.putExtra("roomLevel", data.roomLevel);
        intent.putExtra("videoMode", data.videoMode);
        intent.putExtra("code", data.code);
        intent.putExtra("videoPullUrlSRS", data.videoPullUrlSRS);
        intent.putExtra("videoPullUrlSRSSecond", data.videoPullUrlSRSSecond);
        return intent;
    }

    /**
     * The request shape depends on priceMin. When it is empty, the caller's useType is sent as
     * roomLevel. Otherwise roomPriceMin and roomPriceMax are sent with no roomLevel, and priceMax
     * is used as given. The useType key is always "0". The result goes straight to pushBack on IO
     * schedulers.
     */
    public static void pushRoomJump(Context context, int useType, String priceMin, String priceMax,
                                    BaseSubscribe<RoomDetailEntity.DataBean> pushBack) {
        // Hides any progress dialog before the request; this overload never shows one itself.
        if (context instanceof BaseMvpActivity) {
            ((BaseMvpActivity) context).hideProgressDialog();
        }
        TreeMap<String, String> params;
        if (TextUtils.isEmpty(priceMin)) {
            params = ApiConfig.getCommParamMap(GameAppUtils.getInstance(), new String[]{
                    "roomLevel", String.valueOf(useType),
                    "useType", "0", "excludeLink", "0"});
        } else {
            params = ApiConfig.getCommParamMap(GameAppUtils.getInstance(), new String[]{
                    "useType", "0", "excludeLink", "0",
                    "roomPriceMin", priceMin, "roomPriceMax", priceMax});
        }
        HttpFactory.getHttpApi().pushRoomJumpBean(params)
                .compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(pushBack);
    }

    public static void pushRoomJump(Context context, int useType, final GrabDollApi.GrabDollCallback2 pushBack) {
        // The cast throws unless context is a BaseActivity. The dialog shown next is hidden only
        // in onDone.
        final BaseActivity activity = (BaseActivity) context;
        activity.showProgressDialog();
        // This overload builds its parameters with getCommParamAuthMap, unlike the price-range
        // overload.
        TreeMap<String, String> params = ApiConfig.getCommParamAuthMap(ApplicationEntrance.getInstance(), new String[]{
                "roomLevel", String.valueOf(useType),
                "useType", "0", "excludeLink", "0"});
        HttpFactory.getHttpApi().pushRoomJump(params)
                .compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(new BaseSubscriber<ResponseBody>() {

                    @Override
                    protected void onDone(String retStr) {
                        // If the activity is finishing, pushBack is never called for this
                        // response.
                        if (ActivityUtils.checkNoFinish(activity)) {
                            activity.hideProgressDialog();
                            if (pushBack != null) {
                                // An empty response body counts as failure, so pushBack.onFailed
                                // receives the empty string.
                                if (TextUtils.isEmpty(retStr)) {
                                    pushBack.onFailed(retStr);
                                } else {
                                    pushBack.onSuccess(retStr);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailed(String retStr) {
                        // Neither this path nor onError calls hideProgressDialog itself.
                        super.onFailed(retStr);
                        if (pushBack != null) {
                            pushBack.onFailed(retStr);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (pushBack != null) {
                            // Errors reach the caller as a failure with an empty message.
                            pushBack.onFailed("");
                        }
                    }
                });
    }

    /**
     * 初始化视频配置
     *
     * @param config 视频配置
     */
    public static void initVideoConfig(final AppVideoConfigBean config) {
        // A null config leaves the current video setup unchanged.
        if (config == null) {
            return;
        }
        // Only videoType 3 and 1 are handled; any other value does nothing. Type 3 stores the
        // processed videoAppId in shared preferences. Type 1 parses the app id as a long, converts
        // the secret with HexDumpUtils using ZegoAppHelper.UDP_SIGN_KEY, and initializes
        // ZegoApiManager.
        if (config.videoType == 3) {
            //全景
            SPUtil.setString(ApplicationEntrance.getInstance(),
                    "SP_VIDEO_PANO_APPID",
                    MD5Utils.decryptSimple(config.videoAppId));
        } else if (config.videoType == 1) {
            //zego
            long appid = NumberUtils.getLongValue(MD5Utils.decryptSimple(config.videoAppId));
            String appSign = MD5Utils.decryptSimple(config.videoSecret);
            ZegoApiManager.getInstance()
                    .init(ApplicationEntrance.getInstance(),
                            appid,
                            HexDumpUtils.getHexStringBytes(appSign, ZegoAppHelper.UDP_SIGN_KEY));
        }
    }

    /**
     * 获取抓到的奖励 类型
     *
     * @param extra 推币机奖励信息
     */
    public static int getPushRewardType(String extra) {
        int rewardType = 0;
        if (!StringUtil.isEmpty(extra)) {
            // String.split takes a regex, and "@#" has no special characters. Trailing empty
            // fields are dropped, so they do not count toward the length.
            String[] elements = extra.split("@#");
            // At least eight fields are needed, and field index 5 is read. For example,
            // "a@#b@#c@#d@#e@#2@#g@#h" splits into 8 fields and returns 2. Shorter or empty input
            // returns 0.
            if (elements.length > 7) {
                rewardType = NumberUtils.getIntValue(elements[5]);
            }
        }
        return rewardType;
    }

    /**
     * 获取带加成的中奖值
     */
    public static int getUserHighReward(int prize) {
        int highReward = prize;
        // The user's level recharge reward is read as a percentage bonus; a value that is not
        // positive leaves the prize unchanged.
        int level = NumberUtils.getIntValue(
                UserUtils.getUserLevelRechargeReward(GameAppUtils.getInstance()));
        if (level > 0) {
            // Rounds the bonus up. For example, prize 25 with level 10 gives 250 / 100 = 2.5,
            // which ceil turns into 3, so the result is 28.
            highReward += (int) Math.ceil(level * prize / 100f);
        }
        return highReward;
    }

    /**
     * Lets one object take success through handleMessage and failure through onFailed.
     */
    public interface HandlerCallBack2 extends Handler.Callback {

        void onFailed();
    }
}
