package caltetra.com.coinparty.modular.update;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.Nullable;

/**
 * Android 8+ install permission step of the app update: opens the system page that lets this app
 * install packages and reports to sListener whether the permission was given.
 */
public class AndroidOPermissionActivity extends Activity {

    private static final int REQUEST_CODE_INSTALL = 10086;

    public static AppUpdateManager.AndroidOInstallPermissionListener sListener;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || getPackageManager().canRequestPackageInstalls()) {
            done(true);
            return;
        }
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + getPackageName()));
        try {
            startActivityForResult(intent, REQUEST_CODE_INSTALL);
        } catch (Exception e) {
            e.printStackTrace();
            done(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_INSTALL) {
            done(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && getPackageManager().canRequestPackageInstalls());
        }
    }

    private void done(boolean granted) {
        AppUpdateManager.AndroidOInstallPermissionListener listener = sListener;
        // The listener is used once and let go, so it holds no receiver beyond this step.
        sListener = null;
        if (listener != null) {
            if (granted) {
                listener.permissionSuccess();
            } else {
                listener.permissionFail();
            }
        }
        finish();
    }
}
