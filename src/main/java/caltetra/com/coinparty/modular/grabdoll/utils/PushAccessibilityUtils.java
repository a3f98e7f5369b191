/*
 * Checks whether Android accessibility is turned on and, when it is, reports the flag value "1" to
 * the server through UserServerAPI.pushDisputeSign. isAccessibilityEnabled asks
 * AccessibilityManager. isScreenReaderActive is a stricter private check that looks for
 * spoken-feedback accessibility services. On Android O and later it matches them against the
 * enabled-services setting through isAccessibilitySettingsOn; on older versions it matches them
 * against the running services list. In the shown code only isAccessibilityEnabled feeds
 * pushDisputeSign.
 */
package caltetra.com.coinparty.modular.grabdoll.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityManager;

import java.util.ArrayList;
import java.util.List;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.modular.user.api.UserServerAPI;

/**
 * 添加推币机联动辅助功能判断
 */
public class PushAccessibilityUtils {

    // Action and category that identifies a screen-reader
    private static final String SCREEN_READER_INTENT_ACTION =
            "android.accessibilityservice.AccessibilityService";
    /**
     * Together with the action above, this selects installed accessibility services that declare
     * spoken feedback.
     */
    private static final String SCREEN_READER_INTENT_CATEGORY =
            "android.accessibilityservice.category.FEEDBACK_SPOKEN";

    /**
     * 单纯判断辅助功能权限是否打开
     */
    public static boolean isAccessibilityEnabled(Context context) {

        // A null context reports accessibility as off.
        if (context == null) {
            return false;
        }

        try {
            AccessibilityManager manager = (AccessibilityManager)
                    context.getSystemService(Context.ACCESSIBILITY_SERVICE);
            if (manager != null) {
                // True when any accessibility service is enabled, not only screen readers.
                return manager.isEnabled();
            }
            return false;
        } catch (Exception e) {

            // Any failure reading the manager also counts as off.
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 判断辅助功能权限是否打开
     * 不单纯查看是否开启，而是查看是否真正生效
     */
    private static boolean isScreenReaderActive(Context context) {

        Intent screenReaderIntent = new Intent(SCREEN_READER_INTENT_ACTION);
        screenReaderIntent.addCategory(SCREEN_READER_INTENT_CATEGORY);
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> screenReaders = pm.queryIntentServices(screenReaderIntent, 0);

        boolean active = false;

        // Returns false when no spoken-feedback service is installed.
        if (screenReaders == null || screenReaders.size() <= 0) {
            // 没有tts（辅助）服务
            return false;
        }

        // Entries in the enabled-services setting are written as package/class, so the key is
        // built the same way for each candidate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 循环获取app，判断是否开启了辅助功能
            for (ResolveInfo screenReader : screenReaders) {
                // 通过系统设置中已启用的服务列表判断
                active |= isAccessibilitySettingsOn(context, screenReader.serviceInfo.packageName
                        + "/" + screenReader.serviceInfo.name);
            }
        } else {
            // 通过正在运行的服务判断
            List<String> runningServices = new ArrayList<String>();
            // Integer.MAX_VALUE asks for every running service. Only package names are kept, so
            // any running service from a reader's package counts as a match.
            for (ActivityManager.RunningServiceInfo service :
                    ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE))
                            .getRunningServices(Integer.MAX_VALUE)) {
                runningServices.add(service.service.getPackageName());
            }

            for (ResolveInfo screenReader : screenReaders) {
                // The OR assignment means a single matching reader makes the result true.
                active |= runningServices.contains(screenReader.serviceInfo.packageName);
            }
        }
        return active;
    }

    private static boolean isAccessibilitySettingsOn(Context mContext, String service) {

        TextUtils.SimpleStringSplitter mStringColonSplitter =
                new TextUtils.SimpleStringSplitter(':');

        final String serviceName = service;

        // The setting is a colon-separated list of enabled services. A null value means none are
        // enabled and the method returns false.
        String settingValue = Settings.Secure.getString(
                mContext.getApplicationContext().getContentResolver(),
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        if (settingValue != null) {
            mStringColonSplitter.setString(settingValue);
            while (mStringColonSplitter.hasNext()) {
                String accessibilityService = mStringColonSplitter.next();
                // Matching ignores case.
                if (accessibilityService.equalsIgnoreCase(serviceName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 辅助功能打开时向服务器上报联动标记
     */
    public static void pushDisputeSign() {

        // Uses the application instance as the context for both the check and the report.
        if (PushAccessibilityUtils.isAccessibilityEnabled(ApplicationEntrance.getInstance())) {
            UserServerAPI.pushDisputeSign(ApplicationEntrance.getInstance(), "1");
        }
    }
}
