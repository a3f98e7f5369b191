package caltetra.com.coinparty.common.utils;

import android.content.res.Configuration;
import android.content.res.Resources;

public class DeviceUtils {

    /**
     * Keeps the layouts at their designed size whatever font scale the user set in the system:
     * the resources are returned with a font scale of 1.
     */
    public static Resources getResources(Resources resources) {
        Configuration config = resources.getConfiguration();
        if (config.fontScale != 1.0f) {
            Configuration newConfig = new Configuration(config);
            newConfig.fontScale = 1.0f;
            resources.updateConfiguration(newConfig, resources.getDisplayMetrics());
        }
        return resources;
    }
}
