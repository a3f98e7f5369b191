/*
 * Declares the remote endpoints that a Retrofit client turns into HTTP requests, each returning an
 * RxJava 1 Observable that performs its request when subscribed. Most methods post a caller-built
 * string map as an application/x-www-form-urlencoded body, so every field the server needs,
 * including any identity or signature values, must already be in that map; nothing in these
 * declarations adds fields. Methods typed with ResponseBody hand the raw reply to the caller to
 * parse. Methods typed with HttpParamsResultBean rely on the client's configured converter to
 * deserialize a wrapper around the named payload type. A few methods break the pattern: a GET with
 * query parameters, a call whose full URL is passed in, a parameterless post, and a multipart
 * upload with query-string arguments.
 */
package caltetra.com.coinparty.common.Api;

import java.util.List;
import java.util.Map;

import caltetra.com.coinparty.bean.AppVideoConfigBean;
import caltetra.com.coinparty.bean.CodeExchangeBean;
import caltetra.com.coinparty.bean.CouponSceneBean;
import caltetra.com.coinparty.bean.ExchangeCardBean;
import caltetra.com.coinparty.bean.PuzzleGetRewardResultBean;
import caltetra.com.coinparty.bean.PuzzleRoomBean;
import caltetra.com.coinparty.bean.PuzzleWrapBean;
import caltetra.com.coinparty.bean.SRSRepoBean;
import caltetra.com.coinparty.bean.SystemLaunchBean;
import caltetra.com.coinparty.bean.task.GoCustomerTaskRewardBean;
import caltetra.com.coinparty.bean.task.GoCustomerTaskWrapBean;
import caltetra.com.coinparty.common.bean.HttpParamsResultBean;
import caltetra.com.coinparty.common.bean.JRTTReportBean;
import caltetra.com.coinparty.main.bean.MainConfigBean;
import caltetra.com.coinparty.modular.gameDevilCastle.bean.DevOfferRewardBean;
import caltetra.com.coinparty.modular.grabdoll.entity.RoomDetailEntity;
import caltetra.com.coinparty.modular.grabdoll.entity.RoomListEntity;
import caltetra.com.coinparty.modular.user.bean.RedPacketConfigBean;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Retrofit builds the implementation of this interface from the annotations at runtime, so a
 * malformed annotation or parameter combination is reported only when a method is first invoked,
 * not at compile time. With the RxJava 1 call adapter the returned Observable is cold: nothing is
 * sent until subscription, and subscribing twice to one Observable sends the request twice.
 */
public interface HttpApi {
    /**
     * A path starting with a slash is resolved from the host root. With a base URL whose path is
     * /gateway/, this call goes to /app/system/init/userid on that host, dropping /gateway/.
     * Retrofit rejects a null map, a null key or a null value in the map when building the
     * request, so callers must drop or default missing fields before passing the map in.
     */
    @FormUrlEncoded
    @POST("/app/system/init/userid")
    Observable<ResponseBody> userInitApp(@FieldMap Map<String, String> map);

    /**
     * Also rooted at the host, so like the previous call it ignores the base URL's path segment;
     * moving the API under a new base path leaves these two pointing at the old location.
     */
    @FormUrlEncoded
    @POST("/api/user/webtoken")
    Observable<ResponseBody> userWebToken(@FieldMap Map<String, String> map);

    /**
     * Paths without a leading slash, like this one and most that follow, are appended to the base
     * URL's path: with base path /gateway/ this becomes /gateway/api/market/game/check/v2.
     * Retrofit refuses a base URL that does not end in a slash, which keeps this appending
     * behaviour predictable.
     */
    @FormUrlEncoded
    @POST("api/market/game/check/v2")
    Observable<ResponseBody> mainGameList(@FieldMap Map<String, String> map);

    /**
     * Because the fields come from a Map, each field name can appear only once per request; a form
     * field that must repeat cannot be sent through these map-based methods.
     */
    @FormUrlEncoded
    @POST("api/mainpage/info")
    Observable<ResponseBody> mainPageInfo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("app/game/room/type/list/new")
    Observable<ResponseBody> getGrabAllList(@FieldMap Map<String, String> map);

    /**
     * The reply is converted into an HttpParamsResultBean holding a SystemLaunchBean. If the body
     * cannot be converted to that shape, the Observable ends with onError instead of emitting, so
     * callers need an error handler even when the HTTP status is successful.
     */
    @FormUrlEncoded
    @POST("api/market/float/check")
    Observable<HttpParamsResultBean<SystemLaunchBean>> getSystemLaunchInfo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("app/push/link/room/for/check")
    Observable<ResponseBody> checkPushOnlineRoom(@FieldMap Map<String, String> map);

    /**
     * This method and the next post to the same path with the same kind of map. Here the converter
     * parses the reply into a wrapped RoomDetailEntity.DataBean, while the next returns the
     * unparsed body. A change in the server's reply shape therefore breaks this caller at
     * conversion time, but breaks the other only where it parses by hand.
     */
    @FormUrlEncoded
    @POST("app/push/room/for/jump/new")
    Observable<HttpParamsResultBean<RoomDetailEntity.DataBean>> pushRoomJumpBean(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("app/push/room/for/jump/new")
    Observable<ResponseBody> pushRoomJump(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("app/sports/room/jump/checked")
    Observable<HttpParamsResultBean<RoomListEntity.DataBean>> jumpArcadeRoom(@FieldMap Map<String, String> map);

    /**
     * The payload is declared as Integer; a payload the converter cannot read as a number ends the
     * stream with an error rather than emitting a wrapper.
     */
    @FormUrlEncoded
    @POST("app/grab/room/jump/checked")
    Observable<HttpParamsResultBean<Integer>> grabRoomJump(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("app/room/level/list/new")
    Observable<ResponseBody> pushLevelList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("app/push/room/jump/checked/room/level")
    Observable<ResponseBody> pushLevelRoomJump(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("app/push/room/for/share/jump")
    Observable<ResponseBody> pushClickJump(@FieldMap Map<String, String> map);

    /**
     * The only GET here: map entries are URL-encoded into the query string rather than a form
     * body. As with field maps, Retrofit refuses null keys or values. The payload is a plain
     * String inside the result wrapper.
     */
    @GET("api/wechat/gen/scheme/jsonp")
    Observable<HttpParamsResultBean<String>> goQyWeChatScheme(@QueryMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/mainpage/entry/list")
    Observable<HttpParamsResultBean<MainConfigBean>> getExtraConfig(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/invitation/list")
    Observable<ResponseBody> getInvitationData(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/invitation/insert")
    Observable<ResponseBody> acceptInvitation(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/invitation/activity/code")
    Observable<ResponseBody> acceptActInvitation(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("app/login/mobtech")
    Observable<ResponseBody> mobtechLogin(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("app/sports/gemgame/room/detail")
    Observable<ResponseBody> detailGemGame(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("app/sports/coincow/room/detail")
    Observable<ResponseBody> detailCoinCow(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("app/sports/magicball/room/detail")
    Observable<ResponseBody> detailMagicBall(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("app/sports/arcade/room/detail")
    Observable<ResponseBody> devilRoomDetail(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/card/list/new")
    Observable<ResponseBody> myTicketList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/game/room/message/jsonp")
    Observable<ResponseBody> getLastDanmu(@FieldMap Map<String, String> map);

    /**
     * With no parameters the POST carries an empty body. Its target is the annotation's path
     * string resolved against the base URL, so the address hit depends entirely on how the
     * Retrofit instance is configured. The reply is returned unparsed.
     */
    @POST(" ")
    Observable<ResponseBody> getSocketAddress();

    @FormUrlEncoded
    @POST("app/game/room/into/jsonp")
    Observable<ResponseBody> gameRoomIntoLog(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("app/video/key/config/v2/jsonp")
    Observable<HttpParamsResultBean<AppVideoConfigBean>> getVideosConfig(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("app/game/room/usercount")
    Observable<ResponseBody> roomHumens(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("app/game/room/leave/jsonp")
    Observable<ResponseBody> gameRoomLeaveLog(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/sign/insert")
    Observable<ResponseBody> sign(@FieldMap Map<String, String> map);

    /**
     * Like every ResponseBody-typed method, the subscriber receives a body backed by the open
     * connection, which must be read fully or closed. Reading it consumes it, so the same body
     * cannot be parsed a second time.
     */
    @FormUrlEncoded
    @POST("api/user/userinfo")
    Observable<ResponseBody> getUserInfo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/user/center/info")
    Observable<ResponseBody> getUserCenter(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/user/virtual/info")
    Observable<ResponseBody> dollCoinDetailList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/user/bonus/point/info")
    Observable<ResponseBody> integralDetailList(@FieldMap Map<String, String> map);

    /**
     * Another host-rooted path; like the two at the top of the interface, it ignores the base
     * URL's path segment.
     */
    @FormUrlEncoded
    @POST("/api/echat/verify")
    Observable<ResponseBody> echatVerify(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/recharge/amounts")
    Observable<ResponseBody> rechargeMoneyList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/recharge/exchange")
    Observable<ResponseBody> exchangeCoin(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/user/update/status")
    Observable<ResponseBody> forbidemUser(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/user/extend/info")
    Observable<ResponseBody> forbidemUserInfo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/grap/list")
    Observable<ResponseBody> gamesRecordList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/user/update/dispute/sign")
    Observable<ResponseBody> pushDisputeSign(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/user/open/saving/port")
    Observable<ResponseBody> openSavingPort(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/user/saving/port/info")
    Observable<ResponseBody> savingPortInfo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/user/retrieve/mobile")
    Observable<ResponseBody> certificationPhone(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/user/update/treaty")
    Observable<ResponseBody> agreeUserAgreement(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("app/system/info")
    Observable<ResponseBody> getSystemInfo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("app/game/push/link/room/list")
    Observable<ResponseBody> pushLinkList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/recharge/pay/result/orderNum/query")
    Observable<HttpParamsResultBean<Integer>> eBaoAliCoinRechargeResult(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/user/push/auto/coin/jsonp")
    Observable<ResponseBody> pushAutoCoinLog(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/user/idcard/update")
    Observable<ResponseBody> idcardUpdate(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/user/update/phone/idCard")
    Observable<ResponseBody> idcardUpdatePhone(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/banner/reward/for/push/info")
    Observable<ResponseBody> pushPrizePoolInfo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("app/push/link/room/for/jump/new")
    Observable<ResponseBody> pushRoomLinkJump(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("app/user/click/guide")
    Observable<ResponseBody> clickPushGuide(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/user/receive/email/gift")
    Observable<ResponseBody> getEmailGift(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/repair/update/extend")
    Observable<ResponseBody> pushCoinRepairUpdate(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/banner/user/user/gift/packs")
    Observable<ResponseBody> homeUserBigGift(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/group/update/perfect")
    Observable<ResponseBody> updateUserinfo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("app/user/receive/guide/amount")
    Observable<ResponseBody> clickPushGuideGetCoin(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/group/message/update/repair/email")
    Observable<ResponseBody> getEmailGoFixRoom(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("app/game/push/coin/challenge")
    Observable<ResponseBody> pushCoinChallengeStart(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/activity/check/user/push/coin/challenge")
    Observable<ResponseBody> pushCoinCheckChallenge(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/news/banner/list/v3")
    Observable<ResponseBody> getBannerList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/activity/code/exchange/gift/v2")
    Observable<HttpParamsResultBean<CodeExchangeBean>> codeExchangeGift(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("app/user/confirm/loginout")
    Observable<ResponseBody> confirmLogout(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("app/user/loginout")
    Observable<ResponseBody> accountLogout(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/recharge/wechat/applets/tutelage/pay")
    Observable<ResponseBody> ePayWeChatSmallAppPay(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/recharge/alipay/pay/new")
    Observable<ResponseBody> aliCoinRecharge(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/user/insert/saving/port/online")
    Observable<ResponseBody> savingPortOnline(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/banner/user/recharge/index")
    Observable<ResponseBody> firstRecharge(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/user/balance")
    Observable<ResponseBody> userBalance(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/recharge/daily/bonus")
    Observable<ResponseBody> dailyBonus(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/banner/list")
    Observable<ResponseBody> bannerList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/recharge/wechat/applets/init/jsonp")
    Observable<ResponseBody> queryWeChatSmallAppPayID(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("app/game/room/info")
    Observable<ResponseBody> gameRoomDetail(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("app/user/loginout/send/sms")
    Observable<ResponseBody> logoutRequestCode(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("news/ad/report/activate/jsonp")
    Observable<ResponseBody> userSystemOpen(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/user/set/teen/mode/pwd")
    Observable<ResponseBody> setTeenMode(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/user/ban/onlooker")
    Observable<ResponseBody> toggleBanOnlooker(@FieldMap Map<String, String> map);

    @Headers({"Content-type:application/sdp"})
    @POST()
    Observable<SRSRepoBean> getWebRtcSDP(
            @Url() String url,
            @Body() RequestBody sdpBody
    );

    @FormUrlEncoded
    @POST("api/invitation/activity/share/jsonp")
    Observable<ResponseBody> shareInvitationLog(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/invitation/activity/detail")
    Observable<ResponseBody> getInvitationDetail(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/rank/update/jsonp")
    Observable<ResponseBody> clickRank(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/user/ban/onlooker/check")
    Observable<ResponseBody> checkBanOnlookerStatus(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/recharge/record/recharge/point/jsonp")
    Observable<ResponseBody> logRechargePoint(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("app/login/mobile/send/code")
    Observable<ResponseBody> loginSendCode(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("app/login/mobile")
    Observable<ResponseBody> phoneLogin(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("news/api/version/check/android")
    Observable<ResponseBody> checkUpdate(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("app/system/crash/info/jsonp")
    Observable<ResponseBody> recordSystemCrash(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("app/game/lipstick/room/detail/jsonp")
    Observable<ResponseBody> addEnterLipstickRecord(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/user/send/sms")
    Observable<ResponseBody> getVerficode(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/group/message/system/query/list")
    Observable<ResponseBody> systemMsgList(@FieldMap Map<String, String> map);

    /**
     * The start call's payload is a String, whereas the exit call below declares Object, which
     * lets the converter accept any payload shape there. A change to the exit reply's payload does
     * not break conversion the way a non-string payload here would.
     */
    @FormUrlEncoded
    @POST("app/game/mini/into/jsonp")
    Observable<HttpParamsResultBean<String>> startMxzH5Game(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("app/game/mini/exit/jsonp")
    Observable<HttpParamsResultBean<Object>> exitMxzH5Game(@FieldMap Map<String, String> map);

    /**
     * Same String-then-Object payload split as the previous two calls, on different paths.
     */
    @FormUrlEncoded
    @POST("app/game/devil/crush/into/jsonp")
    Observable<HttpParamsResultBean<String>> startDevilCrush(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("app/game/devil/crush/exit/jsonp")
    Observable<HttpParamsResultBean<Object>> exitDevilCrush(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("news/api/user/login/wechat")
    Observable<ResponseBody> wechatLogin(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("news/api/user/login/tencent")
    Observable<ResponseBody> qqLogin(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("news/api/user/login/facebook")
    Observable<ResponseBody> facebookLogin(@FieldMap Map<String, String> map);

    /**
     * Of the two bounty-task paths, only this one reads a typed DevOfferRewardBean payload. The
     * next declares Object, so its payload is whatever generic structure the converter produces.
     */
    @FormUrlEncoded
    @POST("api/bounty/task/gaming/jsonp")
    Observable<HttpParamsResultBean<DevOfferRewardBean>> rushLevelDevInfo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/bounty/task/operate/jsonp")
    Observable<HttpParamsResultBean<Object>> rushLevelDevStartTask(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("app/game/operation/user")
    Observable<ResponseBody> getCatchingUserInfo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("app/sports/room/add/setting/jsonp")
    Observable<ResponseBody> gemRoomScreenLog(@FieldMap Map<String, String> map);

    /**
     * This and the next method differ only by the v2 suffix on the path, so each caller is bound
     * to one server version by the method it calls. Both return the raw body, so neither reply is
     * checked by a converter.
     */
    @FormUrlEncoded
    @POST("app/game/push/coin/info")
    Observable<ResponseBody> pushCoinInfo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("app/game/push/coin/info/v2")
    Observable<ResponseBody> pushCoinInfoNew(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/repair/insert")
    Observable<ResponseBody> pushCoinRepair(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("app/user/reset/loginout")
    Observable<ResponseBody> resetLogoutCancelStatus(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("app/game/grap/room/list")
    Observable<ResponseBody> roomCatchRecord(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("app/game/push/list")
    Observable<ResponseBody> pushGameRecord(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("app/game/push/room/list")
    Observable<ResponseBody> getPushAllList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("app/sports/room/list")
    Observable<ResponseBody> getHalloweenList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/user/center/set/effect")
    Observable<ResponseBody> userEffect(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/user/task/new/list")
    Observable<ResponseBody> userTaskList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/user/task/new/finish")
    Observable<ResponseBody> userTaskDone(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/user/task/new/receive")
    Observable<ResponseBody> userGetTaskRewardDaily(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/user/task/new/receive/other")
    Observable<ResponseBody> userGetTaskReward(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/user/room/task")
    Observable<ResponseBody> userGetTaskRewardGrab(@FieldMap Map<String, String> map);

    /**
     * The config query reads a typed RedPacketConfigBean payload while the following update
     * declares Object, so only the query's reply shape is checked at conversion time.
     */
    @FormUrlEncoded
    @POST("api/vip/query/config/list")
    Observable<HttpParamsResultBean<RedPacketConfigBean>> userPacketConfig(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/vip/update/effect/level")
    Observable<HttpParamsResultBean<Object>> userUpdateEffect(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("app/client/sdk/warn/upload")
    Observable<ResponseBody> pusherWarnUpload(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("app/client/log/upload")
    Observable<ResponseBody> uploadLog(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("app/client/log/recharge")
    Observable<ResponseBody> uploadPayError(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/grap/network/total/upload/jsonp")
    Observable<ResponseBody> uploadNetworkInfo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("news/api/user/delete")
    Observable<ResponseBody> logout(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/user/insert/new/user/gift")
    Observable<ResponseBody> getUserGiftIntegral(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("app/activity/room/info")
    Observable<ResponseBody> roomInfo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("app/sports/room/message/jsonp")
    Observable<ResponseBody> getRoomLastDanmu(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/user/have/fun/info")
    Observable<ResponseBody> funPlayingInfo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/recharge/have/fun/mxz")
    Observable<ResponseBody> funPlayingRechargeList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/user/have/fun/exchange")
    Observable<ResponseBody> funPlayingExchange(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("app/push/room/info")
    Observable<ResponseBody> roomPushInfo(@FieldMap Map<String, String> map);

    /**
     * This path lacks the api/ prefix that the next method's path has, so the two resolve to
     * different directories under the base URL.
     */
    @FormUrlEncoded
    @POST("daily/gift/package/list")
    Observable<ResponseBody> dailyGiftPackageList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/many/daily/gift/package/list")
    Observable<ResponseBody> dailyGiftPackageListMulti(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/user/delete/service/point")
    Observable<ResponseBody> deleteServicePoint(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/card/push/limit/active")
    Observable<ResponseBody> pushCardLimitActive(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/card/push/limit/popup/detail")
    Observable<ResponseBody> pushPopupDetail(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/user/have/fun/check/discount")
    Observable<ResponseBody> pushNoMoneyFunPlaying(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/appeal/insert")
    Observable<ResponseBody> submitAppeal(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/appeal/list")
    Observable<ResponseBody> getAppealList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/task/list")
    Observable<ResponseBody> taskList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/task/receive/record")
    Observable<ResponseBody> taskReceive(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/recharge/wechat/applets/tutelage/h5/pay")
    Observable<ResponseBody> ePayWeChatSmallAppPayH5(@FieldMap Map<String, String> map);

    /**
     * Both report paths share the JRTTReportBean payload type, so a field added to that bean for
     * one reply is also looked for when parsing the other.
     */
    @FormUrlEncoded
    @POST("news/ad/report/jrtt/sdk/info/jsonp")
    Observable<HttpParamsResultBean<JRTTReportBean>> jrttReport(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("news/ad/report/jrtt/sdk/callback/info/jsonp")
    Observable<HttpParamsResultBean<JRTTReportBean>> jrttReportSplit(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/lucky/puzzle/info")
    Observable<HttpParamsResultBean<PuzzleWrapBean>> puzzleListRule(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/lucky/puzzle/winning")
    Observable<HttpParamsResultBean<PuzzleRoomBean>> puzzleRoomRule(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/lucky/puzzle/open")
    Observable<HttpParamsResultBean<PuzzleGetRewardResultBean>> puzzleGetReward(@FieldMap Map<String, String> map);

    /**
     * These challenge task calls and the devil variants below share GoCustomerTaskWrapBean and a
     * list of GoCustomerTaskRewardBean, so one model must fit both families of replies; changing a
     * field in either bean affects all four methods.
     */
    @FormUrlEncoded
    @POST("api/mxz/challenge/task/to/game")
    Observable<HttpParamsResultBean<GoCustomerTaskWrapBean>> getGoCustomerTaskList(@FieldMap Map<String, String> map);

    /**
     * A payload declared as a List of GoCustomerTaskRewardBean expects the server to send an
     * array. Retrofit passes the full generic type to the converter, so elements are built as that
     * bean rather than as generic maps.
     */
    @FormUrlEncoded
    @POST("api/mxz/challenge/task/prize")
    Observable<HttpParamsResultBean<List<GoCustomerTaskRewardBean>>> getGoCustomerTaskReward(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/mxz/devil/challenge/task/to/game")
    Observable<HttpParamsResultBean<GoCustomerTaskWrapBean>> getGoCustomerTaskDevilList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/mxz/devil/challenge/task/prize")
    Observable<HttpParamsResultBean<List<GoCustomerTaskRewardBean>>> getGoCustomerTaskDevilReward(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/mxz/challenge/recharge/gift/cache")
    Observable<HttpParamsResultBean<Object>> challengeGiftCache(@FieldMap Map<String, String> map);

    /**
     * Query and action split again here: the listing reads a list of ExchangeCardBean, while the
     * exchange itself declares Object.
     */
    @FormUrlEncoded
    @POST("api/mxz/challenge/task/exchange/list")
    Observable<HttpParamsResultBean<List<ExchangeCardBean>>> queryExchangeCard(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/mxz/challenge/task/exchange")
    Observable<HttpParamsResultBean<Object>> exchangeCard(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/card/receive/card")
    Observable<HttpParamsResultBean<Integer>> cardReceiveScene(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/mainpage/dialog")
    Observable<ResponseBody> mainActivityDialog(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/user/update/extend/verified")
    Observable<ResponseBody> mustCheckStatus(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/user/update/extend/email/mark")
    Observable<ResponseBody> getSystemNoticeReward(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/user/badge/check/new")
    Observable<ResponseBody> badgeCheck(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/user/badge/info")
    Observable<ResponseBody> badgeInfo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/card/for/check/new")
    Observable<HttpParamsResultBean<CouponSceneBean>> cardCheckList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("app/aliyun/idcard/check/token")
    Observable<ResponseBody> activeCheck(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("app/aliyun/idcard/check/result")
    Observable<ResponseBody> activeCheckResult(@FieldMap Map<String, String> map);

    @Multipart
    @POST("api/user/oss/upload/jsonp")
    Observable<ResponseBody> avatarUploadImage(@Query("auth") String auth,
                                               @Query("t") String t,
                                               @Query("userId") String userId,
                                               @Query("portrait") String portrait,
                                               @Part MultipartBody.Part file,
                                               @Query("token") String token);
}
