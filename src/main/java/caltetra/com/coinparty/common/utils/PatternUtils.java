/*
 * Regex helpers for reading a leading number from a string, checking for digits only, and checking
 * for an email address.
 */
package caltetra.com.coinparty.common.utils;

import android.text.TextUtils;

import androidx.core.util.PatternsCompat;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PatternUtils {

    /**
     * Both constants hold the same pattern, which matches one or more characters that are not
     * ASCII digits.
     */
    public static final String REGEX_NO_NUMBER = "[^0-9]+";

    public static final String REGEX_STR_START_NUMBER = "[^0-9]+";

    /**
     * Returns the signed number at the start of the string, with an optional decimal part.
     * "-12.5kg" gives "-12.5"; "abc" or "kg5" gives "".
     */
    public static String getStringStartNumber(String str) {
        String result = "";

        String regex = "^[-+]?\\d+(\\.\\d+)?";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(str);
        if (matcher.find()) {
            return matcher.group();
        }
        return result;
    }

    public static boolean isNumber(String str) {
        // The whole string must be ASCII digits, so "+5" and "1.0" give false. Null or empty also
        // gives false.
        return !TextUtils.isEmpty(str) && isMatcher(str, "[0-9]+");
    }

    public static boolean isEmail(String str) {
        return PatternsCompat.EMAIL_ADDRESS.matcher(str).matches();
    }

    /**
     * Compiles the regex on every call and requires the whole string to match. Null or empty input
     * returns false before compiling.
     */
    public static boolean isMatcher(String str, String regex) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(str);
        return matcher.matches();
    }
}
