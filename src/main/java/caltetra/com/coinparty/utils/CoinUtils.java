/*
 * Formats coin amounts for display in one of two ways: digits grouped by the locale, or a short
 * number plus a Chinese unit, 万 for ten thousand and 亿 for a hundred million. Every unit-based
 * method goes through getMaxShowCoinStrWithUnit.
 */
package caltetra.com.coinparty.utils;

import android.text.TextUtils;

import caltetra.com.coinparty.common.utils.NumberUtils;

public class CoinUtils {

    /**
     * Uses the default locale's grouping separator. For example, 1234567 becomes "1,234,567" where
     * that separator is a comma.
     */
    public static String getMaxShowCoinPool(long num) {
        return String.format("%,d", num);
    }

    public static String getMaxShowCoin(long num) {
        return getMaxShowCoinStr(String.valueOf(num), true);
    }

    public static String getMaxShowCoin(long num, boolean max) {
        return getMaxShowCoinStr(String.valueOf(num), max);
    }

    public static String getMaxShowCoinStr(String num) {
        return getMaxShowCoinStr(num, true);
    }

    public static String getMaxShowCoinStr(String num, boolean max) {
        String[] coinWithUnit = getMaxShowCoinStrWithUnit(num, max);
        return coinWithUnit[0] + coinWithUnit[1];
    }

    public static String[] getMaxShowCoinStrWithUnit(String num) {
        return getMaxShowCoinStrWithUnit(num,true);
    }

    /**
     * Returns {number, unit}, and empty or non-numeric input gives {"0", ""}. Amounts above
     * 100,000,000 always use 亿. Below that, max raises the 万 threshold from 10,000 to 100,000. The
     * comparisons are strict, so 100000 with max stays unscaled, while 50000 without max is scaled
     * by 0.0001 to 5 and gets 万.
     */
    public static String[] getMaxShowCoinStrWithUnit(String coin,  boolean max) {
        String[] returnNum = new String[]{"0", ""};
        if(!TextUtils.isEmpty(coin) && NumberUtils.isNormalNumber(coin)){
            double tmp = Double.parseDouble(coin);
            String numStr = "";
            String unit = "";
            if (tmp > 100_000_000) {
                double tmpAll = NumberUtils.mul(tmp, 0.00000001, 1, 3);
                numStr = NumberUtils.moveLast0(tmpAll);
                unit = "亿";
            } else if (max) {
                if (tmp > 100000) {
                    double tmpAll = NumberUtils.mul(tmp, 0.0001, 1, 3);
                    numStr = NumberUtils.moveLast0(tmpAll);
                    unit = "万";
                } else {
                    numStr = NumberUtils.moveLast0(tmp);
                }
            } else {
                if (tmp > 10000) {
                    double tmpAll = NumberUtils.mul(tmp, 0.0001, 1, 3);
                    numStr = NumberUtils.moveLast0(tmpAll);
                    unit = "万";
                } else {
                    numStr = NumberUtils.moveLast0(tmp);
                }
            }
            returnNum[0] = numStr;
            returnNum[1] = unit;
        }
        return returnNum;

    }

    public static String getMaxShowCoinW(String num) {
        return getMaxShowCoinStr(num, false);
    }
}
