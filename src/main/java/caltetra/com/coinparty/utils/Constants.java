/*
 * Holds shared string keys, the parameter delimiter and a fixed package name.
 */
package caltetra.com.coinparty.utils;

public class Constants {
    public static final String DELIMITER = "@#";
    public static final String BUNDLE = "bundle";

    public static String getPackageName() {
        return "com.caltetra.ddzww";
    }
}
