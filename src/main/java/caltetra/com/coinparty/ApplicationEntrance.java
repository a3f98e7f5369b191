/*
 * Sets up the app process at start-up. In the main process it reads the stored privacy-consent
 * flag, prepares toasts and a shared Gson, and starts a worker thread that registers
 * pull-to-refresh defaults, share-platform keys, statistics and a device-id lookup. It also
 * creates a main-thread Handler for push notices and tracks activities through lifecycle
 * callbacks; any other process only starts the chat SDK. Static state shared across the app
 * includes the singleton instance, the foreground flag and the cached list of pay methods.
 * getPayTypeList and setPayTypeList read and write that list through mGson and sInstance, so they
 * need onCreate to have run in the main process first.
 */
package caltetra.com.coinparty;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.multidex.MultiDex;

import com.alipay.sdk.app.H5PayActivity;
import com.bumptech.glide.Glide;
import com.landaria.echatsdk.core.EChatSDK;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.caltetra.ddzww.wxapi.WXEntryActivity;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.umeng.socialize.PlatformConfig;

import java.util.ArrayList;
import java.util.List;

import caltetra.com.coinparty.bean.SystemInfoBean;
import caltetra.com.coinparty.common.config.Constans;
import caltetra.com.coinparty.common.utils.AppManager;
import caltetra.com.coinparty.common.utils.CrashHandler;
import caltetra.com.coinparty.common.utils.DeviceUtils;
import caltetra.com.coinparty.common.utils.JRTTUtils;
import caltetra.com.coinparty.common.utils.Log;
import caltetra.com.coinparty.common.utils.MSAHelper;
import caltetra.com.coinparty.common.utils.PushUtil;
import caltetra.com.coinparty.common.utils.SPUtil;
import caltetra.com.coinparty.common.utils.StringUtil;
import caltetra.com.coinparty.common.widget.smartrf.TransparentCatHeader;
import caltetra.com.coinparty.common.widget.toast.Toaster;
import caltetra.com.coinparty.main.MainActivity;
import caltetra.com.coinparty.main.SplashActivity;
import caltetra.com.coinparty.main.home.dialog.HomeShowDialogUtils;
import caltetra.com.coinparty.modular.system.ChannelUtils;
import caltetra.com.coinparty.modular.system.utils.SystemUtil;
import caltetra.com.coinparty.modular.thirdPart.GTHelper;
import caltetra.com.coinparty.modular.thirdPart.UMStatisticsHelper;
import caltetra.com.coinparty.modular.user.bean.PayMethodBean;
import caltetra.com.coinparty.modular.user.utils.UserUtils;

import org.json.JSONObject;

public class ApplicationEntrance extends Application {

    private static final String TAG = "ApplicationEntrance";


    /**
     * Starts empty, and an empty list makes getPayTypeList reload it from preferences.
     * setPayTypeList clears and refills the same list object rather than replacing it.
     */
    public static List<PayMethodBean> sPayTypeList = new ArrayList<>();

    private static Gson mGson;

    public static MessageHandler mHandler;

    private static ApplicationEntrance sInstance;

    /**
     * Set true on every activity resume and false on every pause. isAppForeground ORs it with
     * SystemUtil's check, so a false here alone does not report the app as backgrounded.
     */
    private static boolean sForeground;

    public static SystemInfoBean mSystemInfoBean = new SystemInfoBean();

    public static boolean sLoadedGhostUrl = false;

    /**
     * Filled lazily by getChannel.
     */
    private String mChannel;

    /**
     * Tag written by sendMessage and the only what value MessageHandler acts on.
     */
    private static final int WHAT_NOTICE = 10;

    /**
     * Called from every activity's resume while set, not only the home screen.
     */
    public HomeShowDialogUtils.SupportCheckOnResumeCheckListener mSupportCheckOnResumeCheckListener;

    /**
     * 开屏中是否已经跳转到过主页或者广告页
     */
    public boolean hasGoOtherPage;

    public static boolean sShouldReInitEChat = false;
    // 内容区域高度, BaseActivity.checkFillScreenHeight 写入
    public static int sScreenHeight;

    public static ApplicationEntrance getInstance() {
        return sInstance;
    }

    public static boolean isAppForeground() {
        // True if either the lifecycle flag or SystemUtil reports the app in front.
        return sForeground || SystemUtil.isAppForeground();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must run in attachBaseContext, before onCreate and before classes from secondary dex
        // files are loaded.
        MultiDex.install(base);
    }

    static {
        // Runs once, when the class loads, which happens before any activity inflates vector
        // resources through AppCompat.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first because initEChat, Toaster, the worker thread and the pay-list helpers
        // all read sInstance.
        sInstance = this;
        // If the native library is missing, this throws UnsatisfiedLinkError and onCreate stops
        // here.
        System.loadLibrary("msaoaidsec");
        //初始化捕捉全局异常类
        CrashHandler crashHandler = new CrashHandler();
        crashHandler.init();
        // Only the main process gets the full setup. Other processes start the chat SDK regardless
        // of the consent flag.
        if (SystemUtil.isMainProcess(this)) {
            // Defaults to false, so on a first run without consent the chat SDK is not started
            // here.
            boolean hasAgreePrivate = SPUtil.getBoolean(ApplicationEntrance.sInstance, "SP_HAS_AGREE_PRIVATE_RULE", false);
            if (hasAgreePrivate) {
                initEChat();
            }
            Constans.initDebug();
            Toaster.init(sInstance, R.layout.toast, android.R.id.message);
            mGson = new Gson();
            // The worker thread uses neither mHandler nor the lifecycle callbacks, so it can start
            // before they exist.
            initThreadService();
            // The no-argument Handler binds to the calling thread's looper, which is the main
            // thread here. The null check keeps a single instance.
            if (mHandler == null) {
                mHandler = new MessageHandler();
            }
            initLifeCycle();
        } else {
            initEChat();
        }

    }

    public static void initEChat(){
        Log.e(TAG,"initEChat");
        EChatSDK.init(sInstance, "YOUR_ECHAT_APP_ID", "YOUR_ECHAT_SECRET_KEY");
        EChatSDK.setDebug(false);
        EChatSDK.getInstance().disableDefaultNotification(true);
    }

    /**
     * 返回推送消息处理Handler
     *
     * @return
     */
    public static Handler getMessageHandler() {
        // Returns null in a non-main process, where onCreate never creates the handler.
        return mHandler;
    }

    private void initLifeCycle() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
                //添加Activity到堆栈
                AppManager.getInstance().addActivity(activity);
                // Becomes true the first time any activity other than the splash, H5 pay, WX entry
                // or main activity is created, and nothing here resets it.
                if (!hasGoOtherPage && !(activity instanceof SplashActivity) && !(activity instanceof H5PayActivity) && !(activity instanceof WXEntryActivity) && !(activity instanceof MainActivity)) {
                    hasGoOtherPage = true;
                }
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                if (mSupportCheckOnResumeCheckListener != null) {
                    mSupportCheckOnResumeCheckListener.onResume();
                }
                // Set before JRTTUtils runs, so isAppForeground is already true during that call.
                sForeground = true;
                JRTTUtils.onPageResume();
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
                sForeground = false;
                JRTTUtils.onPagePause();
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                //从堆栈移除Activity
                AppManager.getInstance().removeActivity(activity);
            }
        });
    }

    /**
     * Runs off the main thread, so these registrations race with the first activities instead of
     * delaying start-up.
     */
    private void initThreadService() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
                    @NonNull
                    @Override
                    public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                        TransparentCatHeader header = new TransparentCatHeader(context);
                        // A transparent primary colour lets the content behind the header show
                        // through.
                        header.setPrimaryColors(Color.TRANSPARENT);
                        return header;
                    }
                });

                SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
                    @NonNull
                    @Override
                    public RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout) {
                        //指定为经典Footer
                        ClassicsFooter header = new ClassicsFooter(context);
                        // Only the accent and the title size differ from the library's classic
                        // footer.
                        header.setAccentColor(ContextCompat.getColor(context, R.color.text_9190af));
                        header.setTextSizeTitle(16);
                        return header;
                    }
                });

                PlatformConfig.setWeixin(BuildConfig.WX_APP_ID, BuildConfig.WX_SECRET_KEY);
                PlatformConfig.setWXFileProvider("com.caltetra.ddzww.fileProvider");
                PlatformConfig.setQQZone(BuildConfig.QQ_APP_ID, BuildConfig.QQ_SECRET_KEY);
                PlatformConfig.setQQFileProvider("com.caltetra.ddzwwfileProvider");

                // Replaces the library-wide static text shown when there is no more data with the
                // app's string resource.
                ClassicsFooter.REFRESH_FOOTER_NOTHING = getString(R.string.load_complete);

                UMStatisticsHelper.preInit(sInstance);

                // Same consent gate as onCreate: the GT helper starts only after the user has
                // agreed.
                boolean hasAgree = SPUtil.getBoolean(ApplicationEntrance.sInstance, "SP_HAS_AGREE_PRIVATE_RULE", false);
                if (hasAgree) {
                    GTHelper.init(ApplicationEntrance.sInstance);
                }

                // The device id is looked up only when none is cached. Only its MD5 is stored, and
                // an empty result leaves the cache empty, so the next start tries again.
                String oaid = SPUtil.getString(ApplicationEntrance.this, "SP_DEVICES_INFO_OAID");
                if (StringUtil.isEmpty(oaid)) {
                    new MSAHelper(new MSAHelper.AppIdsUpdater() {
                        @Override
                        public void onIdsValid(String s) {
                            if (!TextUtils.isEmpty(s)) {
                                SPUtil.setString(ApplicationEntrance.sInstance, "SP_DEVICES_INFO_OAID", StringUtil.md5(s));
                            }
                        }
                    }).getDeviceIds(ApplicationEntrance.sInstance, true, false, false);
                }
            }
        }).start();
    }

    /**
     * 返回经DeviceUtils处理后的Resources
     *
     * @return
     */
    @Override
    public Resources getResources() {
        // Every resource lookup through the Application passes through DeviceUtils first.
        return DeviceUtils.getResources(super.getResources());
    }

    /**
     * 获取渠道号
     *
     * @return
     */
    public String getChannel() {
        // An empty result is not cached, so ChannelUtils is asked again on the next call.
        if (TextUtils.isEmpty(mChannel)) {
            mChannel = ChannelUtils.getChannel(sInstance);
        }
        return mChannel;
    }

    /**
     * 获取gson实例
     *
     * @return
     */
    public Gson getGson() {
        // Covers processes where onCreate did not create mGson.
        if (mGson == null) {
            mGson = new Gson();
        }
        return mGson;
    }

    /**
     * 是否包含该支付渠道
     *
     * @param payType
     * @return
     */
    public static boolean cantainsPayType(int payType) {
        // Scans only the in-memory list and does not reload from preferences, so it returns false
        // until the list has been filled.
        if (sPayTypeList != null && sPayTypeList.size() > 0) {
            for (PayMethodBean bean : sPayTypeList) {
                if (bean.methodId == payType) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * fromItem 1 returns a one-item recommended list when the preference flag is set, fromItem 2
     * drops ids 1, 8 and 9, and anything else returns the cached list. For example, a stored
     * [1,3,8,23] with fromItem 2 loses id 1 below, giving [3,8,23], and then filters to [3,23].
     */
    public static List<PayMethodBean> getPayTypeList(int fromItem) {
        // Reloads only when the cache is empty, by parsing the JSON that setPayTypeList saved.
        if (sPayTypeList.size() == 0) {
            String payMethod = UserUtils.getSpPayTypeMethod(sInstance);
            if (!TextUtils.isEmpty(payMethod)) {
                List<PayMethodBean> tmpList = mGson.fromJson(payMethod, new TypeToken<List<PayMethodBean>>() {
                }.getType());
                if (tmpList != null && tmpList.size() > 0) {
                    sPayTypeList.addAll(tmpList);
                }
            }
        }
        //去掉支付方式1
        if (sPayTypeList.size() > 0) {
            // Removes only the first entry with id 1, and it does so from the shared cache, so the
            // removal lasts in memory but not in preferences.
            for (int i = 0; i < sPayTypeList.size(); i++) {
                if (sPayTypeList.get(i).methodId == 1) {
                    sPayTypeList.remove(i);
                    break;
                }
            }
        }
        //注意：这个优先级最高，不受其他判断影响
        if (fromItem == 1 && !sPayTypeList.isEmpty()) {
            //如果判断为推荐支付宝用户，则单独列表展示推荐支付方式
            boolean hasRecommendPay = SPUtil.getBoolean(sInstance, "SP_USER_RECOMMEND_ZFB", false);
            if (hasRecommendPay) {
                // Returns the first entry with id 3, 10 or 23 in list order. For example, [8,23,3]
                // gives [23].
                List<PayMethodBean> tmpList = new ArrayList<>(1);
                for (int i = 0; i < sPayTypeList.size(); i++) {
                    PayMethodBean bean = sPayTypeList.get(i);
                    if (bean.methodId == 3 || bean.methodId == 10
                            || bean.methodId == 23) {
                        tmpList.add(bean);
                        return tmpList;
                    }
                }
                //如果没有可推荐的方式，则添加默认方式
                tmpList.add(new PayMethodBean(3));
                return tmpList;
            }
            //排除支付方式1、8、9
        } else if (fromItem == 2 && !sPayTypeList.isEmpty()) {
            // If filtering leaves nothing, the code falls through to the empty check and then
            // returns the full list.
            List<PayMethodBean> tmpList = new ArrayList<>();
            for (int i = 0; i < sPayTypeList.size(); i++) {
                PayMethodBean bean = sPayTypeList.get(i);
                if (bean.methodId != 1 && bean.methodId != 8 && bean.methodId != 9) {
                    tmpList.add(bean);
                }
            }
            if (!tmpList.isEmpty()) {
                return tmpList;
            }
        }
        // Only an empty cache reaches this point empty. The default is a fresh list, so the cache
        // stays empty and the next call tries preferences again.
        if (sPayTypeList.size() == 0) {
            List<PayMethodBean> tmpList = new ArrayList<>();
            //没有可用支付方式时返回默认方式
            tmpList.add(new PayMethodBean(3));
            return tmpList;
        }
        // Returns the shared cache itself, so callers that change the returned list change the
        // cache.
        return sPayTypeList;
    }

    public static List<PayMethodBean> getPayTypeList() {
        return getPayTypeList(0);
    }

    /**
     * Checks the fromItem 0 view for id 24 or 8.
     */
    public static boolean isSmallApp() {
        List<PayMethodBean> tmpPayTypeList = getPayTypeList();
        for (PayMethodBean bean : tmpPayTypeList) {
            if (bean.methodId == 24 || bean.methodId == 8) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否展示E支付
     *
     * @return
     */
    public static boolean isSmallAppEPay() {
        List<PayMethodBean> tmpPayTypeList = getPayTypeList();
        for (PayMethodBean bean : tmpPayTypeList) {
            if (bean.methodId == 24) {
                return true;
            }
        }
        return false;
    }

    /**
     * 设置支付方式
     *
     * @param payTypeList
     */
    public static void setPayTypeList(List<PayMethodBean> payTypeList) {
        if (payTypeList != null) {
            sPayTypeList.clear();
            for (PayMethodBean bean : payTypeList) {
                // Only ids 3, 1, 8, 24 and 23 are kept. Id 1 is stored but dropped again by
                // getPayTypeList when read.
                if (bean.methodId == 3 || bean.methodId == 1 || bean.methodId == 8 || bean.methodId == 24 || bean.methodId == 23) {
                    sPayTypeList.add(bean);
                }
            }
            // This JSON is what getPayTypeList parses when the cache is empty after a restart.
            UserUtils.setSpPayTypeMethod(sInstance, mGson.toJson(sPayTypeList));
        } else {
            // A null argument clears only the stored JSON and leaves the in-memory list as it was.
            UserUtils.setSpPayTypeMethod(sInstance, "");
        }
    }

    /**
     * 内存不足时，回收资源
     */
    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Every trim level, however mild, releases Glide's memory caches.
        Glide.get(this).onLowMemory();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    /**
     * 获取系统信息
     *
     * @return
     */
    public static SystemInfoBean getSystemInfoBean() {
        return mSystemInfoBean;
    }

    /**
     * 发送消息
     *
     * @param jsonObject 消息内容
     */
    public static void sendMessage(Message jsonObject) {
        // Overwrites the caller's what value. obj must be a JSONObject, or the cast in
        // MessageHandler throws.
        jsonObject.what = WHAT_NOTICE;
        mHandler.sendMessage(jsonObject);
    }

    @SuppressLint("HandlerLeak")
    class MessageHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            /*
             * 处理消息
             */
            if (msg.what == WHAT_NOTICE) {
                // Cast without a check; a message tagged WHAT_NOTICE must carry a JSONObject.
                JSONObject jsonObject = (JSONObject) msg.obj;
                PushUtil.openPush(sInstance, jsonObject);
            }
        }
    }

    public void setSupportCheckOnResumeCheckListener(HomeShowDialogUtils.SupportCheckOnResumeCheckListener checkListener) {
        // Holds one listener at a time: setting a new one drops the previous one, and null stops
        // the resume callbacks.
        mSupportCheckOnResumeCheckListener = checkListener;
    }
}
