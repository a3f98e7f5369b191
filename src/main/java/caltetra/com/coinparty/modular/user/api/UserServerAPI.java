/*
 * Wraps the user's server requests: login, fetching and storing user info and balance, reward and
 * action requests, and logs whose answers are dropped. Each request map is built by params, which
 * adds the common signed fields through ApiConfig.getParamMap. Each call is subscribed through
 * send, which applies SchedulersCompat's io schedulers. Login and info answers are parsed with
 * Gson and written into UserUtils and SPUtil preferences for other screens to read, and level and
 * balance changes are broadcast on the EventBus. The static intoRoomWay and the CommUtils
 * push-level fields set here are state shared across screens.
 */
package caltetra.com.coinparty.modular.user.api;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.google.gson.Gson;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.bean.CouponSceneBean;
import caltetra.com.coinparty.bean.user.UserBalanceBean;
import caltetra.com.coinparty.common.Api.BaseReturnSubscriber;
import caltetra.com.coinparty.common.Api.BaseSubscribe;
import caltetra.com.coinparty.common.Api.BaseSubscriber;
import caltetra.com.coinparty.common.Api.HttpFactory;
import caltetra.com.coinparty.common.Api.SchedulersCompat;
import caltetra.com.coinparty.common.bean.LoginEntity;
import caltetra.com.coinparty.common.baseBean.CommonResponse;
import caltetra.com.coinparty.common.config.ApiConfig;
import caltetra.com.coinparty.common.config.Constans;
import caltetra.com.coinparty.common.utils.NumberUtils;
import caltetra.com.coinparty.common.utils.SPUtil;
import caltetra.com.coinparty.main.game.levelroom.LevelRoomEntity;
import caltetra.com.coinparty.main.game.levelroom.LevelRoomListEntity;
import caltetra.com.coinparty.modular.grabdoll.entity.UserInfoEntity;
import caltetra.com.coinparty.modular.grabdoll.utils.CommUtils;
import caltetra.com.coinparty.modular.user.bean.RechargeSourceBean;
import caltetra.com.coinparty.modular.user.bean.WeChatBean;
import caltetra.com.coinparty.modular.user.event.RefreshAmountEvent;
import caltetra.com.coinparty.modular.user.event.VIPLevelChangeEvent;
import caltetra.com.coinparty.modular.user.utils.UserAgentUtils;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

/**
 * The user's server calls: login, user info and balance, rewards, and the logs the rooms report.
 * Each posts its parameters, signed through ApiConfig, to its HttpApi method and hands the result
 * on; results arrive on the main thread.
 */
public class UserServerAPI {

    /**
     * Path, on the API server, of the OSS upload credentials (STS token JSON as read by
     * OSSAuthCredentialsProvider).
     */
    public static final String OSS_STS_PATH = "api/oss/sts/token";

    /**
     * How the next room was entered, set by the screen that starts it and logged by
     * gameRoomIntoLog.
     */
    public static int intoRoomWay;

    /**
     * onSuccess gets the server's isNew value as text, e.g. "1" or "0". onFailed carries no reason
     * and covers an unparsable body, a refused answer and a network error alike.
     */
    public interface LoginCallBack {
        void onSuccess(String tag);

        void onFailed();
    }

    /**
     * onSuccess gets the whole parsed envelope after its data has been stored. onFailed carries no
     * reason, whether the server refused, the body had no data, or the request errored.
     */
    public interface UserInfoCallBack {
        void onSuccess(UserInfoEntity userInfoEntity);

        void onFailed();
    }

    /**
     * The common signed parameters plus the given key, value pairs; a null value is sent as "".
     */
    private static Map<String, String> params(Context context, String... keyValues) {
        // A LinkedHashMap keeps the caller's pairs in the order given when the map is handed to
        // getParamMap.
        Map<String, String> map = new LinkedHashMap<>();
        // Pairs are read two at a time, and i + 1 < length drops a trailing key that has no value.
        // For example ("a", "1", "b") yields only a=1, and no arguments yields just the common
        // fields.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            // A repeated key keeps its last value, since put overwrites the earlier one.
            map.put(keyValues[i], keyValues[i + 1] == null ? "" : keyValues[i + 1]);
        }
        return ApiConfig.getParamMap(context, map);
    }

    /**
     * Only getUserInfo passes the returned Subscription on to its caller; every other caller drops
     * it, so those requests cannot be cancelled from outside.
     */
    private static <T> Subscription send(Observable<T> observable, Subscriber<T> subscriber) {
        return observable.compose(SchedulersCompat.<T>applyIoSchedulers()).subscribe(subscriber);
    }

    /**
     * Sends a log whose answer nobody reads.
     */
    private static void log(Observable<ResponseBody> observable) {
        // The empty onDone leaves the answer unread. Any failure goes to BaseReturnSubscriber's
        // own handling, and nothing here retries the log.
        send(observable, new BaseReturnSubscriber<ResponseBody>() {
            @Override
            protected void onDone(String result) {
            }
        });
    }

    // ---------------------------------------------------------------- login

    /**
     * Stores the session of a login answer (LoginEntity JSON) and reports it to the callback,
     * which gets isNew as its tag.
     */
    public static void loginSuccess(Context context, String json, LoginCallBack callBack) {
        // entity stays null when Gson throws, and Gson also returns null for a null json. So a
        // malformed body, a null body and a body without data all end in onFailed with nothing
        // stored.
        LoginEntity entity = null;
        try {
            entity = new Gson().fromJson(json, LoginEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (entity == null || entity.data == null) {
            if (callBack != null) {
                callBack.onFailed();
            }
            return;
        }
        // The session, the login flag and the first-login markers are all written before the
        // callback runs, so anything the callback opens reads the new account's values.
        UserUtils.saveUserInfo(context, entity);
        UserUtils.setLogin(context, true);
        // firstLogin and isNew are ints, and only 1 counts as true. A 0, a 2 or a field missing
        // from the JSON (Gson leaves it 0) all give false.
        UserUtils.setFirstLogin(context, entity.data.firstLogin == 1);
        UserUtils.setNewRewardDlg(context, entity.data.isNew == 1);
        UserUtils.setFirstLoginAmount(context, entity.data.amount);
        // A new session may be logged out again.
        BaseSubscribe.sInLogout = false;
        if (callBack != null) {
            callBack.onSuccess(String.valueOf(entity.data.isNew));
        }
    }

    /**
     * Logs in with the account a WeChat (or, for any other platform, QQ) authorisation returned.
     */
    public static void loginThirdSucBack(final Context context, WeChatBean bean, final SHARE_MEDIA platform, final LoginCallBack callBack) {
        Map<String, String> map = params(context,
                "openid", bean.openid,
                "unionid", bean.unionid,
                "accessToken", bean.accessToken,
                "nickname", bean.nickname,
                "headimgurl", bean.headimgurl,
                "sex", bean.sex,
                "idfa", UserAgentUtils.getLoginUUID(context));
        // Any platform other than WEIXIN, null included, goes to qqLogin with the same map.
        // String.valueOf turns the enum into the text stored as the login platform, and a null
        // platform becomes "null".
        login(context, platform == SHARE_MEDIA.WEIXIN ? HttpFactory.getHttpApi().wechatLogin(map)
                : HttpFactory.getHttpApi().qqLogin(map), String.valueOf(platform), callBack);
    }

    /**
     * Debug builds only: logs in a test WeChat account, the second one when cy is set.
     */
    public static void testLogin(Context context, boolean cy, LoginCallBack callBack) {
        // The same string serves as both openid and unionid, so each value of cy always maps to
        // one fixed account on the server.
        String openid = cy ? "test_openid_cy" : "test_openid";
        Map<String, String> map = params(context, "openid", openid, "unionid", openid,
                "idfa", UserAgentUtils.getLoginUUID(context));
        login(context, HttpFactory.getHttpApi().wechatLogin(map), String.valueOf(SHARE_MEDIA.WEIXIN), callBack);
    }

    /**
     * Shared by both login paths. A successful answer stores the platform and then hands the body
     * to loginSuccess. A refused answer and a network error both end in callBack.onFailed.
     */
    private static void login(final Context context, Observable<ResponseBody> observable, final String platform, final LoginCallBack callBack) {
        send(observable, new BaseSubscriber<ResponseBody>() {
            @Override
            protected void onDone(String result) {
                // This runs before loginSuccess parses the body, so the platform is stored even
                // when the body turns out to have no data.
                UserUtils.setUserLoginPlatform(context, platform);
                loginSuccess(context, result, callBack);
            }

            @Override
            public void onFailed(String result) {
                if (callBack != null) {
                    callBack.onFailed();
                }
            }

            @Override
            public void onError(Throwable e) {
                // super.onError runs first, so BaseSubscriber's own error handling still happens
                // before the caller is told.
                super.onError(e);
                if (callBack != null) {
                    callBack.onFailed();
                }
            }
        });
    }

    // ---------------------------------------------------------------- user info and balance

    /**
     * Fetches the user's info, stores it locally and hands it to the callback (which may be
     * null). A changed VIP level posts VIPLevelChangeEvent.
     */
    public static Subscription getUserInfo(final Context context, final UserInfoCallBack callBack) {
        // params(context) with no pairs sends only the common signed fields.
        return send(HttpFactory.getHttpApi().getUserInfo(params(context)), new BaseSubscriber<ResponseBody>() {
            @Override
            protected void onDone(String result) {
                UserInfoEntity entity = new Gson().fromJson(result, UserInfoEntity.class);
                // A body without data goes to this subscriber's own onFailed below, so the
                // callback hears only one kind of failure.
                if (entity == null || entity.data == null) {
                    onFailed(result);
                    return;
                }
                // The data is stored before the callback runs, so the callback can already read
                // the new values through UserUtils.
                saveUserInfo(context, entity.data);
                if (callBack != null) {
                    callBack.onSuccess(entity);
                }
            }

            @Override
            public void onFailed(String result) {
                if (callBack != null) {
                    callBack.onFailed();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (callBack != null) {
                    callBack.onFailed();
                }
            }
        });
    }

    private static void saveUserInfo(Context context, UserInfoEntity.DataBean data) {
        // This runs before the other fields are written. A subscriber delivered while
        // VIPLevelChangeEvent is being posted may therefore see the new level next to the previous
        // nickname, balance and the rest.
        checkUserLevelChangeAndSendEvent(context, data.userLevel);
        UserUtils.setNickName(context, data.nickName);
        UserUtils.setUserPortrait(context, data.portrait);
        UserUtils.setUserAmount(context, data.balance);
        UserUtils.setUserPhone(context, data.mobileNum);
        UserUtils.setIdentityStatus(context, data.identityStatus);
        UserUtils.setAdmin(context, UserUtils.isSpecialRole(data.role, UserUtils.USER_ROLE_ADMIN));
        UserUtils.setDepot(context, UserUtils.isSpecialRole(data.role, UserUtils.USER_ROLE_DEPOT));
        UserUtils.setOfficial(context, UserUtils.isSpecialRole(data.role, UserUtils.USER_ROLE_OFFICIAL));
        UserUtils.setUserLevelUpTotalAmount(context, data.levelAmount);
        UserUtils.setUserLevelUpperAmount(context, data.upperLevelLimitAmount);
        UserUtils.setUserRegisterVersionName(context, data.regVersion);
        UserUtils.setUserRechargeAmount(context, data.rechargeAmount);
        UserUtils.setRegMarket(context, data.registerMarket);
        // Server flags arrive as ints, and here and below only the value 1 counts as true.
        UserUtils.setEconnoisseur(context, data.econnoisseur == 1);
        UserUtils.setUserBounsPoint(context, data.bonusPoint);
        UserUtils.setUserLevelRechargeReward(context, data.levelRechargeReward);
        UserUtils.setUserCurrency(context, data.currency);
        UserUtils.setDismiss(context, data.dismiss == 1);
        UserUtils.setDismissPush(context, data.pushDismiss == 1);
        UserUtils.setUserTreaty(context, data.userTreaty);
        UserUtils.setSignEnable(context, data.signShow);
        // These use raw preference keys instead of UserUtils setters, so code reading them
        // elsewhere must use exactly these strings.
        SPUtil.setInt(context, "SP_USER_CANT_PLAY", data.userStatus);
        SPUtil.setInt(context, "SP_I_PUSH_LIMIT_TIME", data.pushLimitTime);
        SPUtil.setInt(context, "SP_INT_REWARD_USER_PUSH_GUIDE", data.guideCoinAmount);
        // Unlike the fixed keys around it, this key is built through UserUtils.getKeyAppendUserID.
        SPUtil.setBoolean(context, UserUtils.getKeyAppendUserID(UserUtils.SP_IS_NEW_REWARD_USER_PUSH_GUIDE), data.guideDisplayStatus == 1);
        SPUtil.setBoolean(context, "SP_BOOLEAN_LOW_VALUE_USER", data.lowValueUser == 1);
        SPUtil.setBoolean(context, "SP_B_BAN_ONLOOKERS", data.banOnlookerSwitch == 1);
        SPUtil.setBoolean(context, "SP_B_BAN_ONLOOKERS_USER", data.userBanOnlookerSwitch == 1);
        SPUtil.setBoolean(context, "SP_KEY_PUSH_GUIDE_ROOM_LIST_SWITCH", data.wawaRoomListPushGuideSwitch == 1);
        SPUtil.setBoolean(context, "SP_KEY_PUSH_GUIDE_GRAB_ROOM_SWITCH", data.wawaRoomPushGuideSwitch == 1);
    }

    /**
     * Fetches the balance (UserBalanceBean envelope); the callback gets a message whose obj is the
     * answer, or null when the call failed.
     */
    public static void getUserSimpleInfo(Context context, final Handler.Callback callback) {
        // Each of the three outcomes ends in reply, once. The callback gets the raw JSON on
        // success, or null after a refused answer or a network error.
        send(HttpFactory.getHttpApi().userBalance(params(context)), new BaseSubscriber<ResponseBody>() {
            @Override
            protected void onDone(String result) {
                reply(result);
            }

            @Override
            public void onFailed(String result) {
                reply(null);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                reply(null);
            }

            private void reply(String result) {
                if (callback != null) {
                    // Message.obtain takes a message from the pool. Only obj is set, what and the
                    // args stay 0, and the callback's return value is ignored.
                    Message msg = Message.obtain();
                    msg.obj = result;
                    callback.handleMessage(msg);
                }
            }
        });
    }

    /**
     * Stores a fetched balance locally.
     */
    public static void updateUserInfoBalanceSP(Context context, UserBalanceBean bean) {
        if (bean == null) {
            return;
        }
        checkUserLevelChangeAndSendEvent(context, bean.userLevel);
        // balance is converted by NumberUtils.getIntValue before it is stored, while bonusPoint is
        // stored as received.
        UserUtils.setUserAmount(context, NumberUtils.getIntValue(bean.balance));
        UserUtils.setUserBounsPoint(context, bean.bonusPoint);
    }

    public static void updateUserInfoBalance(Context context) {
        // No bonus animation and nothing to run afterwards.
        updateUserInfoBalance(context, false, null);
    }

    /**
     * Fetches and stores the balance, then posts RefreshAmountEvent (animBonus as given) and runs
     * done.
     */
    public static void updateUserInfoBalance(final Context context, final boolean animBonus, final Runnable done) {
        getUserSimpleInfo(context, new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // A null obj means the request failed. In that case, and also for an answer
                // without data, nothing is stored, no event is posted and done never runs.
                if (msg.obj != null) {
                    CommonResponse<UserBalanceBean> response = CommonResponse.fromJson(msg.obj.toString(), UserBalanceBean.class);
                    if (response != null && response.getData() != null) {
                        updateUserInfoBalanceSP(context, response.getData());
                        RefreshAmountEvent event = new RefreshAmountEvent(animBonus);
                        event.needRefresh = true;
                        EventBus.getDefault().post(event);
                        if (done != null) {
                            done.run();
                        }
                    }
                }
                // Returning false leaves the message unhandled, but nothing in getUserSimpleInfo
                // reads that result.
                return false;
            }
        });
    }

    /**
     * Stores a VIP level that differs from the stored one and posts VIPLevelChangeEvent.
     */
    public static void checkUserLevelChangeAndSendEvent(Context context, int userLevel) {
        // Because the level is compared with the stored one, repeated calls with an unchanged
        // level post nothing.
        if (UserUtils.getUserLevel(context) != userLevel) {
            UserUtils.setUserLevel(context, userLevel);
            EventBus.getDefault().post(new VIPLevelChangeEvent());
        }
    }

    /**
     * The VIP level follows the recharge total, so a recharge change shows as a level change.
     */
    public static void checkUserRechargeChangeAndSendEvent(Context context, int userLevel) {
        checkUserLevelChangeAndSendEvent(context, userLevel);
    }

    /**
     * Picks, from the push level list, the level a quick start goes to: the highest level whose
     * lowerAmount the user's play amount reaches, or the new-user level 0 while it is open.
     */
    public static void setUserPushJumpLevel() {
        // There is no caller context, so the application instance signs the request with
        // getCommParamAuthMap instead of params. The results go to CommUtils statics rather than
        // to a callback.
        final Context context = ApplicationEntrance.getInstance();
        send(HttpFactory.getHttpApi().pushLevelList(ApiConfig.getCommParamAuthMap(context)), new BaseSubscriber<ResponseBody>() {
            @Override
            protected void onDone(String result) {
                CommonResponse<LevelRoomEntity> response = CommonResponse.fromJson(result, LevelRoomEntity.class);
                LevelRoomEntity entity = response == null ? null : response.getData();
                // With no data or no level list, comPushJumpLevel and pushPlayLevel keep their
                // previous values.
                if (entity == null || entity.roomLevelModels == null) {
                    return;
                }
                List<LevelRoomListEntity> list = entity.roomLevelModels;
                boolean selected = false;
                StringBuilder levels = new StringBuilder();
                // The list is walked from its last entry back to the first, and the first open
                // entry met is the one chosen. Example: types 0, 1, 2 with lowerAmount 100 for 1
                // and 500 for 2, a play amount of 300, lessMs 0 and isShowRoomLevel0 0. Type 2 is
                // closed, type 1 is open and chosen, and type 0 is closed. The jump level becomes
                // 1 and pushPlayLevel becomes "21".
                for (int i = list.size() - 1; i >= 0; i--) {
                    LevelRoomListEntity level = list.get(i);
                    // Level 0 opens on the entity's own values, lessMs above 0 or isShowRoomLevel0
                    // equal to 1. Any other level opens when the stored play amount reaches its
                    // lowerAmount.
                    boolean open = level.type == 0
                            ? entity.lessMs > 0 || entity.isShowRoomLevel0 == 1
                            : UserUtils.getPlayAmount(context) >= level.lowerAmount;
                    if (open && !selected) {
                        // If no level is open, comPushJumpLevel keeps its previous value.
                        CommUtils.comPushJumpLevel = level.type;
                        selected = true;
                    }
                    // Every non-zero level is appended, open or not, and level 0 only while it is
                    // open, all in reverse list order.
                    if (level.type != 0 || open) {
                        levels.append(level.type);
                    }
                }
                // The string is rebuilt on every answer that has a list, so levels dropped by the
                // server leave no leftovers.
                CommUtils.pushPlayLevel = levels.toString();
            }
        });
    }

    // ---------------------------------------------------------------- rewards and actions

    public static void userSign(Context context, Subscriber<ResponseBody> subscriber) {
        send(HttpFactory.getHttpApi().sign(params(context)), subscriber);
    }

    /**
     * @param type     "0" egg, "1" big gift, "2" a day reward (configId)
     */
    public static void getUserGiftIntegral(Context context, String type, String configId, Subscriber<ResponseBody> subscriber) {
        // A null configId is sent as "" by params.
        send(HttpFactory.getHttpApi().getUserGiftIntegral(params(context, "type", type, "configId", configId)), subscriber);
    }

    /**
     * Collects today's coins of the week or month card.
     */
    public static void getUserWeekCardCoin(Context context, Subscriber<ResponseBody> subscriber) {
        // The request goes to HttpApi.dailyBonus, and the subscriber receives the raw body.
        send(HttpFactory.getHttpApi().dailyBonus(params(context)), subscriber);
    }

    public static void homeUserBigGift(Context context, Subscriber<ResponseBody> subscriber) {
        send(HttpFactory.getHttpApi().homeUserBigGift(params(context)), subscriber);
    }

    /**
     * @param type "0" the one message, "1" all messages
     */
    public static void getMailReward(Context context, String messageId, String type, Subscriber<ResponseBody> subscriber) {
        send(HttpFactory.getHttpApi().getEmailGift(params(context, "messageId", messageId, "type", type)), subscriber);
    }

    public static void getSystemNoticeReward(Context context, Subscriber<ResponseBody> subscriber) {
        send(HttpFactory.getHttpApi().getSystemNoticeReward(params(context)), subscriber);
    }

    public static void userTaskDone(Context context, int taskId, Subscriber<ResponseBody> subscriber) {
        send(HttpFactory.getHttpApi().userTaskDone(params(context, "taskId", String.valueOf(taskId))), subscriber);
    }

    public static void userWebToken(Context context, Subscriber<ResponseBody> subscriber) {
        send(HttpFactory.getHttpApi().userWebToken(params(context)), subscriber);
    }

    /**
     * @param teenModePwd the password's md5, or "" to leave teen mode
     */
    public static void setTeenMode(Context context, String teenModePwd, Subscriber<ResponseBody> subscriber) {
        // params maps null to "", so a null password is sent just like "".
        send(HttpFactory.getHttpApi().setTeenMode(params(context, "teenModePwd", teenModePwd)), subscriber);
    }

    public static void funPlayingInfo(Context context, String roomType, String gameId, Subscriber<ResponseBody> subscriber) {
        send(HttpFactory.getHttpApi().funPlayingInfo(params(context, "roomType", roomType, "gameId", gameId)), subscriber);
    }

    public static void funPlayingRechargeList(Context context, int roomType, String gameId, int roomLevel, int roomAmount, Subscriber<ResponseBody> subscriber) {
        // The ints go as decimal text, and roomAmount is sent under the key "amount".
        send(HttpFactory.getHttpApi().funPlayingRechargeList(params(context, "roomType", String.valueOf(roomType),
                "gameId", gameId, "roomLevel", String.valueOf(roomLevel), "amount", String.valueOf(roomAmount))), subscriber);
    }

    public static void funPlayingExchange(Context context, String exchangeNum, String roomType, String gameId, Subscriber<ResponseBody> subscriber) {
        send(HttpFactory.getHttpApi().funPlayingExchange(params(context, "exchangeNum", exchangeNum,
                "roomType", roomType, "gameId", gameId)), subscriber);
    }

    /**
     * @param useCards the charter card ids to use, comma separated
     */
    public static void pushCardLimitActive(Context context, String useCards, String machineId, Subscriber<ResponseBody> subscriber) {
        send(HttpFactory.getHttpApi().pushCardLimitActive(params(context, "useCards", useCards, "machineId", machineId)), subscriber);
    }

    public static void challengeGiftCache(String subTaskId, BaseSubscribe<Object> subscriber) {
        // There is no Context parameter, so the application instance is used to sign the request.
        send(HttpFactory.getHttpApi().challengeGiftCache(params(ApplicationEntrance.getInstance(), "subTaskId", subTaskId)), subscriber);
    }

    /**
     * Checks which coupons the scene grants.
     *
     * @return false, without a request, when nobody is logged in
     */
    public static boolean cardCheckList(String sceneType, String checkType, BaseSubscribe<CouponSceneBean> subscriber) {
        // Login is checked before anything is sent, so a false return tells the caller its
        // subscriber will never be called.
        Context context = ApplicationEntrance.getInstance();
        if (!UserUtils.hasLogin(context)) {
            return false;
        }
        RechargeSourceBean source = RechargeSourceBean.getInstance();
        // lackCoinType and clickNoRechargeStatus are read from the shared RechargeSourceBean at
        // call time, so they carry whatever was last set there.
        send(HttpFactory.getHttpApi().cardCheckList(params(context, "sceneType", sceneType, "checkType", checkType,
                "lackCoinType", source.lackCoinType, "clickNoRechargeStatus", String.valueOf(source.clickNoRechargeStatus))), subscriber);
        return true;
    }

    /**
     * @param cardConfigIds comma separated
     * @param receiveScene  "0" claimed in passing, "1" claimed by the confirm button
     */
    public static void cardReceiveScene(String openId, String cardConfigIds, String receiveScene, BaseSubscribe<Integer> subscriber) {
        // The application instance signs this request too, and a null openId is sent as "".
        send(HttpFactory.getHttpApi().cardReceiveScene(params(ApplicationEntrance.getInstance(), "openId", openId,
                "cardConfigIds", cardConfigIds, "receiveScene", receiveScene)), subscriber);
    }

    /**
     * Credentials for uploads to OSS, fetched from the API server when needed.
     */
    public static OSSCredentialProvider ossProviderToken(Context context) {
        // When an override is set, it gets a "/" appended before the path. BASE_URL is joined to
        // the path as it stands.
        String server = HttpFactory.serverOverride();
        String base = server != null ? server + "/" : Constans.BASE_URL;
        // The signed common parameters go into the query string, because the provider fetches this
        // URL itself rather than through HttpApi. The string is built once here, so every later
        // fetch reuses the parameters of this moment.
        return new OSSAuthCredentialsProvider(base + OSS_STS_PATH + "?"
                + ApiConfig.getRequestData(ApiConfig.getCommParamAuthMap(context)));
    }

    // ---------------------------------------------------------------- logs

    public static void userInitApp(Context context) {
        log(HttpFactory.getHttpApi().userInitApp(params(context)));
    }

    /**
     * The parameter shadows the static intoRoomWay, so only the value passed in is sent here.
     */
    public static void gameRoomIntoLog(Context context, String roomId, int roomType, int intoRoomWay) {
        log(HttpFactory.getHttpApi().gameRoomIntoLog(params(context, "roomId", roomId,
                "roomType", String.valueOf(roomType), "intoRoomWay", String.valueOf(intoRoomWay))));
    }

    /**
     * @param leaveType 1 left by the user, 2 forced out
     */
    public static void gameRoomLeaveLog(Context context, String roomId, int roomType, int leaveType) {
        log(HttpFactory.getHttpApi().gameRoomLeaveLog(params(context, "roomId", roomId,
                "roomType", String.valueOf(roomType), "leaveType", String.valueOf(leaveType))));
    }

    /**
     * @param fullScreen "1" full screen, "0" not
     */
    public static void gemRoomScreenLog(Context context, String fullScreen) {
        log(HttpFactory.getHttpApi().gemRoomScreenLog(params(context, "fullScreen", fullScreen)));
    }

    /**
     * @param sign "1" an accessibility service is on, "2" machine-like clicking
     */
    public static void pushDisputeSign(Context context, String sign) {
        log(HttpFactory.getHttpApi().pushDisputeSign(params(context, "sign", sign)));
    }

    /**
     * @param shareType "0" WeChat, "1" moments, "2" image
     */
    public static void shareInvitationLog(Context context, String shareType) {
        log(HttpFactory.getHttpApi().shareInvitationLog(params(context, "shareType", shareType)));
    }

    /**
     * @param state RechargeSourceBean.STATE_START, STATE_CREATE_ORDER or STATE_PAY_SUC
     */
    public static void logRechargePoint(Context context, RechargeSourceBean source, int state) {
        // Each field is read from source before params sees it, so source must not be null.
        // String.valueOf turns each field into text.
        log(HttpFactory.getHttpApi().logRechargePoint(params(context,
                "rechargeSource", String.valueOf(source.rechargeSource),
                "state", String.valueOf(state),
                "cardId", String.valueOf(source.cardId),
                "cyclicalFlag", String.valueOf(source.cyclicalFlag),
                "rechargeConfigId", String.valueOf(source.rechargeConfigId),
                "payMethod", String.valueOf(source.payMethod))));
    }

    /**
     * Reports a video stream problem of a room.
     */
    public static void pusherWarnUpload(Context context, String roomId, String content) {
        // The problem text goes as a single field, and a null roomId or content is sent as "".
        log(HttpFactory.getHttpApi().pusherWarnUpload(params(context, "roomId", roomId, "content", content)));
    }
}
