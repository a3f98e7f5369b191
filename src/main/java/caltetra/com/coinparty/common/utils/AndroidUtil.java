/*
 * Forwards the activity liveness check and reads the system navigation bar height from the
 * platform's own resources.
 */
package caltetra.com.coinparty.common.utils;

import android.content.Context;
import android.content.res.Resources;

public class AndroidUtil {

    public static boolean checkCanUse(Context context) {
        return ActivityUtils.checkNoFinish(context);
    }

    /**
     * Height in pixels of the system navigation bar, or 0 where the device has none.
     */
    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        // getIdentifier returns 0 when a name is not found. If the config_showNavigationBar flag
        // exists and is false, the device shows no bar, so 0 is returned before the height is
        // read.
        int showId = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        if (showId > 0 && !resources.getBoolean(showId)) {
            return 0;
        }
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
