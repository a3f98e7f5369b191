package caltetra.com.coinparty.modular.system.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationManagerCompat;

import java.util.List;

import caltetra.com.coinparty.ApplicationEntrance;
import caltetra.com.coinparty.common.config.Constans;
import caltetra.com.coinparty.common.utils.ScreenUtils;
import caltetra.com.coinparty.common.widget.toast.Toaster;
import caltetra.com.coinparty.utils.DeviceUtils;
import caltetra.com.coinparty.utils.SystemUtils;

/**
 * Device and system helpers: screen sizes (from ScreenUtils), process state, notification
 * settings and QQ links.
 */
public class SystemUtil {

    /**
     * A screen taller than 1.86 times its width counts as a full ("whole") screen.
     */
    private static final float WHOLE_SCREEN_RATIO = 1.86f;

    public static int getScreenWidth(Context context) {
        return ScreenUtils.getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return ScreenUtils.getScreenHeight(context);
    }

    /**
     * Full physical height, taken along the long side whatever the orientation.
     */
    public static int getScreenH(Context context) {
        return ScreenUtils.getScreenSize(context, true, true);
    }

    public static int getAppScreenH(AppCompatActivity activity) {
        return ScreenUtils.getAppScreenH(activity);
    }

    public static int getStatusBarHeight(Context context) {
        return ScreenUtils.getStatusBarHeight(context);
    }

    public static boolean isWholeScreen(Context context) {
        return isWholeScreen(context, true);
    }

    /**
     * @param realSize measure the whole display, system bars included, rather than the app area
     */
    public static boolean isWholeScreen(Context context, boolean realSize) {
        int longSide = realSize ? ScreenUtils.getScreenSize(context, true, true) : ScreenUtils.getScreenSizeNoBar(context, true, true);
        int shortSide = realSize ? ScreenUtils.getScreenSize(context, false, true) : ScreenUtils.getScreenSizeNoBar(context, false, true);
        return shortSide > 0 && (float) longSide / shortSide > WHOLE_SCREEN_RATIO;
    }

    public static boolean isMainProcess(Context context) {
        String name = SystemUtils.getCurrentProcessName(context);
        return name == null || name.equals(context.getPackageName());
    }

    /**
     * True while this app's process is in the foreground.
     */
    public static boolean isAppForeground() {
        Context context = ApplicationEntrance.getInstance();
        if (context == null) {
            return false;
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        int pid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.pid == pid) {
                return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    public static boolean isSystemNoticeEnable() {
        return NotificationManagerCompat.from(ApplicationEntrance.getInstance()).areNotificationsEnabled();
    }

    /**
     * Opens this app's notification settings.
     */
    public static void goToPushSetting(Context context) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Intent details = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
            details.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(details);
        }
    }

    /**
     * Opens a QQ chat with the number (Constans.SCHEMA_QQ_START).
     */
    public static void callQQ(Context context, String qq) {
        openQQ(context, Constans.SCHEMA_QQ_START.replace("{qq}", qq == null ? "" : qq));
    }

    /**
     * Opens QQ's join page for the group whose key is given.
     */
    public static void joinQQGroup(Context context, String key) {
        openQQ(context, "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key);
    }

    private static void openQQ(Context context, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Toaster.toast("未安装QQ");
        }
    }

    /**
     * True on the emulator whose device info DeviceUtils knows.
     */
    public static boolean checkIsExist() {
        return DeviceUtils.isEmulator();
    }

    /**
     * The whole content of the scroll view, also the part scrolled out of sight, as a bitmap.
     */
    public static Bitmap getScrollViewBitmap(ScrollView scrollView) {
        int height = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            height += scrollView.getChildAt(i).getHeight();
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, scrollView.getWidth()), Math.max(1, height), Bitmap.Config.ARGB_8888);
        scrollView.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * e.g. "samsung_SM-N950N_7.1.2".
     */
    public static String getOsInfo() {
        return Build.BRAND + "_" + Build.MODEL + "_" + Build.VERSION.RELEASE;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }
}
