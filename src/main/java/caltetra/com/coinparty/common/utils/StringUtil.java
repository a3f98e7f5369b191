package caltetra.com.coinparty.common.utils;

import java.text.DecimalFormat;

public class StringUtil {

    /**
     * True for null or "". Blank text such as " " is not empty.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * 32-character lower-case hex MD5 of the text, e.g. md5("abc") gives
     * "900150983cd24fb0d6963f7d28e17f72".
     */
    public static String md5(String str) {
        return MD5Utils.md5s(str == null ? "" : str);
    }

    /**
     * Groups digits by thousands, e.g. 12800 gives "12,800".
     */
    public static String forNumber(long number) {
        return new DecimalFormat(",###").format(number);
    }
}
