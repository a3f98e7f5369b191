/*
 * Decimal helpers built on BigDecimal for rounding, parsing, trimming trailing zeros,
 * display-length truncation and discount prices. Doubles are passed through Double.toString before
 * use, so their short decimal form is used rather than their exact binary value. The parsers check
 * isNumber first and fall back to 0 or a default instead of throwing.
 */
package caltetra.com.coinparty.common.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 数字操作类
 */
public class NumberUtils {

    public static int getRandomNumber(int min, int max) {
        // Inclusive at both ends. With min 1 and max 3, Math.random() * 3 truncates to 0–2, giving
        // 1–3.
        return min + (int) (Math.random() * ((max - min) + 1));
    }

    public static String getScaleValue(String data, int newScale) {
        final String defalutData = "0";
        if (TextUtils.isEmpty(data)) {
            data = defalutData;
        }
        // Rounds half-up, but doubleValue drops trailing zeros: "2.345" at scale 2 gives "2.35",
        // and "2.5" gives "2.5". Non-numeric text throws NumberFormatException.
        return String.valueOf(new BigDecimal(data).setScale(newScale, BigDecimal.ROUND_HALF_UP).doubleValue());
    }

    public static double getScaleValue(double data, int newScale) {
        // Double.toString makes 2.675 round to 2.68. The exact binary value of 2.675 is slightly
        // below it and would give 2.67.
        return new BigDecimal(Double.toString(data)).setScale(newScale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static String getScaleValueAndMoveLast0(String data, int newScale) {
        if (TextUtils.isEmpty(data)) {
            return "0";
        }
        return getScaleValueAndMoveLast0NotEmpty(data, newScale);
    }

    public static String getScaleValueAndMoveLast0NotEmpty(String data, int newScale) {
        try {
            BigDecimal bigDecimal = new BigDecimal(data);
            // Any zero value, and any parse failure below, yields "0".
            if (bigDecimal.doubleValue() == 0) {
                return "0";
            }
            // "3.14159" at scale 2 gives "3.14", and "2.50" gives "2.5".
            return NumberUtils.moveLast0(bigDecimal.setScale(newScale, BigDecimal.ROUND_HALF_UP).doubleValue());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "0";
    }

    /**
     * 返回int
     *
     * @param data
     * @return
     */
    public static int getUpValue(double data) {
        // Rounds to 3 decimals first, then away from zero. So 2.0001 gives 2, 2.001 gives 3, and
        // -1.2 gives -2.
        BigDecimal bigDecimal = new BigDecimal(NumberUtils.getScaleValue(data, 3));
        bigDecimal = bigDecimal.setScale(0, BigDecimal.ROUND_UP);
        return bigDecimal.intValue();
    }

    /**
     * 提供（相对）精确的乘法运算。
     *
     * @param v1    被乘数
     * @param v2    乘数
     * @param scale 表示表示需要精确到小数点以后几位。
     * @return 两个参数的积
     */
    public static double mul(double v1, double v2, int scale) {
        return mul(v1, v2, scale, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * 提供（相对）精确的乘法运算。
     *
     * @param v1    被乘数
     * @param v2    乘数
     * @param scale 表示表示需要精确到小数点以后几位。
     * @param round mode 指定的舍入模式
     * @return 两个参数的积
     */
    public static double mul(double v1, double v2, int scale, int round) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // The product becomes a double before rounding, so round re-parses it through
        // Double.toString.
        return round(b1.multiply(b2).doubleValue(), scale, round);
    }

    /**
     * 提供（相对）精确的四舍五入运算。
     *
     * @param v     需要四舍五入的数字
     * @param scale 表示表示需要精确到小数点以后几位
     * @return 四舍五入后的结果
     */
    public static double round(double v, int scale) {
        return round(v, scale, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * 提供（相对）精确的四舍五入运算。
     *
     * @param v      需要四舍五入的数字
     * @param scale  表示表示需要精确到小数点以后几位
     * @param round  mode 指定的舍入模式
     * @return 四舍五入后的结果
     */
    public static double round(double v, int scale, int round) {
        if (scale < 0) {
            // Negative scales are rejected, even though BigDecimal would accept them.
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        BigDecimal b = new BigDecimal(Double.toString(v));
        return b.setScale(scale, round).doubleValue();
    }

    public static double getDouble(String text) {
        if (isNumber(text)) {
            // isNumber also accepts forms like "1.5E3", which gives 1500.0.
            return new BigDecimal(text).doubleValue();
        } else {
            return 0;
        }
    }

    public static int getIntValue(String text) {
        return getIntValue(text, 0);
    }

    public static int getIntValue(String text, int defaultValue) {
        if (isNumber(text)) {
            // intValue truncates the fraction, so "3.9" gives 3.
            return new BigDecimal(text).intValue();
        }
        return defaultValue;
    }

    public static long getLongValue(String text) {
        if (isNumber(text)) {
            return new BigDecimal(text).longValue();
        } else {
            return 0l;
        }
    }

    /**
     * 判断字符串是否为数字,支持科学技术法
     *
     * @param number 参数
     * @return boolean true 为数字， false 不为数字
     */
    public static boolean isNumber(String number) {
        if (number == null) {
            return false;
        }
        // Digits are required on both sides of a dot, so ".5" and "5." are rejected.
        Pattern pattern = Pattern.compile("^[-+]?[0-9]+(\\.[0-9]+)?$");
        Matcher isNum = pattern.matcher(number);
        if (isNum.matches()) {
            return true;
        }
        if (number.contains("E")) {
            // Only an uppercase E is handled. "1.5E3" splits into "1.5" and "3", and both must
            // match the plain pattern.
            String[] str = number.split("E");
            if (str.length > 1) {
                return isNormalNumber(str[0]) && isNormalNumber(str[1]);
            }
        }
        return false;
    }

    /**
     * 判断字符串是否为数字
     *
     * @param number 参数
     * @return boolean true 为数字， false 不为数字
     */
    public static boolean isNormalNumber(String number) {
        if (number == null) {
            return false;
        }
        Pattern pattern = Pattern.compile("^[-+]?[0-9]+(\\.[0-9]+)?$");
        Matcher isNum = pattern.matcher(number);
        if (isNum.matches()) {
            return true;
        }
        return false;
    }

    public static String moveLast0(double data) {
        return moveLast0(String.valueOf(data));
    }

    public static String moveLast0(String data) {
        try {
            if (data == null) {
                return "";
            }
            BigDecimal bigDecimal = new BigDecimal(data);
            // BigDecimal.toString may use exponent form, for example "1E-7" for 0.0000001, which
            // has no dot and is returned as is.
            data = bigDecimal.toString();
            if (data.contains(".")) {
                String[] topValue = data.split("\\.");
                //小数点后面
                if (new BigDecimal(topValue[1]).signum() > 0) {
                    if (topValue[1].endsWith("0")) {
                        int position = topValue[1].lastIndexOf("0");
                        data = topValue[0] + "." + topValue[1].substring(0, position);
                        if (data.endsWith("0")) {
                            return moveLast0(data);
                        }
                    } else {
                        data = topValue[0] + "." + topValue[1];
                    }
                } else {
                    data = topValue[0];
                }
            }
        } catch (Exception exception) {
            // On a parse failure, data still holds the original input and is returned unchanged.
            exception.printStackTrace();
        }
        return data;
    }


    /**
     * 按显示长度截取文字，超出时追加 tag
     *
     * @param data
     * @return
     */
    public static String getStartStr(String data, int maxLength, String tag) {

        return getStartStr(data, maxLength, tag, false);
    }

    /**
     * 按显示长度截取文字，超出时追加 tag（汉字计 2，表情计 4，其余计 1）
     *
     * @param data
     * @param maxLength
     * @param tag
     * @param needEmoji 是否需要考虑表情
     * @return
     */
    public static String getStartStr(String data, int maxLength, String tag, boolean needEmoji) {
        // CJK characters in U+4E00–U+9FA5 count 2. Emoji, when needEmoji is set, count 4 and
        // consume two chars. Everything else counts 1. Cutting happens at the first character that
        // pushes the total past maxLength, but the first character is always kept, and the tag's
        // own length is not counted. For example, "你好ab" with max 3 and tag "…" gives "你…".
        int nLength = 0;

        int tempLength = 0;
        if (!StringUtil.isEmpty(data)) {
            for (int i = 0; i < data.length(); i++) {
                char word = data.charAt(i);
                int step = 1;
                if (word >= 0x4e00 && word <= 0x9fa5) {
                    nLength += 2;
                } else {
                    if (needEmoji && InputUtils.isEmojiCharacter(word)) {
                        nLength += 4;
                        step = 2;
                    } else {
                        nLength += 1;
                    }
                }

                if (nLength > maxLength && tempLength > 0 && tempLength <= data.length()) {
                    return data.substring(0, tempLength) + tag;
                }
                tempLength += step;
                // Skips the second char of an emoji pair.
                i += step - 1;
            }
        }

        // Text that fits, and empty or null text, is returned unchanged.
        return data;
    }

    /**
     * 获取折扣文字
     *
     * @param data
     * @return
     */
    public static String getDiscountName(String data) {
        if (StringUtil.isEmpty(data)) {
            return data;
        }
        // "8.0" becomes "8". "8.5" is left as is.
        if (data.endsWith(".0")) {
            data = data.substring(0, data.length() - 2);
        }
        return data;
    }

    /**
     * 计算折扣价：原价 / 10 * 折扣
     *
     * @param origin
     * @param discount
     * @return
     */
    public static double getDiscountPrice(double origin, double discount) {
        BigDecimal b1 = new BigDecimal(Double.toString(origin));
        BigDecimal b2 = new BigDecimal(Double.toString(10f));
        BigDecimal b3 = new BigDecimal(Double.toString(discount));
        // Dividing by 10 always terminates, so divide needs no MathContext. Origin 12.5 with
        // discount 8.5 gives 1.25 × 8.5 = 10.625.
        return b1.divide(b2).multiply(b3).doubleValue();
    }

    /**
     * 返回int
     *
     * @param data
     * @return
     */
    public static int getHalfUpValue(double data) {
        // Rounding to 3 decimals first changes some results. 2.4996 becomes 2.5 and then 3,
        // whereas a direct half-up would give 2.
        BigDecimal bigDecimal = new BigDecimal(NumberUtils.getScaleValue(data, 3));
        bigDecimal = bigDecimal.setScale(0, BigDecimal.ROUND_HALF_UP);
        return bigDecimal.intValue();
    }
}
