package caltetra.com.coinparty.common.utils;

import android.content.Context;
import android.graphics.Paint;
import android.widget.TextView;

import caltetra.com.coinparty.modular.user.utils.UserUtils;

/**
 * Text input rules: display length (a Chinese character counts 2), fitting text to a width, and
 * the sensitive-word lists that AppStartDownloadUtils stores.
 */
public class InputUtils {

    /**
     * Words in a stored list are separated by commas, "|" or line breaks.
     */
    private static final String WORD_SEPARATOR = "[,，|\\r\\n]+";

    /**
     * A UTF-16 surrogate, half of an emoji or other character outside the basic plane.
     */
    public static boolean isEmojiCharacter(char codePoint) {
        return Character.isSurrogate(codePoint);
    }

    /**
     * Display length: 2 for each Chinese character, 1 for anything else. "ab中" gives 4.
     */
    public static int getTextLength(String text) {
        int length = 0;
        if (text != null) {
            for (int i = 0; i < text.length(); i++) {
                char c = text.charAt(i);
                length += (c >= 0x4e00 && c <= 0x9fa5) ? 2 : 1;
            }
        }
        return length;
    }

    /**
     * Cuts the text at maxLength display units and appends "..." when cut; emoji count 4 when
     * needEmoji is set. See NumberUtils.getStartStr.
     */
    public static String getMaxEmxLengthText(String text, int maxLength, boolean needEmoji) {
        return NumberUtils.getStartStr(text, maxLength, "...", needEmoji);
    }

    /**
     * Drops line breaks, tabs and other control characters and every kind of space.
     */
    public static String replaceSpecialChar(String text) {
        if (text == null) {
            return "";
        }
        return text.replaceAll("[\\p{Cntrl}\\s\\u3000]", "");
    }

    public static String replaceIllegalWords(String text, String illegal, String replacement) {
        if (text == null || StringUtil.isEmpty(illegal)) {
            return text;
        }
        return text.replace(illegal, replacement);
    }

    public static int measureTextWidth(TextView textView) {
        return (int) textView.getPaint().measureText(textView.getText().toString());
    }

    /**
     * The largest text size in pixels, from the paint's own size down, at which the text fits in
     * maxWidth; at least 1.
     */
    public static int getMaxTextSizeWithMaxWidth(String text, Paint paint, float maxWidth) {
        Paint measure = new Paint(paint);
        int size = (int) paint.getTextSize();
        if (text == null) {
            return size;
        }
        while (size > 1) {
            measure.setTextSize(size);
            if (measure.measureText(text) <= maxWidth) {
                break;
            }
            size--;
        }
        return size;
    }

    /**
     * True when the text contains a word of the list stored under spKey.
     */
    public static boolean checkSensitiveWords(Context context, String text, String spKey) {
        if (StringUtil.isEmpty(text)) {
            return false;
        }
        String words = SPUtil.getString(context, spKey);
        if (StringUtil.isEmpty(words)) {
            return false;
        }
        for (String word : words.split(WORD_SEPARATOR)) {
            String w = word.trim();
            if (!w.isEmpty() && text.contains(w)) {
                return true;
            }
        }
        return false;
    }

    public static boolean checkNickSensitiveWords(Context context, String text) {
        return checkSensitiveWords(context, text, UserUtils.SP_SENSTIVE_NICKNAME_MSG);
    }

    public static boolean checkAdSensitiveWords(Context context, String text) {
        return checkSensitiveWords(context, text, UserUtils.SP_SENSTIVE_AD_MSG);
    }

    /**
     * Checks the political and the safety lists.
     */
    public static boolean checkContainsSentiveChar(String text, Context context) {
        return checkSensitiveWords(context, text, UserUtils.SP_SENSTIVE_POLITICAL_MSG)
                || checkSensitiveWords(context, text, UserUtils.SP_SENSTIVE_SAFE_MSG);
    }
}
