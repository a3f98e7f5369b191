package standin.host;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.provider.Settings;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import static org.robolectric.Shadows.shadowOf;

/**
 * Host stand-in: what a device has and Robolectric's host lacks, set up before the program runs
 * (ProgramStart, and the tests' AppTestBase). The SurfaceView part is {@link HostSurfaceView}.
 * Apps that not every device has (Alipay, QQ, WeChat) are not installed.
 */
public final class Device {

    /**
     * The system's own screens that the program starts: package, activity, action, and the data
     * scheme and type the screen takes (null for none).
     */
    private static final String[][] SYSTEM_SCREENS = {
            {"com.android.settings", "com.android.settings.SubSettings", Settings.ACTION_APPLICATION_DETAILS_SETTINGS, "package", null},
            {"com.android.settings", "com.android.settings.SubSettings", Settings.ACTION_APP_NOTIFICATION_SETTINGS, null, null},
            {"com.android.settings", "com.android.settings.SubSettings", Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, "package", null},
            {"android", "com.android.internal.app.ChooserActivity", Intent.ACTION_CHOOSER, null, null},
            {"com.android.browser", "com.android.browser.BrowserActivity", Intent.ACTION_VIEW, "http", null},
            {"com.android.browser", "com.android.browser.BrowserActivity", Intent.ACTION_VIEW, "https", null},
            {"com.android.packageinstaller", "com.android.packageinstaller.InstallStart", Intent.ACTION_VIEW, "content",
                    "application/vnd.android.package-archive"},
    };

    private Device() {
    }

    public static void prepare() {
        Application app = RuntimeEnvironment.getApplication();
        // A start of a screen that no installed app declares fails, as on a device.
        shadowOf(app).checkActivities(true);
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        // The system's download provider, which every device has installed.
        PackageInfo downloads = new PackageInfo();
        downloads.packageName = "com.android.providers.downloads";
        packages.installPackage(downloads);
        for (String[] screen : SYSTEM_SCREENS) {
            ComponentName name = new ComponentName(screen[0], screen[1]);
            packages.addActivityIfNotPresent(name);
            IntentFilter filter = new IntentFilter(screen[2]);
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            if (screen[3] != null) {
                filter.addDataScheme(screen[3]);
            }
            if (screen[4] != null) {
                try {
                    filter.addDataType(screen[4]);
                } catch (IntentFilter.MalformedMimeTypeException e) {
                    throw new IllegalStateException(e);
                }
            }
            packages.addIntentFilterForActivity(name, filter);
        }
    }
}
