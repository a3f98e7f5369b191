/*
 * Stub: the EChat customer-chat SDK's ROM helper (no registry serves the SDK): tells a Huawei
 * device and the version of its system (EMUI), read from the system properties.
 */
package com.landaria.echatsdk.utils;

import android.os.Build;

public final class RomUtils {

    private static final String EMUI_VERSION_PROPERTY = "ro.build.version.emui";

    private RomUtils() {
    }

    public static boolean isHuawei() {
        return "huawei".equalsIgnoreCase(Build.MANUFACTURER) || "huawei".equalsIgnoreCase(Build.BRAND)
                || "honor".equalsIgnoreCase(Build.BRAND);
    }

    /**
     * The system's version; for a Huawei device the EMUI version, such as "10.0.0" from
     * "EmotionUI_10.0.0", else the build's incremental version.
     */
    public static RomInfo getRomInfo() {
        String version = "";
        if (isHuawei()) {
            version = getSystemProperty(EMUI_VERSION_PROPERTY);
            int cut = version.lastIndexOf('_');
            if (cut >= 0) {
                version = version.substring(cut + 1);
            }
        }
        if (version.isEmpty()) {
            version = Build.VERSION.INCREMENTAL == null ? "" : Build.VERSION.INCREMENTAL;
        }
        return new RomInfo(version);
    }

    private static String getSystemProperty(String key) {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Object value = properties.getMethod("get", String.class, String.class).invoke(null, key, "");
            return value == null ? "" : value.toString().trim();
        } catch (Exception e) {
            return "";
        }
    }

    public static final class RomInfo {
        private final String version;

        RomInfo(String version) {
            this.version = version;
        }

        /**
         * The version.
         */
        public String b() {
            return version;
        }
    }
}
