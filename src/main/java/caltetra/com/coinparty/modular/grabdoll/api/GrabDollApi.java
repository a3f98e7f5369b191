/*
 * Static helpers that call the game-room HTTP endpoints. Each method builds a LinkedHashMap of
 * request fields and, in most methods, passes it through ApiConfig.getParamMap or
 * ApiConfig.getCommParamAuthMap. It then calls the matching method on HttpFactory.getHttpApi() and
 * moves the work onto background threads with SchedulersCompat.applyIoSchedulers. The response
 * string goes to a GrabDollCallback, or to a Subscriber the caller supplies. Failures reach the
 * caller only when the callback also implements GrabDollCallback2. The class keeps no fields, so
 * calls share no state and need no order.
 */
package caltetra.com.coinparty.modular.grabdoll.api;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import caltetra.com.coinparty.bean.AppVideoConfigBean;
import caltetra.com.coinparty.common.Api.BaseReturnSubscriber;
import caltetra.com.coinparty.common.Api.BaseSubscribe;
import caltetra.com.coinparty.common.Api.BaseSubscriber;
import caltetra.com.coinparty.common.Api.HttpFactory;
import caltetra.com.coinparty.common.Api.SchedulersCompat;
import caltetra.com.coinparty.common.bean.HttpParamsResultBean;
import caltetra.com.coinparty.common.config.ApiConfig;
import caltetra.com.coinparty.common.utils.ConvertUtil;
import caltetra.com.coinparty.common.utils.MD5Utils;
import caltetra.com.coinparty.common.utils.NumberUtils;
import caltetra.com.coinparty.modular.grabdoll.bean.NetworkUploadBean;
import caltetra.com.coinparty.modular.grabdoll.utils.CommUtils;
import caltetra.com.coinparty.modular.user.utils.UserUtils;
import caltetra.com.coinparty.modular.webrtc.WebRtcPlayerUtils;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GrabDollApi {
    /**
     * Success-only callback; it receives the raw response body as a string from
     * BaseSubscriber.onDone.
     */
    public interface GrabDollCallback {
        void onSuccess(String responseBody);
    }

    /**
     * Extends the success callback with a failure hook; roomDetail and roomPushShareDetail check
     * for this type at runtime before reporting errors.
     */
    public interface GrabDollCallback2 extends GrabDollCallback {
        void onFailed(String error);
    }

    /**
     * Returns the Subscription so the caller can unsubscribe, for example when leaving the room;
     * the caller's Subscriber receives the raw response.
     */
    public static Subscription pushCoinInfo(Context context, int roomId, Subscriber subscriber) {
        Map params = new LinkedHashMap();
        params.put("userId", UserUtils.getUserId(context));
        params.put("roomId", "" + roomId);
        params = ApiConfig.getParamMap(context, params);
        return HttpFactory.getHttpApi().pushCoinInfoNew(params)
                .compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(subscriber);
    }

    /**
     * Takes GrabDollCallback2 directly, so failures are always forwarded; rechargeType is sent as
     * the fixed value "2".
     */
    public static void getRoomDetail(Context context, int gameType, int roomId, String status, GrabDollCallback2 callBack) {
        Map params = new LinkedHashMap();
        params.put("userId", UserUtils.getUserId(context));
        params.put("roomId", "" + roomId);
        params.put("status", status);
        params.put("gameType", String.valueOf(gameType));
        params.put("rechargeType", "2");
        params = ApiConfig.getParamMap(context, params);
        HttpFactory.getHttpApi().gameRoomDetail(params)
                .compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(new BaseSubscriber<ResponseBody>() {
                    @Override
                    protected void onDone(String result) {
                        if (null != callBack) {
                            callBack.onSuccess(result);
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        // The base failure handling runs first, then the caller's onFailed gets
                        // the same message.
                        super.onFailed(msg);
                        if (null != callBack) {
                            callBack.onFailed(msg);
                        }
                    }
                });
    }

    /**
     * Accepts a plain GrabDollCallback; the game type chooses the endpoint, and both endpoints
     * share the same params and subscriber.
     */
    public static void roomDetail(Context context, String roomId, int gameType, GrabDollCallback callBack) {
        Map<String, String> params = new LinkedHashMap();
        params.put("userId", UserUtils.getUserId(context));
        params.put("roomId", roomId);
        params.put("gameType", String.valueOf(gameType));
        params = ApiConfig.getParamMap(context, params);
        Observable<ResponseBody> observable;
        // game type 5 uses the push-coin room info
        if (gameType == 5) {
            observable = HttpFactory.getHttpApi().roomPushInfo(params);
        } else {
            observable = HttpFactory.getHttpApi().roomInfo(params);
        }
        observable.compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(new BaseSubscriber<ResponseBody>() {
                    @Override
                    protected void onDone(String result) {
                        if (null != callBack) {
                            callBack.onSuccess(result);
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        super.onFailed(msg);
                        // A callback that only implements GrabDollCallback gets no notice of
                        // failure; only GrabDollCallback2 instances hear about errors.
                        if (null != callBack && callBack instanceof GrabDollCallback2) {
                            ((GrabDollCallback2) callBack).onFailed(msg);
                        }
                    }
                });
    }

    /**
     * Reports stream and network quality for a grab session without waiting for a result, since
     * onDone ignores the response. A null bean sends nothing.
     */
    public static void uploadNetworkInfo(String grabId, NetworkUploadBean networkUploadBean, boolean isGrabStop) {
        if (null == networkUploadBean) {
            return;
        }
        // Statuses still at -1 are rewritten to 3 on the caller's bean itself, so the caller sees
        // the change after this call.
        if (-1 == networkUploadBean.videoStatusA) {
            networkUploadBean.videoStatusA = 3;
        }
        if (-1 == networkUploadBean.videoStatusB) {
            networkUploadBean.videoStatusB = 3;
        }

        double avgNetSpeed = 0;
        // The average is only computed when samples exist, so zero samples send 0 rather than
        // dividing by zero; e.g. a sum of 300 over 4 samples gives 75, then
        // NumberUtils.getScaleValue scales it to 2 decimals.
        if (networkUploadBean.sumAvgCount > 0) {
            avgNetSpeed = networkUploadBean.sumAvgSpeed / networkUploadBean.sumAvgCount;
            avgNetSpeed = NumberUtils.getScaleValue(avgNetSpeed, 2);
        }

        Map params = new LinkedHashMap();
        params.put("grabId", grabId);
        params.put("videoIdA", ConvertUtil.NVL(networkUploadBean.videoIdA, ""));
        params.put("videoStatusA", String.valueOf(networkUploadBean.videoStatusA));
        // When isGrabStop is true, only stream A's id and status are sent and stream B's fields
        // are left out of the request.
        if (!isGrabStop) {
            params.put("videoIdB", ConvertUtil.NVL(networkUploadBean.videoIdB, ""));
            params.put("videoStatusB", String.valueOf(networkUploadBean.videoStatusB));
        }
        // String concatenation of a double yields text such as "75.0".
        params.put("avgNetSpeed", "" + avgNetSpeed);
        params.put("worstNetSpeed", "" + networkUploadBean.worstNetSpeed);
        params.put("packetLoss", String.valueOf(networkUploadBean.packetLoss));
        HttpFactory.getHttpApi().uploadNetworkInfo(params)
                .compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(new BaseReturnSubscriber<ResponseBody>() {
                    @Override
                    protected void onDone(String result) {

                    }
                });
    }

    /**
     * The game type is sent under the key roomType; only success is delivered, so the caller gets
     * no callback on failure.
     */
    public static void getRoomHumens(Context context, int roomId, int gameType, String mac, GrabDollCallback callBack) {
        Map params = new LinkedHashMap();
        params.put("userId", UserUtils.getUserId(context));
        params.put("roomId", "" + roomId);
        params.put("roomType", "" + gameType);
        params.put("mac", mac);
        params = ApiConfig.getParamMap(context, params);
        HttpFactory.getHttpApi().roomHumens(params)
                .compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(new BaseSubscriber<ResponseBody>() {
                    @Override
                    protected void onDone(String result) {
                        if (null != callBack) {
                            callBack.onSuccess(result);
                        }
                    }
                });
    }

    /**
     * Unlike the neighbouring calls, no userId is put in the map; room, type and mac alone
     * identify the request.
     */
    public static void getPlayingUserInfo(Context context, int roomId, int gameType, String mac, GrabDollCallback callBack) {
        Map params = new LinkedHashMap();
        params.put("roomId", "" + roomId);
        params.put("roomType", "" + gameType);
        params.put("mac", mac);
        params = ApiConfig.getParamMap(context, params);
        HttpFactory.getHttpApi().getCatchingUserInfo(params)
                .compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(new BaseSubscriber<ResponseBody>() {
                    @Override
                    protected void onDone(String result) {
                        if (null != callBack) {
                            callBack.onSuccess(result);
                        }
                    }
                });
    }

    /**
     * Success-only: the callback runs only when BaseSubscriber reaches onDone.
     */
    public static void getGrabRecord(Context context, int roomId, GrabDollCallback callBack) {
        Map params = new LinkedHashMap();
        params.put("userId", UserUtils.getUserId(context));
        params.put("roomId", "" + roomId);
        params = ApiConfig.getParamMap(context, params);
        HttpFactory.getHttpApi().roomCatchRecord(params)
                .compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(new BaseSubscriber<ResponseBody>() {
                    @Override
                    protected void onDone(String result) {
                        if (null != callBack) {
                            callBack.onSuccess(result);
                        }
                    }
                });
    }

    /**
     * Same shape as getGrabRecord but targets pushGameRecord; failures are not passed to the
     * callback.
     */
    public static void pushGameRecord(Context context, int roomId, GrabDollCallback callBack) {
        Map params = new LinkedHashMap();
        params.put("userId", UserUtils.getUserId(context));
        params.put("roomId", "" + roomId);
        params = ApiConfig.getParamMap(context, params);
        HttpFactory.getHttpApi().pushGameRecord(params)
                .compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(new BaseSubscriber<ResponseBody>() {
                    @Override
                    protected void onDone(String result) {
                        if (null != callBack) {
                            callBack.onSuccess(result);
                        }
                    }
                });
    }

    /**
     * getCommParamAuthMap builds the map from the key and value given here. The method returns
     * nothing, so only the Subscriber can observe or end the request.
     */
    public static void pushCoinChallengeStart(Context context, String gameId, Subscriber subscriber) {
        HttpFactory.getHttpApi().pushCoinChallengeStart(ApiConfig.getCommParamAuthMap(context, "gameId", gameId))
                .compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(subscriber);
    }

    public static void pushCoinCheckChallenge(Context context, Subscriber subscriber) {
        HttpFactory.getHttpApi().pushCoinCheckChallenge(ApiConfig.getCommParamAuthMap(context, ""))
                .compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(subscriber);
    }

    /**
     * Returns the Subscription so the caller can cancel the request.
     */
    public static Subscription pushNoMoneyFunPlaying(Context context, String roomId, Subscriber subscriber) {
        return HttpFactory.getHttpApi().pushNoMoneyFunPlaying(ApiConfig.getCommParamAuthMap(context, "roomId", roomId))
                .compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(subscriber);
    }

    /**
     * shareType is fixed at "1" and effectLevel is sent under the key roomLevel; the finished map
     * from getParamMap is kept in params2.
     */
    public static void roomPushShareDetail(Context context, String amount, int effectLevel, GrabDollCallback callBack) {
        Map<String, String> params = new LinkedHashMap();
        params.put("userId", UserUtils.getUserId(context));
        params.put("shareType", "1");
        params.put("amount", amount);
        params.put("roomLevel", String.valueOf(effectLevel));
        Map<String, String> params2 = ApiConfig.getParamMap(context, params);
        HttpFactory.getHttpApi().pushClickJump(params2)
                .compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(new BaseSubscriber<ResponseBody>() {
                    @Override
                    protected void onDone(String result) {
                        if (null != callBack) {
                            callBack.onSuccess(result);
                        }
                    }
                    // This override does not call super.onFailed, and it forwards the error only
                    // to GrabDollCallback2 callbacks.
                    @Override
                    public void onFailed(String msg) {
                        if (null != callBack && callBack instanceof GrabDollCallback2) {
                            ((GrabDollCallback2) callBack).onFailed(msg);
                        }
                    }
                });
    }

    /**
     * 获取直播配置
     * @param machineId
     */
    public static void getVideosConfig(Context context, int machineId, Handler.Callback callback) {
        // Unlike the other methods, the result is parsed into AppVideoConfigBean through
        // BaseSubscribe and delivered on the Android main thread. The Handler.Callback receives a
        // Message whose obj carries the pull URL string or stays null.
        Map<String, String> params = new LinkedHashMap();
        params.put("machineId", String.valueOf(machineId));
        Map<String, String> params2 = ApiConfig.getParamMap(context, params);
        HttpFactory.getHttpApi().getVideosConfig(params2)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribe<AppVideoConfigBean>() {
                    @Override
                    public void onSucceeded(AppVideoConfigBean result) {
                        // The config is applied through CommUtils before the callback check, so it
                        // takes effect even when callback is null.
                        CommUtils.initVideoConfig(result);
                        if (null != callback) {
                            // message.obj stays null for any videoType other than 5, so the
                            // handler cannot tell a non-WebRTC config from a failure by obj alone.
                            Message message = Message.obtain();
                            // video type 5 plays through WebRTC
                            if (result.videoType == 5) {
                                // The WebRTC player is pre-initialised before the URLs are
                                // prepared, so it starts before the handler receives them.
                                WebRtcPlayerUtils.preInit();

                                String pullUrl = MD5Utils.decryptSimple(result.videoPullUrl);
                                String sidePullUrl = MD5Utils.decryptSimple(result.videoSidePullUrl);
                                // Both URLs are decrypted with MD5Utils.decryptSimple and
                                // combined. For example, main "a" and side "b" give "a;b". An
                                // empty main gives the side URL alone, which may itself be empty.
                                // A non-empty main with an empty side stays as the main URL.
                                if (!TextUtils.isEmpty(pullUrl) && !TextUtils.isEmpty(sidePullUrl)) {
                                    pullUrl += ";" + sidePullUrl;
                                } else if (TextUtils.isEmpty(pullUrl)) {
                                    pullUrl = sidePullUrl;
                                }
                                message.obj = pullUrl;
                            }
                            callback.handleMessage(message);
                        }
                    }

                    @Override
                    public void onFailed(HttpParamsResultBean<AppVideoConfigBean> httpParamsResultBean) {
                        if (null != callback) {
                            callback.handleMessage(Message.obtain());
                        }
                    }
                });
    }

}
