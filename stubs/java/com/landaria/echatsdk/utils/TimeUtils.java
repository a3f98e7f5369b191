/*
 * Stub: the EChat customer-chat SDK's time helper (no registry serves the SDK).
 */
package com.landaria.echatsdk.utils;

public final class TimeUtils {

    private TimeUtils() {
    }

    public static long getNowMills() {
        return System.currentTimeMillis();
    }
}
