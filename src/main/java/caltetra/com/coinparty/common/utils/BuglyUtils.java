package caltetra.com.coinparty.common.utils;

/**
 * Plain stand-in for the crash report service's user tag: that service is not part of this build
 * (no registry serves it), so the id is not sent anywhere. Crashes are still recorded locally by
 * CrashHandler.
 */
public class BuglyUtils {

    public static void setUserID(String userId) {
    }
}
