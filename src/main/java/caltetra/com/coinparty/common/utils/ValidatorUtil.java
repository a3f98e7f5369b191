package caltetra.com.coinparty.common.utils;

import java.util.regex.Pattern;

public class ValidatorUtil {

    /**
     * Characters a player's barrage may hold: Chinese, letters, digits, spaces and common
     * punctuation.
     */
    private static final Pattern NOT_ALLOW_CHAR = Pattern.compile("[^\\u4e00-\\u9fa5a-zA-Z0-9\\s，。！？、：；,.!?:;~\\-]");

    /**
     * True when the whole text matches the regex; false for null.
     */
    public static boolean isMatch(String text, String regex) {
        return text != null && Pattern.matches(regex, text);
    }

    /**
     * True when the text holds a character outside the allowed set, or asks for recharge
     * ("充值"), which players may not advertise in a room.
     */
    public static boolean checkHasNotAllowCharWithRecharge(String text) {
        if (text == null) {
            return false;
        }
        return NOT_ALLOW_CHAR.matcher(text).find() || text.contains("充值");
    }
}
