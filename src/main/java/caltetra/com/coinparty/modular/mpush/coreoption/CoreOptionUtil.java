/*
 * Acts as a single front door between the app's game screens and the MPush client held in MPush.I:
 * it starts, stops and checks the push connection, and forwards each room, game and chat message
 * to the client. Startup runs checkMpush, then either startTestPush (debug) or
 * SystemAPI.getProtocolAddress (release) to find the allot address, then startPush, which builds a
 * ClientConfig in initPush, creates the client once and starts it only when there is a network.
 * Every send method checks MPush.I.hasStarted() first and drops the call when it is false, so
 * nothing is queued. The only state kept here is the cached instance and the application Context;
 * connection state lives in MPush.I.
 */
package caltetra.com.coinparty.modular.mpush.coreoption;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import java.util.Date;
import java.util.TreeMap;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.common.Api.BaseReturnSubscriber;
import caltetra.com.coinparty.common.Api.HttpFactory;
import caltetra.com.coinparty.common.Api.SchedulersCompat;
import caltetra.com.coinparty.common.baseBean.CommonResponse;
import caltetra.com.coinparty.common.config.ApiConfig;
import caltetra.com.coinparty.common.config.Constans;
import caltetra.com.coinparty.common.utils.DateUtils;
import caltetra.com.coinparty.common.utils.FileUtil;
import caltetra.com.coinparty.common.utils.Log;
import caltetra.com.coinparty.common.utils.StringUtil;
import caltetra.com.coinparty.modular.mpush.android.MPush;
import caltetra.com.coinparty.modular.mpush.android.MPushReceiver;
import caltetra.com.coinparty.modular.mpush.client.ClientConfig;
import caltetra.com.coinparty.modular.mpush.util.receiver.MpushReceiverUtil;
import caltetra.com.coinparty.modular.system.api.SystemAPI;
import caltetra.com.coinparty.modular.user.bean.CommSimpleBean;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

import okhttp3.ResponseBody;

public class CoreOptionUtil {

    private static final String TAG = "CoreOptionUtil";
    /**
     * Holds the application Context, not the caller's, so the static singleton does not keep an
     * Activity or Service alive.
     */
    private Context mContext;
    @SuppressLint("StaticFieldLeak")
    private static CoreOptionUtil instance;

    private CoreOptionUtil(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * Lazy creation with no locking: the Context from the first call is kept, and the context
     * argument of every later call is ignored.
     */
    public static CoreOptionUtil getInstance(Context context) {
        if (instance == null) {
            instance = new CoreOptionUtil(context);
        }
        return instance;
    }

    /**
     * Builds a fresh ClientConfig on every startPush and installs it on MPush.I, even when the
     * client has already started, so the newest protocol address and userId replace the old ones.
     * It must run before create() in startPush so the client sees this configuration. The nickname
     * tag is read from UserUtils at call time, so a later nickname change only takes effect on the
     * next startPush.
     */
    private void initPush(String protocol, String userId) {

        // The builder calls return the same ClientConfig, so the chain ends with the finished
        // config in cc; the public key and log switch come from app-wide constants.
        ClientConfig cc = ClientConfig.build()

                //1、设置公钥
                .setPublicKey(Constans.MPUSH_PUBLIC_KEY)

                //2、设置分配服务地址
                .setAllotServer(protocol)

                //3、设置 设备标示
                .setDeviceId(getDeviceId())

                //4、设置 版本信息
                .setClientVersion("2.9.6")

                //5、用于查看客户端日志
                .setLogger(new MyLog())

                //6、开（true） or 关（false）客户端日志
                .setLogEnabled(Log.isLog)

                //7、设置使用http(https)代理
                .setEnableHttpProxy(true)

                //8、设置用户id
                .setUserId(userId)

                // 发送消息时，加个tags属性
                .setTags(UserUtils.getNickName(mContext));

        //9、设置到PushSDK实例
        MPush.I.checkInit(mContext).setClientConfig(cc);
    }

    // 按当前小时数生成的设备标示
    private String getDeviceId() {
        // Whole hours since the epoch: for example 1,700,000,000,000 ms / 3,600,000 = 472222 after
        // integer division, so the id changes once per hour and any two devices starting in the
        // same hour get the same value.
        String deviceId = Long.toString(System.currentTimeMillis() / 3600000L);
        // The hour count is written twice in a row, so 472222 becomes "472222472222".
        return deviceId + deviceId;
    }

    /**
     * 游戏机开始游戏
     *
     * @param operate
     * @param dollMachineId
     * @param result
     */
    public void startGame(byte operate, int dollMachineId, byte result, String nullmpushMsg, int appId) {
        // The log line is written before the hasStarted guard, so calls that are then dropped
        // still show up in the log.
        Log.v(TAG, "startGame  option: " + operate + " roomId: " + dollMachineId + " result: " + result + " mac: " + nullmpushMsg + " sessionId: " + appId);
        // When the client has not started, the message is silently discarded; the caller gets no
        // error and nothing is retried later.
        if (MPush.I.hasStarted()) {
            MPush.I.checkInit(mContext).startGame(operate, dollMachineId, result, nullmpushMsg, appId);
        }
    }

    /**
     * 多抓台开始游戏
     *
     * @param options
     * @param roomId
     * @param machineUuid
     * @param grabId
     * @param result
     */
    public void multiStartGame(byte options, int roomId, String machineUuid, long grabId, byte result, int belongUserId) {
        Log.v(TAG, "multiStartGame  option: " + options + " roomId: " + roomId + " mac: " + machineUuid + " machineId: " + grabId + " result: " + result + " sessionId: " + belongUserId);
        if (MPush.I.hasStarted()) {
            // A fixed 0 is passed between machineUuid and grabId, so callers of this wrapper
            // cannot set that argument of the underlying multiStartGame.
            MPush.I.checkInit(mContext).multiStartGame(options, roomId, machineUuid, 0, grabId, result, belongUserId);
        }
    }

    /**
     * 推币机开始游戏
     *
     * @param operate
     * @param roomId
     * @param result
     */
    public void pushCoinStartGame(byte operate, int roomId, long changeCoinName, long userId, byte result, int countCoin, String machineUuid, int machineId, int belongUserId) {
        Log.v(TAG, "pushCoinStartGame  operate: " + operate + " roomId: " + roomId + " result: " +
                result + " sessionId: " + belongUserId);
        if (MPush.I.hasStarted()) {
            // All nine arguments are forwarded in the same order they arrive, with no checks or
            // conversion here.
            MPush.I.checkInit(mContext).pushCoinStartGame(operate, roomId, changeCoinName, userId, result, countCoin, machineUuid, machineId, belongUserId);
        }
    }

    /**
     * 扭蛋机结果
     *
     * @param operate
     * @param roomId
     * @param machineId
     * @param result
     * @param eggId
     * @param gifUrl
     * @param nickName
     * @param headImgUrl
     * @param eggName
     * @param belongUserId
     */
    public void eggOptionMessage(byte operate, int roomId, long machineId, byte result, int eggId, int gifUrl, String nickName, String headImgUrl, String eggName, int belongUserId) {
        // Unlike the room and barrage wrappers, this and the other result wrappers below it
        // (carnival, devil, magic ball, gem and coin-cow ones) write no log line, so dropped calls
        // leave no trace.
        if (MPush.I.hasStarted()) {
            MPush.I.checkInit(mContext).eggOptionMessage(operate, roomId, machineId, result, eggId, gifUrl, nickName, headImgUrl, eggName, belongUserId);
        }
    }

    /**
     * 狂欢节结果
     *
     * @param operate
     * @param roomId
     * @param machineId
     * @param result
     * @param eggId
     * @param mac
     * @param belongUserId
     */
    public void runMeetingOptionMessage(byte operate, int roomId, long machineId, byte result, int eggId, String mac, int belongUserId) {
        if (MPush.I.hasStarted()) {
            MPush.I.checkInit(mContext).runMeetingOptionMessage(operate, roomId, machineId, result, eggId, mac, belongUserId);
        }
    }

    /**
     * 魔鬼：结果
     *
     * @param operate
     * @param mac
     * @param roomId
     * @param result
     * @param nickName
     */
    public void devilOptionMessage(byte operate, String mac, int roomId, byte result, String nickName) {
        if (MPush.I.hasStarted()) {
            MPush.I.checkInit(mContext).devilOptionMessage(operate, mac, roomId, result, nickName);
        }
    }

    /**
     * 魔术弹：
     *
     * @param operate
     * @param mac
     * @param roomId
     * @param animName
     */

    public void magicBallOptionMessage(byte operate, String mac, int roomId, String animName) {
        if (MPush.I.hasStarted()) {
            MPush.I.checkInit(mContext).magicBallOptionMessage(operate, mac, roomId, animName);
        }
    }

    /**
     * 游戏机操作结果
     *
     * @param operate
     * @param machineId
     * @param errorCode
     * @param machineMac
     */
    public void optionDollMachine(byte operate, int machineId, byte errorCode, String machineMac) {
        Log.v(TAG, "optionDollMachine  option: " + operate + " roomId: " + machineId + " result: " + errorCode + " mac: " + machineMac);
        if (MPush.I.hasStarted()) {
            // Same pattern as the other wrappers: the MPush.I.checkInit(mContext) call is repeated
            // for each send rather than stored, so each send goes through MPush.I.
            MPush.I.checkInit(mContext).optionDollMachine(operate, machineId, errorCode, machineMac);
        }
    }

    /**
     * 多抓台操作结果
     *
     * @param operate
     * @param machineId
     * @param machineUuid
     * @param grabId
     * @param machineName
     * @param machineImg
     * @param errorCode
     */
    public void multiOptionMachine(byte operate, int machineId, String machineUuid, long grabId, long machineName, String machineImg, byte errorCode) {
        Log.v(TAG, "multiOptionMachine  option: " + operate + " roomId: " + machineId + " mac: " + machineUuid + " result: " + errorCode + " grabId: " + grabId + " machineId: " + machineName);
        if (MPush.I.hasStarted()) {
            MPush.I.checkInit(mContext).multiOptionMachine(operate, machineId, machineUuid, grabId, machineName, machineImg, errorCode);
        }
    }

    /**
     * 推币机操作结果
     *
     * @param operate
     * @param dollMachineId
     * @param result
     * @param countCoin
     */
    public void pushCoinOptionMachine(byte operate, int dollMachineId, long changeCoinNum, long coinId, byte result, int countCoin, String nullmpushMsg, int roomState, int appId) {
        Log.v(TAG, "pushCoinOptionMachine  option: " + operate + " roomId: " + dollMachineId + " pushCoinRoomId: " + changeCoinNum + " result: " + result + " gameId: " + coinId);
        if (MPush.I.hasStarted()) {
            // Forwards the room state and appId as well as the coin counts; only some of these
            // values reach the log line above.
            MPush.I.checkInit(mContext).pushCoinOptionMachine(operate, dollMachineId, changeCoinNum, coinId, result, countCoin, nullmpushMsg, roomState, appId);
        }
    }

    /**
     * 娃娃机 进出房结果
     *
     * @param operate
     * @param roomId
     */


    public void inOrOutRoom(byte operate, int roomId) {
        Log.v(TAG, "inOrOutRoom  option: " + operate + " roomId: " + roomId);
        if (MPush.I.hasStarted()) {
            // Entering and leaving the room use the same call; operate is passed through unchanged
            // to tell the two apart.
            MPush.I.checkInit(mContext).inOrOutRoom(operate, roomId);
        }
    }

    /**
     * 扭蛋机 进出房结果
     *
     * @param operate
     * @param roomId
     */
    public void inOrOutEggRoom(byte operate, int roomId, String machineUuid) {
        Log.v(TAG, "inOrOutEggRoom  option: " + operate + " roomId: " + roomId);
        if (MPush.I.hasStarted()) {
            MPush.I.checkInit(mContext).inOrOutEggRoom(operate, roomId, machineUuid);
        }
    }

    /**
     * 魔鬼 进出房结果
     *
     * @param operate
     * @param roomId
     */
    public void inOrOutDevilRoom(byte operate, int roomId, String machineUuid) {
        Log.v(TAG, "inOrOutDevilRoom  option: " + operate + " roomId: " + roomId);
        if (MPush.I.hasStarted()) {
            MPush.I.checkInit(mContext).inOrOutDevilRoom(operate, roomId, machineUuid);
        }
    }

    /**
     * 魔术弹 进出房结果
     *
     * @param operate
     * @param roomId
     * @param nckName
     */
    public void ioMagicBallRoomResult(byte operate, int roomId, String nckName) {
        Log.v(TAG, "inOrOutMagicBallRoom  option: " + operate + " roomId: " + roomId);
        if (MPush.I.hasStarted()) {
            MPush.I.checkInit(mContext).ioMagicBallRoomResult(operate, roomId, nckName);
        }
    }

    /**
     * 推币机进出房
     *
     * @param machineId
     * @param operate
     * @param machineUuid
     */
    public void pushCoinIORoom(int machineId, byte operate, String machineUuid) {
        Log.v(TAG, "pushCoinIORoom  option: " + operate + " roomId: " + machineId);
        if (MPush.I.hasStarted()) {
            MPush.I.checkInit(mContext).pushCoinIORoom(machineId, operate, machineUuid);
        }
    }

    /**
     * 弹幕信息
     *
     * @param machineId
     * @param content
     */
    public void sendBarrage(int machineId, String content) {
        Log.v(TAG, "sendBarrage  roomId: " + machineId + " message: " + content);
        if (MPush.I.hasStarted()) {
            // Barrage text is forwarded as is; length and empty checks, if any, happen inside
            // MPush.
            MPush.I.checkInit(mContext).sendBarrage(machineId, content);
        }
    }

    /**
     * 发送扭蛋机弹幕房间
     *
     * @param machineId
     * @param barrageMsg
     */
    public void sendEggBarrage(int machineId, String barrageMsg) {
        Log.v(TAG, "sendEggBarrage  roomId: " + machineId + " message: " + barrageMsg);
        if (MPush.I.hasStarted()) {
            MPush.I.checkInit(mContext).sendEggBarrage(machineId, barrageMsg);
        }
    }

    /**
     * 发送魔术弹弹幕房间
     *
     * @param machineId
     * @param barrageMsg
     */
    public void sendMagicBallBarrage(int machineId, String barrageMsg) {
        Log.v(TAG, "sendMagicBallBarrage  roomId: " + machineId + " message: " + barrageMsg);
        if (MPush.I.hasStarted()) {
            MPush.I.checkInit(mContext).sendMagicBallBarrage(machineId, barrageMsg);
        }
    }

    /**
     * 推币机弹幕
     *
     * @param machineId
     * @param nickName
     * @param headImg
     */
    public void pushCoinSendBarrage(int machineId, String nickName, String headImg) {
        Log.v(TAG, "pushCoinSendBarrage  roomId: " + machineId + " message: " + nickName);
        if (MPush.I.hasStarted()) {
            MPush.I.checkInit(mContext).pushCoinSendBarrage(machineId, nickName, headImg);
        }
    }

    /**
     * 聊天、跑灯、上下分
     *
     * @param operate
     * @param result
     * @param machineId
     * @param nickName
     */
    public void roomExtend(byte operate, byte result, int machineId, String nickName) {
        Log.v(TAG, "roomExtend  option: " + operate + " result: " + result + " roomId: " + machineId + " content: " + nickName);
        if (MPush.I.hasStarted()) {
            // Chat, lights and score changes share one message, told apart only by operate and
            // result.
            MPush.I.checkInit(mContext).roomExtend(operate, result, machineId, nickName);
        }
    }

    /**
     * 多抓台聊天
     *
     * @param machineUuid
     * @param grabId
     * @param machineId
     * @param operate
     * @param nickName
     * @param status
     */
    public void multiRoomExtend(String machineUuid, long grabId, int machineId, byte operate, String nickName, byte status) {
        Log.v(TAG, "multiRoomExtend  option: " + operate + " mac: " + machineUuid + " machineId: " + grabId + " result: " + status + " roomId: " + machineId + " content: " + nickName);
        if (MPush.I.hasStarted()) {
            MPush.I.checkInit(mContext).multiRoomExtend(machineUuid, grabId, machineId, operate, nickName, status);
        }
    }


    /**
     * A null or empty userId skips binding with no log line beyond the one above; the alias is
     * passed through even if empty. There is no hasStarted guard here, unlike the send methods.
     */
    public void bindUser(String userId, String alisa) {
        Log.v(TAG, "mpush bindUser");

        if (!TextUtils.isEmpty(userId)) MPush.I.bindAccount(userId, alisa);
    }

    /**
     * Safe to call more than once: create() runs only while the client has not started, but the
     * configuration is rebuilt and a start is tried on every call.
     */
    public void startPush(String cp, String userId) {
        Log.v(TAG, "mpush startPush");
        //初始化Mpush链接配置，cp为分配服务地址，userId为APP内用户ID
        initPush(cp, userId);

        // Any exception while registering or starting is caught and logged, and a failed start
        // leaves hasStarted() false.
        try {
            // Receiver registration and client creation happen only on this branch, so repeated
            // startPush calls do not register the listener a second time while the client is
            // started.
            if (!MPush.I.hasStarted()) {
                // 初始化监听器
                MpushReceiverUtil mpushReceiverUtil = MpushReceiverUtil.instance(ApplicationEntrance.getInstance());
                // 注册监听器
                mpushReceiverUtil.reg();

                //注册上下文自定义实现广播注入
                EventSendUtil sendUtil = new EventSendUtil();
                // Uses the Application singleton rather than mContext as the context for checkInit
                // and create; EventSendUtil is handed to the client as its event sender.
                MPush.I.checkInit(ApplicationEntrance.getInstance()).create(sendUtil);
            }

            // Checked again after create() because creation may not leave the client started; with
            // no network the client is created but not started, and this method does not start it
            // later.
            if (MPush.I.hasStarted() && MPushReceiver.hasNetwork(ApplicationEntrance.getInstance()))
                MPush.I.client.start();

        } catch (Exception e) {
            Log.e(TAG, "mpush startPush fail: " + e);
        }
    }

    public void stopPush() {
        Log.v(TAG, "mpush stopPush");
        // Delegates straight to MPush; the singleton and the ClientConfig stay, so a later
        // startPush reuses this object.
        MPush.I.stopPush();
    }

    public boolean hasStarted() {
        boolean hasStarted = MPush.I.hasStarted();
        // Every check writes a log line, which includes each call made by checkMpush.
        Log.v(TAG, "mpush hasStarted = " + hasStarted);
        return hasStarted;
    }

    public boolean hasRunning() {
        // Running is a separate state from started: checkMpush treats started but not running as
        // needing a room reconnect.
        return MPush.I.hasRunning();
    }

    public void doRoomReconnect() {
        MPush.I.doRoomReconnect();
    }

    public void sendTestErrorMsg() {
        MPush.I.sendTestErrorBarrageMessage();
    }

    public void doReconnectPush() {
        MPush.I.hasStarted();
    }

    public void pausePush() {
        MPush.I.pausePush();
    }

    public void resumePush() {
        MPush.I.resumePush();
    }

    public void unbindUser() {
        MPush.I.unbindAccount();
    }

    public boolean isClientEnable() {
        // Used by checkUnBindUser to decide whether the client config can be read for a user-id
        // comparison.
        return MPush.I.isClientEnable();
    }

    /**
     * 检查Mpush
     *
     * @param context
     */
    public void checkMpush(Context context) {

        // Three outcomes: not started leads to a fresh start, started but not running leads to
        // doRoomReconnect, and started and running does nothing. Each branch goes through
        // getInstance(context), which returns the same cached instance as this.
        if (!CoreOptionUtil.getInstance(context).hasStarted()) {
            Log.v(TAG, "mpush not start");
            // In debug builds the allot address comes from the userInitApp HTTP call; otherwise it
            // comes from the SystemAPI protocol lookup.
            if (Constans.isDebug) {
                startTestPush(context);
            } else {
                //1、检查分配服务地址
                SystemAPI.getProtocolAddress(context, new SystemAPI.socketAddressCallBack() {
                    @Override
                    public void onSuccess() {
                        // After a successful lookup the address is read through
                        // UserUtils.getServerProtocol, together with the stored user id.
                        CoreOptionUtil.getInstance(context).startPush(UserUtils.getServerProtocol(context), UserUtils.getUserId(context));
                    }

                    @Override
                    public void onFailed() {
                        Log.e(TAG, "mpush getProtocolAddress fail");
                        //启动push
                        CoreOptionUtil.getInstance(context).startPush(Constans.SERVER_PROTOCOL_URL_PRODUCT, UserUtils.getUserId(context));
                    }
                });
            }
            // Logged right after the lookup or HTTP request is issued, before its callback runs,
            // so it records that a start was needed, not that the start worked.
            logCoreOptStr(" init: mpush not start");
        } else if (!CoreOptionUtil.getInstance(context).hasRunning()) {
            Log.v(TAG, "doRoomReconnect== mpush not running==");
            // Only the room connection is re-established here; startPush is not called again on
            // this path.
            CoreOptionUtil.getInstance(context).doRoomReconnect();
            logCoreOptStr(" check: mpush not Running");
        }
    }

    //判断Mpush注册用户ID
    public void checkUnBindUser() {

        // Rebinds only when the client is enabled and has a config, and only when the stored user
        // id is non-empty and differs from the config's userId. Example: stored "42", config "7"
        // leads to bindUser("42", nickname), while stored "" or "42" against "42" does nothing.
        if (isClientEnable()) {

            ClientConfig config = MPush.I.getClientConfig();

            if (config != null) {
                String boonBindUid = UserUtils.getUserId(mContext);
                if (!StringUtil.isEmpty(boonBindUid) && !boonBindUid.equals(config.getUserId())) {
                    // The nickname is passed as the alias, matching the tag that initPush sets
                    // from the same source.
                    bindUser(boonBindUid, UserUtils.getNickName(mContext));
                }
            }
        }
    }

    private void startTestPush(final Context context) {

        // Common authenticated request parameters, built with an empty second argument.
        TreeMap<String, String> commParamMap = ApiConfig.getCommParamAuthMap(context, "");
        // The request runs on the IO schedulers from SchedulersCompat, and onDone receives the raw
        // response body as a string.
        HttpFactory.getHttpApi().userInitApp(commParamMap).compose(SchedulersCompat.applyIoSchedulers())
                .subscribe(new BaseReturnSubscriber<ResponseBody>() {
                    @Override
                    protected void onDone(String s) {

                        // Four cases: empty body uses SERVER_PROTOCOL_URL; a null or unsuccessful
                        // response also uses SERVER_PROTOCOL_URL; success with a hardwareIp builds
                        // the address from it; success with no data or an empty hardwareIp starts
                        // nothing at all.
                        if (!StringUtil.isEmpty(s)) {
                            CommonResponse commonResponse = CommonResponse.fromJson(s, CommSimpleBean.class);
                            if (commonResponse != null && commonResponse.success) {

                                CommSimpleBean commSimpleBean = (CommSimpleBean) commonResponse.getData();
                                if (commSimpleBean != null && !StringUtil.isEmpty(commSimpleBean.hardwareIp)) {
                                    // The port suffix is appended to the returned host, so a
                                    // hardwareIp of "host" gives the allot address "host:30000".
                                    String protocolUrlTest = commSimpleBean.hardwareIp + ":30000";
                                    CoreOptionUtil.getInstance(context).startPush(protocolUrlTest, UserUtils.getUserId(context));
                                }
                            } else {
                                CoreOptionUtil.getInstance(context).startPush(Constans.SERVER_PROTOCOL_URL, UserUtils.getUserId(context));
                            }
                        } else {
                            CoreOptionUtil.getInstance(context).startPush(Constans.SERVER_PROTOCOL_URL, UserUtils.getUserId(context));
                        }
                    }
                });
    }

    /**
     * 扭蛋机进出房结果
     *
     * @param operate
     * @param machineId
     * @param machineUuid
     */
    public void inOrOutGemRoom(byte operate, int machineId, String machineUuid) {
        if (MPush.I.hasStarted()) {
            // Same guard-and-forward pattern as the egg-room wrapper, but calls MPush's
            // inOrOutGemRoom.
            MPush.I.checkInit(mContext).inOrOutGemRoom(operate, machineId, machineUuid);
        }
    }

    /**
     * 碰碰乐操作结果
     *
     * @param operate
     * @param machineName
     * @param machineId
     * @param gemGame
     */
    public void gemGameOptionMessage(byte operate, String machineName, int machineId, String gemGame) {
        if (MPush.I.hasStarted()) {
            MPush.I.checkInit(mContext).gemGameOptionMessage(operate, machineName, machineId, gemGame);
        }
    }

    /**
     * 推币机牛牛进出房
     *
     * @param operate
     * @param machineId
     * @param machineUuid
     * @param nickName
     */
    public void inOrOutCoinCowRoom(byte operate, int machineId, String machineUuid, String nickName) {
        if (MPush.I.hasStarted()) {
            MPush.I.checkInit(mContext).inOrOutCoinCowRoom(operate, machineId, machineUuid, nickName);
        }
    }

    /**
     * 推币机牛牛出结果
     *
     * @param operate
     * @param machineId
     * @param machineUuid
     * @param gemGame
     */
    public void coinCowOptionMessage(byte operate, String machineId, int machineUuid, String gemGame) {
        if (MPush.I.hasStarted()) {
            // The arguments are forwarded in the same order they arrive; the declared types, not
            // the parameter names, decide which MPush parameter each one fills.
            MPush.I.checkInit(mContext).coinCowOptionMessage(operate, machineId, machineUuid, gemGame);
        }
    }

    /**
     * 推币机 牛牛弹幕
     *
     * @param machineUuid
     * @param message
     */
    public void sendCoinCowBarrage(int machineUuid, String message) {
        Log.v(TAG, "sendCoinCowBarrage  roomId: " + machineUuid + " message: " + message);
        if (MPush.I.hasStarted()) {
            // Unlike the other coin-cow wrappers, this one logs before the guard.
            MPush.I.checkInit(mContext).sendCoinCowBarrage(machineUuid, message);
        }
    }

    public void logCoreOptStr(String actionStr) {

        // The timestamp and actionStr are joined with no separator, which is why callers start
        // actionStr with a space; FileUtil then appends a newline and writes to the day's log
        // directory and file name given by Log.
        String content = DateUtils.dateFormatYMDHMS.format(new Date(System.currentTimeMillis())) + actionStr;
        // 写入log文件
        FileUtil.input2File(content + "\n", Log.getLogDirDay(null), Log.getLogFileName(false, true, null));

    }


}
