/*
 * Stub: the EChat customer-chat SDK's unit conversion helper (no registry serves the SDK).
 */
package com.landaria.echatsdk.utils;

public final class ConvertUtils {

    private ConvertUtils() {
    }

    /**
     * The byte count in the given unit (1024 for KB, 1048576 for MB, ...); -1 for a negative
     * count.
     */
    public static double byte2MemorySize(long byteSize, int unit) {
        if (byteSize < 0) {
            return -1;
        }
        return (double) byteSize / unit;
    }
}
