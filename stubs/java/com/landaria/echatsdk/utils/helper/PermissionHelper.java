/*
 * Stub: the EChat customer-chat SDK's permission dialogs (no registry serves the SDK): the
 * rationale before asking again, and the way to the app's settings page after a denial.
 */
package com.landaria.echatsdk.utils.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.landaria.echatsdk.utils.LogUtils;
import com.landaria.echatsdk.utils.PermissionUtils;

public final class PermissionHelper {

    private PermissionHelper() {
    }

    public static void showRationaleDialog(final PermissionUtils.PermissionRationale.RationaleToken token, Activity activity) {
        if (activity == null || activity.isFinishing()) {
            token.again(false);
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("权限申请")
                .setMessage("该功能需要您授予相应权限，是否继续？")
                .setCancelable(false)
                .setPositiveButton("继续", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        token.again(true);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        token.again(false);
                    }
                })
                .show();
    }

    public static void showSettingsDialog(Activity activity) {
        showOpenAppSettingDialog(activity);
    }

    public static void showOpenAppSettingDialog(final Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("权限被拒绝")
                .setMessage("所需权限已被拒绝，请前往设置页面开启。")
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.parse("package:" + activity.getPackageName()));
                        try {
                            activity.startActivity(intent);
                        } catch (Exception e) {
                            LogUtils.eTag("EChat_Permission", e);
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
