package caltetra.com.coinparty.common.utils;

public class VersionUtils {

    /**
     * Compares dotted versions part by part as numbers: 1 when version1 is newer, -1 when older,
     * 0 when equal. Missing parts count as 0 and an empty version is the oldest, e.g.
     * ("2.0.0", "1.9.9") gives 1 and ("2.0", "2.0.0") gives 0.
     */
    public static int compareVersion(String version1, String version2) {
        String[] parts1 = StringUtil.isEmpty(version1) ? new String[0] : version1.split("\\.");
        String[] parts2 = StringUtil.isEmpty(version2) ? new String[0] : version2.split("\\.");
        int length = Math.max(parts1.length, parts2.length);
        for (int i = 0; i < length; i++) {
            int v1 = i < parts1.length ? NumberUtils.getIntValue(parts1[i]) : 0;
            int v2 = i < parts2.length ? NumberUtils.getIntValue(parts2[i]) : 0;
            if (v1 != v2) {
                return v1 > v2 ? 1 : -1;
            }
        }
        return 0;
    }
}
