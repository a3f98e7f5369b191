/*
 * Gives the review-state flag for the running application and looks up the current process name by
 * matching its pid.
 */
package caltetra.com.coinparty.utils;

import android.app.ActivityManager;
import android.content.Context;

import caltetra.com.coinparty.modular.user.utils.UserUtils;

public class SystemUtils {
    /**
     * 是否是审核状态。审核中
     *
     * @return true 就是显示审核中代码，false 为显示正常
     */
    public static boolean inUnderReview() {
        return UserUtils.isInApply(GameAppUtils.getInstance());
    }


    /**
     * 获取当前进程名。整个手机可能会有多个进程,我们找到自己的进程
     */
    public static String getCurrentProcessName(Context context) {
        // The pid of the calling process, matched below against each running process entry.
        int pid = android.os.Process.myPid();
        String processName = null;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.pid == pid) {
                processName = process.processName;
                return processName;
            }
        }
        // Reached when no running process entry has this pid. Callers must handle a null name.
        return null;
    }
}
