/*
 * Holds one shared ZegoLiveRoom SDK object for the app and manages its setup and teardown. Setup
 * runs once through initSDK or init and is guarded by hasInit. A change of the app ID saved in
 * preferences releases the SDK first, so it is set up again with the new ID. After a successful
 * init, the codec and rate-control flags are pushed to the SDK, and stream updates from the room
 * are forwarded to whatever callback setRoomCallbackLocal last stored. The hardware-encode and
 * rate-control setters keep those two options from being on together.
 */
package caltetra.com.coinparty.modular.system.utils;

import android.content.Context;
import android.text.TextUtils;

import com.zego.zegoliveroom.ZegoLiveRoom;
import com.zego.zegoliveroom.constants.ZegoAvConfig;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;

import caltetra.com.coinparty.common.utils.Log;
import caltetra.com.coinparty.common.utils.NumberUtils;
import caltetra.com.coinparty.common.utils.SPUtil;
import caltetra.com.coinparty.common.widget.toast.Toaster;
import caltetra.com.coinparty.modular.user.utils.UserUtils;
import caltetra.com.coinparty.modular.zego.AbZegoRoomCallback;

public class ZegoApiManager {

    /**
     * Set only after the SDK init call succeeds and cleared by releaseSDK; init returns early
     * while it is true.
     */
    private boolean hasInit;

    private ZegoAvConfig mZegoAvConfig;
    private ZegoLiveRoom mZegoLiveRoom = null;

    private boolean mUseHardwareEncode = false;
    private boolean mUseHardwareDecode = false;
    private boolean mUseRateControl = false;

    private boolean mUseCdnPlayStream = false;
    private long mAppID = 0;
    private byte[] mSignKey = null;
    private AbZegoRoomCallback roomCallbackLocal;


    private static ZegoApiManager sInstance = null;

    /**
     * 单例
     */
    public static ZegoApiManager getInstance() {

        if (sInstance == null) {
            synchronized (ZegoApiManager.class) {
                if (sInstance == null) {
                    sInstance = new ZegoApiManager();
                }
            }
        }
        return sInstance;
    }

    private ZegoApiManager() {

        // The SDK object is created once here and never replaced, so references handed out by
        // getZegoLiveRoom stay valid across releaseSDK and a later init.
        mZegoLiveRoom = new ZegoLiveRoom();
    }

    public void initSDK(Context context){
        if (!hasInit){
            // 获取 AppID 和 AppSignkey
            mAppID = 1234567890L;
            mSignKey = requestSignKey(mAppID);
            init(context ,mAppID, mSignKey);
        }
    }

    public void init(Context context,long appID, byte[] signKey) {
        // The app ID stored in preferences is compared with the requested one; for example, a
        // stored 5 and a requested 7 differ, so 7 is saved and the SDK is released before setup.
        long spAppId = NumberUtils.getLongValue(SPUtil.getString(context, "SP_VIDEO_ZG_APPID"));
        // An appID of 0 skips the comparison, leaving the stored value and any current init in
        // place.
        if(appID != 0 && spAppId != appID) {
            SPUtil.setString(context, "SP_VIDEO_ZG_APPID", String.valueOf(appID));
            releaseSDK();
            spAppId = appID;
        }
        // This check comes after the ID check so that a changed ID, having cleared hasInit through
        // releaseSDK, falls through to a fresh init.
        if (hasInit)
            return;
        Log.v("ZegoApiManager", "init===" + spAppId);
        ZegoLiveRoom.setTestEnv(false);

        if(mUseCdnPlayStream) {
            ZegoLiveRoom.setConfig("prefer_play_ultra_source=" + 0);
        } else {
            ZegoLiveRoom.setConfig("prefer_play_ultra_source=" + 1);
        }

        // 配置 SDK 用户信息
        initUserInfo(context);

        // On failure hasInit stays false, so the next initSDK or init call tries again; a toast is
        // the only report of the error.
        if(!mZegoLiveRoom.initSDK(appID, signKey ,context)) {
            Toaster.toast("Zego SDK初始化失败!");
        } else {
            mZegoAvConfig = new ZegoAvConfig(3);
            mZegoLiveRoom.setAVConfig(mZegoAvConfig);

            // Reapplies the stored flags to the freshly initialised SDK. The encode setter runs
            // before the rate-control setter, and each one turns the other option off when
            // enabling its own.
            setUseHardwareEncode(mUseHardwareEncode);
            setUseHardwareDecode(mUseHardwareDecode);
            setUseRateControl(mUseRateControl);
            mZegoLiveRoom.setZegoRoomCallback(new AbZegoRoomCallback() {
                @Override
                public void onStreamUpdated(int i, ZegoStreamInfo[] zegoStreamInfos, String s) {
                    Log.d("ZegoApiManager", "onStreamUpdated===" + s+"===="+zegoStreamInfos.length);
                    // roomCallbackLocal is read at each event, so it may be set before or after
                    // init.
                    if(roomCallbackLocal != null){
                        roomCallbackLocal.onStreamUpdated(i, zegoStreamInfos, s);
                    }
                }
            });
            hasInit = true;
        }
    }

    public void setRoomCallbackLocal(AbZegoRoomCallback roomCallbackLocal) {
        this.roomCallbackLocal = roomCallbackLocal;
    }

    public void initUserInfo(Context context) {
        String uid = UserUtils.getUserUid(context);
        String userNickName = "Android_" + UserUtils.getUserUid(context);
        // With no user uid, the current time in milliseconds becomes the uid and part of the
        // nickname, giving a time-based identity for this session.
        if (TextUtils.isEmpty(uid)) {
            long randomNum = System.currentTimeMillis();
            uid = "" + randomNum;
            userNickName = "Android_" + SystemUtil.getOsInfo()+"-" + randomNum;
        }

        ZegoLiveRoom.setUser(uid, userNickName);
    }

    private byte[] requestSignKey(long appId) {
        // 从 ZegoAppHelper 获取 signKey
        return ZegoAppHelper.requestSignKey(appId);
    }

    public void releaseSDK() {
        // Clears the flag before uninitialising so the next init runs the full setup.
        hasInit = false;
        mZegoLiveRoom.unInitSDK();
    }

    /**
     * 获取SDK句柄
     */
    public ZegoLiveRoom getZegoLiveRoom() {
        return mZegoLiveRoom;
    }

    /**
     * 设置音视频参数
     */
    public void setZegoConfig(ZegoAvConfig config) {
        mZegoAvConfig = config;
        mZegoLiveRoom.setAVConfig(config);
    }

    /**
     * 获取音视频参数
     */
    public ZegoAvConfig getZegoAvConfig() {
        return mZegoAvConfig;
    }

    /**
     * 开启、关闭硬件编码
     *
     * @param enable ：true 开启， false 关闭
     */
    public void setUseHardwareEncode(boolean enable) {
        // Hardware encoding and rate control are exclusive: enabling encoding first switches rate
        // control off, in both the field and the SDK.
        if(enable && mUseRateControl) {
            mUseRateControl = false;
            mZegoLiveRoom.enableRateControl(mUseRateControl);
        }

        mUseHardwareEncode = enable;
        ZegoLiveRoom.requireHardwareEncoder(enable);
    }

    /**
     * 开启、关闭硬件解码
     *
     * @param enable ：true 开启， false 关闭
     */
    public void setUseHardwareDecode(boolean enable) {
        mUseHardwareDecode = enable;
        ZegoLiveRoom.requireHardwareDecoder(enable);
    }

    /**
     * 开启、关闭码率控制
     *
     * @param enable ：true 开启， false 关闭
     */
    public void setUseRateControl(boolean enable) {
        // Mirror of setUseHardwareEncode: enabling rate control first turns hardware encoding off.
        if(enable && mUseHardwareEncode) {
            mUseHardwareEncode = false;
            ZegoLiveRoom.requireHardwareEncoder(mUseHardwareEncode);
        }

        mUseRateControl = enable;
        mZegoLiveRoom.enableRateControl(enable);
    }

    public long getAppID() {
        return mAppID;
    }

    public byte[] getSignKey() {
        return mSignKey;
    }
}
