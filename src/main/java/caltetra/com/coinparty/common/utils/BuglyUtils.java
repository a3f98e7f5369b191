package caltetra.com.coinparty.common.utils;

import com.tencent.bugly.crashreport.CrashReport;

/**
 * The crash report service's user tag: crash reports name the user by this id.
 */
public class BuglyUtils {

    public static void setUserID(String userId) {
        CrashReport.setUserId(userId);
    }
}
