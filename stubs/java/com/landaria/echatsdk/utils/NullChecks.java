/*
 * Stub: the EChat customer-chat SDK's argument check helper (no registry serves the SDK).
 */
package com.landaria.echatsdk.utils;

public final class NullChecks {

    private NullChecks() {
    }

    public static void checkNotNull(Object object) {
        if (object == null) {
            throw new NullPointerException("Argument must not be null");
        }
    }

    public static void checkAllNotNull(Object[] objects) {
        checkNotNull(objects);
        for (Object object : objects) {
            checkNotNull(object);
        }
    }
}
