package caltetra.com.coinparty.common.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Build;

public class HuaweiFixUtils {

    /**
     * On Huawei and Honor devices a landscape screen that finishes can leave the screen below it
     * drawn in landscape: the closing screen is put back to portrait first.
     */
    public static void fillHuaweiDeviceActivityFinishScreenOriginal(Activity activity) {
        if (activity == null) {
            return;
        }
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        if ((maker.contains("huawei") || maker.contains("honor"))
                && activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
}
