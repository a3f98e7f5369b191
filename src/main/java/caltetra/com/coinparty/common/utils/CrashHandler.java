/*
 * Records uncaught exceptions in preferences and later uploads them in batches. Once init() is
 * called, it installs itself as the default handler and keeps the previous one. Each crash stores
 * "timestamp,count" plus the appended exception types and truncated stack traces, then passes the
 * crash to the previous handler. checkUploadCrashInfo reads the same three keys, usually on a
 * later run, and posts them once three crashes have accumulated or an upload is forced.
 */
package caltetra.com.coinparty.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import java.util.Map;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.common.Api.HttpFactory;
import caltetra.com.coinparty.common.Api.SchedulersCompat;
import caltetra.com.coinparty.common.config.ApiConfig;
import caltetra.com.coinparty.common.config.Constans;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private Thread.UncaughtExceptionHandler mDefaultHandler;
    /**
     * 4 × 3600 × 1000 = 14,400,000 ms; crashes closer together than this to the last recorded one
     * are grouped in the same batch.
     */
    private static final long CRASH_DURATION_CHECK = 4 * 3600 * 1000L; // 4 hour
    private static final String KEY_CRASH_INFO_TYPE = "KEY_CRASH_INFO_TYPE";
    private static final String KEY_CRASH_INFO_CONTENT = "KEY_CRASH_INFO_CONTENT";
    /**
     * Stores "lastCrashMillis,count", for example "1700000000000,2"; an empty value means nothing
     * is pending.
     */
    private static final String KEY_CRASH_CHECK = "KEY_CRASH_CHECK";

    @Override
    public void uncaughtException(@NonNull Thread t, @NonNull Throwable e) {
        ApplicationEntrance context = ApplicationEntrance.getInstance();
        String crashInfo = SPUtil.getString(context, KEY_CRASH_CHECK);
        String type = e.getClass().getName();
        String info = android.util.Log.getStackTraceString(e);
        // A stack trace of 1200 characters is cut to its first 800 to limit the stored and
        // uploaded size.
        if (!TextUtils.isEmpty(info) && info.length() > 800) {
            info = info.substring(0, 800);
        }

        if (!TextUtils.isEmpty(crashInfo)) {
            String[] arr = crashInfo.split(",");
            long last = Long.parseLong(arr[0]);
            long now = System.currentTimeMillis();
            // The stored timestamp is replaced by now on every grouped crash, so the window
            // slides. Example: a stored "1000,2" and a crash one hour later give count 3 and the
            // new time. A crash after 4 hours starts over at 1 and discards the earlier type and
            // trace text.
            if (now - last < CRASH_DURATION_CHECK) {
                int nCount = Integer.parseInt(arr[1]) + 1;
                String nError = SPUtil.getString(context, KEY_CRASH_INFO_TYPE) + Constans.BARRAGE_SPLITE_REGEX + type;
                String nInfo = SPUtil.getString(context, KEY_CRASH_INFO_CONTENT) + Constans.BARRAGE_SPLITE_REGEX + info;
                type = nError;
                info = nInfo;
                SPUtil.setString(context, KEY_CRASH_INFO_TYPE, type);
                SPUtil.setString(context, KEY_CRASH_INFO_CONTENT, info);
                Log.e("checkUploadCrashInfo   ", "count save " + nCount);
                SPUtil.setString(context, KEY_CRASH_CHECK, now + "," + nCount);
            } else {
                SPUtil.setString(context, KEY_CRASH_CHECK, now + "," + 1);
                SPUtil.setString(context, KEY_CRASH_INFO_TYPE, type);
                SPUtil.setString(context, KEY_CRASH_INFO_CONTENT, info);
            }
        } else {
            SPUtil.setString(context, KEY_CRASH_CHECK, System.currentTimeMillis() + "," + 1);
            SPUtil.setString(context, KEY_CRASH_INFO_TYPE, type);
            SPUtil.setString(context, KEY_CRASH_INFO_CONTENT, info);
        }
        try {
            Thread.sleep(100);
        } catch (InterruptedException interruptedException) {
            interruptedException.printStackTrace();
        }

        // 系统崩溃时，调用系统异常处理器进行处理
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(t, e);
        }
    }

    public void init() {
        // The previous handler must be captured before replacing it, otherwise uncaughtException
        // has nothing to chain to.
        this.mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * 检查是否有数据需要上传
     */
    @SuppressLint("CheckResult")
    public static void checkUploadCrashInfo(boolean immediateUpload) {
        Context context = ApplicationEntrance.getInstance();
        String crashInfo = SPUtil.getString(context, KEY_CRASH_CHECK);
        if (!TextUtils.isEmpty(crashInfo)) {
            String type = SPUtil.getString(context, KEY_CRASH_INFO_TYPE);
            String info = SPUtil.getString(context, KEY_CRASH_INFO_CONTENT);
            String[] arr = crashInfo.split(",");
            int count = Integer.parseInt(arr[1]);
            // Stored records are cleared only on a threshold upload. A forced upload leaves them
            // in place, so they keep counting toward the next batch.
            if (count >= 3 || immediateUpload) {
                Map<String, String> map = ApiConfig.getCommParamMap(context, new String[]{"errorType", type, "errorInfo", info});
                // The request is fired without handling its result; the records are cleared right
                // after the request is issued, whether or not it succeeds.
                HttpFactory.getHttpApi().recordSystemCrash(map).compose(SchedulersCompat.applyIoSchedulers()).subscribe();
                if (!immediateUpload) {
                    // 发出上传后清除已记录的崩溃信息
                    SPUtil.setString(context, KEY_CRASH_INFO_TYPE, "");
                    SPUtil.setString(context, KEY_CRASH_INFO_CONTENT, "");
                    SPUtil.setString(context, KEY_CRASH_CHECK, "");
                }
            }
        }
    }
}
