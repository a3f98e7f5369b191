/*
 * Converts between millisecond timestamps, second counts, date strings and display text, and keeps
 * a few once-per-day flags. Formatting goes through static SimpleDateFormat objects that every
 * caller shares. Some are created up front, and others are cached per pattern by getDateFormat,
 * which getDateToString and format both use. Duration methods split a second count into days,
 * hours, minutes and seconds with division and remainder, then pad or label each part. dailyOnce,
 * isSameDay and setDayRecord compare today's date string with one stored through UserUtils or
 * SPUtil, so a stored value only matches on the local day it was written.
 */
package caltetra.com.coinparty.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.modular.user.utils.UserUtils;
import caltetra.com.coinparty.utils.GameAppUtils;

/**
 * 时间格式化工具类
 */
public class DateUtils
{
    private static final String      TAG            = "DateUtils";
    /**
     * Milliseconds in a day, 86,400,000; ONE_HOUR is 3,600,000 and MIN_TIME is 60,000.
     */
    public static final long         ONE_DAY        = 24 * 60 * 60 * 1000;
    public static final long         ONE_HOUR       = 60 * 60 * 1000;
    public static final long         MIN_TIME       = 1 * 60 * 1000;
    /**
     * Also 86,400,000 milliseconds, the same value as ONE_DAY.
     */
    public static final long         DAY_SECOND     = 24 * 60 * 60 * 1000;

    public static final String       FORMAT_YYMMDD_HH_MM_SS        = "yyyy-MM-dd HH:mm:ss";
    public static final String       FORMAT_YYMMDD_HH_MM_SS_RECORD = "yyyy/MM/dd HH:mm:ss";
    public static final String       FORMAT_YYMMDD_POINT           = "yyyy.MM.dd";
    public static final String       FORMAT_YYMMDD                 = "yyyy-MM-dd";

    /**
     * These shared formatters use the device's default time zone and locale, except
     * formatYMDHMSSS, which fixes English; changing one of them affects every caller.
     */
    public static SimpleDateFormat   dateFormatYMDHMS     = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static SimpleDateFormat   yyyyFormat           = new SimpleDateFormat("yyyy-MM-dd");
    public static SimpleDateFormat   hhmmFormat           = new SimpleDateFormat("HH:mm");
    public static SimpleDateFormat   yyyyMMddFormat       = new SimpleDateFormat("yyyyMMdd");
    public static SimpleDateFormat   formatYMDHMSSS       = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS", Locale.ENGLISH);
    /**
     * Formatter cache keyed by the exact pattern string; getDateFormat only adds to it, so each
     * pattern used keeps one instance.
     */
    public static Map<String, SimpleDateFormat> sFormatInstance = new HashMap<>();

    public final static String               YMD                    = "yyyy-MM-dd";

    /**
     * Type codes for dailyOnce, each selecting its own stored date; any other value stores
     * nothing.
     */
    public static int USER_CENTER_QQ    = 1;
    public static int RECHARGE_BUBBLE_1 = 2;
    public static int RECHARGE_BUBBLE_2 = 3;

    /**
     * 把 “yyyyMMddHHmmss” 格式的长整数按每段 4 位打包成 int
     */
    public static int dateTimeLong2Int(long dt)
    {
        // Dividing by 1,000,000 keeps the yyyyMMdd half, and the remainder keeps HHmmss; each half
        // is then cut into fields by / and %, so a time half of 123045 gives hh 12, mm 30 and ss
        // 45.
        int date  = (int) (dt / 1000000);
        int time  = (int) (dt % 1000000);
        int year  = date / 10000;
        int month = date % 10000 / 100;
        int day   = date % 100;
        int hh    = time / 10000;
        int mm    = time % 10000 / 100;
        int ss    = time % 100;

        // Each step shifts the running value left 4 bits and ORs the next field into the freed low
        // bits, so the year ends up in the highest position.
        int a = year << 4 | month;
        int b = a << 4 | day;
        int c = b << 4 | hh;
        int d = c << 4 | mm;
        int e = d << 4 | ss;

        return e;
    }

    //获取天数
    public static int getDays(long time)
    {
        // The divisions run in long arithmetic before the float cast, so the string is a whole
        // number followed by a point: 172800 gives 2 and "2.0".
        String days = String.valueOf((float) (time / 60 / 60 / 24));
        int    pointLocation      =        days.indexOf(".");

        // A zero or negative day count, whose integer part is not above 0, returns 0.
        if (Integer.parseInt(days.substring(0,pointLocation))>0)
        {
            if (Integer.parseInt(days.substring(pointLocation+1,days.length()))>0)
            {
                return Integer.parseInt(days.substring(0, pointLocation)) + 1;
            }else
            {
                return  Integer.parseInt(days.substring(0, pointLocation));
            }
        }else
        {
            return 0;
        }
    }

    /**
     * 时间戳转日期
     */
    public static String getDateStr(long currentTimeMillis)
    {
        // Shares dateFormatYMDHMS, so the result is in the device's default time zone.
        return dateFormatYMDHMS.format(new Date(currentTimeMillis));
    }

    /**
     * 获取当前日期的 时分字符串
     */
    public static String getCurrentHHmmTime()
    {
        return hhmmFormat.format(new Date());
    }

    /**
     * 获取当前的 年-月-日期的字符串
     */
    public static String getCurrentYYMMDD()
    {
        return yyyyFormat.format(new Date());
    }


    /**
     * 秒数转换为分秒
     */
    public static String convertSecTommss(long totalSec)
    {
        // The % 3600 drops whole hours, so 3725 seconds gives "02:05"; parts of two or more digits
        // are left as they are.
        String mm = String.valueOf(totalSec % 3600 / 60);
        String ss = String.valueOf(totalSec % 60);

        //分
        if (mm.length() == 1)
            mm = "0" + mm;

        //秒
        if (ss.length() == 1)
            ss = "0" + ss;

        return mm + ":" + ss;
    }

    /**
     * 秒数转换为时分秒
     */
    public static String convertSecToHHmmss(long totalSec)
    {
        // Hours are not capped or wrapped into days: 3725 gives "01:02:05" and 360000 gives
        // "100:00:00".
        String hh = String.valueOf(totalSec / 3600);
        String mm = String.valueOf(totalSec % 3600 / 60);
        String ss = String.valueOf(totalSec % 60);

        //时
        if (hh.length() == 1)
            hh = "0" + hh;

        //分
        if (mm.length() == 1)
            mm = "0" + mm;

        //秒
        if (ss.length() == 1)
            ss = "0" + ss;

        return hh + ":" + mm + ":" + ss;
    }

    /**
     * 秒数转换为时分秒
     */
    public static String convertSecToHHmmss2(long totalSec)
    {
        // Zero parts are left out, so 3605 gives "1小时5秒" and 0 gives an empty string.
        StringBuilder sb = new StringBuilder();
        int hh = (int) (totalSec / 3600);
        int mm = (int) (totalSec % 3600 / 60);
        int ss = (int) (totalSec % 60);

        if (hh > 0)
        {
            sb.append(hh + "小时");
        }

        if (mm > 0)
            sb.append(mm + "分");

        if(ss > 0)
            sb.append(ss + "秒");

        return sb.toString();
    }

    /**
     * 转换天时分秒
     */
    public static String convertDayTime(long totalSec)
    {
        // 90061 seconds gives "1天1时1分1秒". Hours, minutes and seconds are always shown unpadded,
        // and days only when positive.
        int dd = (int) (totalSec / (24 * 60 * 60));
        int hh = (int) (totalSec % (24 * 60 * 60) / 3600);
        int mm = (int) (totalSec % 3600 / 60);
        int ss = (int) (totalSec % 60);

        if (dd > 0)
            return "" + dd + "天" + hh + "时" + mm + "分" + ss + "秒";
        else
            return "" + hh + "时" + mm + "分" + ss + "秒";
    }

    /**
     * 将毫秒时间戳转换为特定格式的字符串
     */
    public static String getDateToString(long timeMillis, String format)
    {
        Date date = new Date(timeMillis);

        return getDateFormat(format).format(date);
    }

    /**
     * 获取指定格式的 SimpleDateFormat, 按格式缓存
     */
    private static SimpleDateFormat getDateFormat(String format)
    {
        SimpleDateFormat result = null;
        // The first call for a pattern builds and stores a formatter, and later calls return that
        // same object. A change to its zone or settings therefore carries over to every later
        // caller of that pattern.
        if(sFormatInstance.get(format) == null)
        {
            result = new SimpleDateFormat(format);
            sFormatInstance.put(format, result);
        }
        else
        {
            result = sFormatInstance.get(format);
        }
        return result;
    }

    /**
     * 日期转换成字符串
     */
    public static String getDateToString(Date date, String format)
    {
        return getDateFormat(format).format(date);
    }

    /**
     * 字符串转换成日期
     */
    public static long getStringToDate(String time, String pattern)
    {
        // A null or empty pattern falls back to the full date-time pattern.
        if (pattern == null || pattern.isEmpty())
        {
            pattern = "yyyy-MM-dd HH:mm:ss";
        }
        // A new formatter is built each call and fixed to GMT+8, so the parsed instant does not
        // depend on the device zone, unlike the formatting methods here.
        DateFormat dateFormat = new SimpleDateFormat(pattern, Locale.CHINESE);
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        Date date = null;
        try
        {
            // parse(String) reads from the start of the text and may stop before its end, leaving
            // any remaining characters unused.
            date = dateFormat.parse(time);
        }
        catch (Exception e)
        {
            // The parse error is only printed, and text that does not parse gives 0.
            e.printStackTrace();
        }
        return date == null ? 0 : date.getTime();
    }


    /**
     * 把时间转换成当前友好时间描述
     * 比如：分钟前，小时前等等
     */
    public static String getFriendlyTime(long date)
    {
        String result = "";
        Date   mDate  = new Date(date);
        int minutes;

        Calendar mCalendar       = Calendar.getInstance();
        DateFormat dateFormatYMD = new SimpleDateFormat("yyyy-MM-dd");
        String currentYMD   = dateFormatYMD.format(mCalendar.getTime());
        String targetYMD    = dateFormatYMD.format(mDate);
        // On the same local calendar date the elapsed time is shown, truncated to whole hours, or
        // to minutes when under an hour.
        if (currentYMD.equals(targetYMD))
        {
            int hour = (int) ((mCalendar.getTimeInMillis() - mDate.getTime()) / (60 * 60 * 1000));
            if (hour == 0)
            {
                // The floor of 1 shows any gap under one minute, including a negative one, as 1
                // minute.
                minutes = (int) Math.max((mCalendar.getTimeInMillis() - mDate.getTime()) / (60 * 1000), 1);
                result = minutes + "分钟前";
            }
            else
                result = hour + "小时前";
        }
        else
        {
            // These indexes count whole days since the epoch in the device zone, matching the
            // local date check above.
            int current  = (int) ((mCalendar.getTimeInMillis() + mCalendar.getTimeZone().getOffset(mCalendar.getTimeInMillis())) / (1000 * 60 * 60 * 24));
            int todayEnd = (int) ((mDate.getTime() + mCalendar.getTimeZone().getOffset(mDate.getTime())) / (1000 * 60 * 60 * 24));
            // Days back from today by local date: 1 for any time yesterday, negative for a later
            // date.
            int day = current - todayEnd;

            if (day == 0)
            {
                // Despite its name, minutes holds whole hours here, as hour does in the branch
                // above.
                minutes = (int) ((mCalendar.getTimeInMillis() - mDate.getTime()) / (60 * 60 * 1000));
                if (minutes == 0)
                    result = (int) Math.max((mCalendar.getTimeInMillis() - mDate.getTime()) / (60 * 1000), 1) + "分钟前";
                else
                    result = minutes + "小时前";
            }
            else if (day == 1)
            {
                result = "昨天";
            }
            else
            {
                // Two or more days back, or any later day, shows the plain yyyy-MM-dd date.
                result = dateFormatYMD.format(mDate);
            }
        }
        return result;
    }

    /**
     * 每种类型每天只返回一次 true, 并记录当天日期
     */
    public static boolean dailyOnce(Context context, int type)
    {
        // Today's yyyyMMdd in the device time zone.
        SimpleDateFormat sdf     = new SimpleDateFormat("yyyyMMdd");
        String           dateStr = sdf.format(System.currentTimeMillis());

        String time = "";

        // The stored date is read and then replaced with today before the comparison, so a second
        // call on the same day returns false. An unknown type reads and stores nothing and returns
        // true.
        if (type == USER_CENTER_QQ)
        {
            time = UserUtils.getUserCenterQQTime(context);
            UserUtils.setUserCenterQQTime(context, dateStr);
        }
        else if (type == RECHARGE_BUBBLE_1)
        {
            time = UserUtils.getRechargeBubbleTime1(context);
            UserUtils.setRechargeBubbleTime1(context, dateStr);
        }
        else if (type == RECHARGE_BUBBLE_2)
        {
            time = UserUtils.getRechargeBubbleTime2(context);
            UserUtils.setRechargeBubbleTime2(context, dateStr);
        }

        return !dateStr.equals(time);
    }

    /**
     * 获取秒时间
     */
    public static String getSecondTimeStr(long totalSec)
    {
        // Non-positive input gives an empty string. Exactly 60 stays "60秒", and 3725 gives "62分5秒"
        // because minutes are not wrapped into hours.
        if (totalSec > 0)
        {
            if (totalSec > 60)
            {
                long ss  = totalSec % 60;  //秒
                long min = totalSec / 60;  //分

                return min + "分" + ss + "秒";
            }
            else
            {
                return totalSec + "秒";
            }
        }
        return "";
    }

    /**
     * 计算两个日期相隔的天数
     */
    public static int getGapCount(Date beforeDate, Date afterDate)
    {
        // Both dates are moved to local midnight so only calendar days count: 23:00 on one day and
        // 01:00 the next give 1.
        Calendar fromCalendar = Calendar.getInstance();
        fromCalendar.setTime(beforeDate);
        fromCalendar.set(Calendar.HOUR_OF_DAY, 0);
        fromCalendar.set(Calendar.MINUTE, 0);
        fromCalendar.set(Calendar.SECOND, 0);
        fromCalendar.set(Calendar.MILLISECOND, 0);

        Calendar toCalendar = Calendar.getInstance();
        toCalendar.setTime(afterDate);
        toCalendar.set(Calendar.HOUR_OF_DAY, 0);
        toCalendar.set(Calendar.MINUTE, 0);
        toCalendar.set(Calendar.SECOND, 0);
        toCalendar.set(Calendar.MILLISECOND, 0);

        // Negative when afterDate falls on an earlier day than beforeDate.
        return (int) ((toCalendar.getTime().getTime() - fromCalendar.getTime().getTime()) / (1000 * 60 * 60 * 24));
    }

    /**
     * Returns an empty string for null or empty input; otherwise it formats
     * R.string.personal_info_age_input with a string built from the part before the first '-'.
     */
    public static String getOneYearLater(Context context, String age)
    {
        if (!TextUtils.isEmpty(age))
        {
            String[] ageArray = age.split("-");

            age = ageArray[0];

            // For a first part "1234", age3 is 3 (from index 2 up to the last character) and age4
            // is 4 (from index 3); text that is not digits makes Integer.valueOf throw
            // NumberFormatException.
            int    age3 = Integer.valueOf(age.substring(2, age.length()-1));
            int    age4 = Integer.valueOf(age.substring(3));

            // age3 + "0" is string concatenation, so 3 with age4 = 4 gives "30", and an age4 of 5
            // or more gives "35".
            return context.getString(R.string.personal_info_age_input, age3 + (age4 >= 5 ? "5" : "0"));
        }

        return "";
    }

    /**
     * 判断两个时间戳是否在同一天
     */
    public static boolean isSameOneDay(long timeStamp1, long timeStamp2)
    {
        // Both stamps go through the cached yyyy-MM-dd formatter, so same day means the same date
        // in the device's default time zone.
        String time1 = getDateToString(timeStamp1, YMD);
        String time2 = getDateToString(timeStamp2, YMD);

        return TextUtils.equals(time1, time2);
    }

    /**
     * 通过生日算年龄
     */
    public static Integer getAge(String birthday) throws Exception {
        /**
         * 用于格式化时间(仅限年月日)
         */
        SimpleDateFormat fmt = new SimpleDateFormat("yyyyMMdd");
        // A ParseException from unparsable text propagates through the throws clause.
        Date birthDay = fmt.parse(birthday);
        Calendar cal = Calendar.getInstance();
        Calendar birthDayCal = Calendar.getInstance();

        // 获取当前时间
        cal.setTime(new Date());
        // 设置出生日期
        birthDayCal.setTime(birthDay);
        // 出生日期晚于当前时间，无法计算
        if (birthDayCal.after(cal)) {
            throw new IllegalArgumentException("Can't be born in the future");
        }
        // 年份差
        int age=cal.get(Calendar.YEAR)-birthDayCal.get(Calendar.YEAR);
        // 今年还没过生日则减一
        if (cal.get(Calendar.MONTH) < birthDayCal.get(Calendar.MONTH)
                || (cal.get(Calendar.MONTH) == birthDayCal.get(Calendar.MONTH)
                && cal.get(Calendar.DAY_OF_MONTH) < birthDayCal.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return age;
    }

    /**
     * Under an hour this prints mm:ss, otherwise hh:mm:ss. Zero or negative input prints "00:00",
     * and 100 hours or more prints "99:59:59".
     */
    public static String secToTime(int time) {
        String timeStr = null;
        int hour = 0;
        int minute = 0;
        int second = 0;
        if (time <= 0)
            return "00:00";
        else {
            minute = time / 60;
            if (minute < 60) {
                second = time % 60;
                timeStr = unitFormat(minute) + ":" + unitFormat(second);
            } else {
                hour = minute / 60;
                if (hour > 99)
                    return "99:59:59";
                minute = minute % 60;
                // Same as time % 60: 3725 gives hour 1, minute 2, second 5 and "01:02:05".
                second = time - hour * 3600 - minute * 60;
                timeStr = unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second);
            }
        }
        return timeStr;
    }

    public static String unitFormat(int i) {
        String retStr = null;
        // Only 0 to 9 get a leading zero, so -5 stays "-5".
        if (i >= 0 && i < 10)
            retStr = "0" + Integer.toString(i);
        else
            retStr = "" + i;
        return retStr;
    }

    public static String getHMDCountDown(long leftTime)
    {
        // Drops leftover milliseconds; hours are not wrapped into days, so 90,061,000 ms gives
        // "25:01:01".
        leftTime = (int) (leftTime / 1000);
        int h = (int) (leftTime / 3600);
        int m = (int) ((leftTime - (h * 3600)) / 60);
        int s = (int) (leftTime - (h * 3600) - (m * 60));

        return checkReturnNumber(h) + ":" + checkReturnNumber(m) + ":" + checkReturnNumber(s);
    }

    public static String getChinesCountDownHans(long leftTime){
        leftTime = leftTime / 1000;
        int interval = (int)(leftTime);
        //先算出距离天数
        int day = interval/3600/24;
        interval -= day * 3600 * 24;
        //获取时
        int hour = interval/3600;
        interval -= hour * 3600;
        //获取分数
        int minute = interval/60;
        //获取秒数
        int second = interval - minute * 60;

        StringBuilder timeString = new StringBuilder();

        // Days and hours appear only when positive, minutes always, and seconds only when
        // positive: 90,061,000 ms gives "1天1小时1分1秒", and 0 gives "0分".
        if (day > 0) {
            timeString.append(day);
            timeString.append("天");
        }

        if (hour > 0) {
            timeString.append(hour);
            timeString.append("小时");
        }
        timeString.append(minute);
        timeString.append("分");
        if (second > 0) {
            timeString.append(second);
            timeString.append("秒");
        }

        return timeString.toString();
    }

    public static String checkReturnNumber(int number) {
        return checkReturnNumber(number, false);
    }

    /**
     * isTime only changes zero, which becomes "0" instead of "00"; 1 to 9 get a leading zero, and
     * larger numbers print as they are.
     */
    private static String checkReturnNumber(int number, boolean isTime) {
        if (number == 0) {
            return isTime ? "0" : "00";
        } else if (number < 10) {
            return "0" + number;
        }
        return String.valueOf(number);
    }


    /**
     * 格式化现有的时间戳,把时间戳(毫秒)转换成相应的时间格式
     */
    public static String format(long milliSecond, String dateFormat) {
        SimpleDateFormat simpleDateFormat = getDateFormat(dateFormat);
        Date date = new Date(milliSecond);
        return simpleDateFormat.format(date);
    }

    /**
     * 判断记录中的日期和当前日期是否相同
     */
    public static boolean isSameDay(String recordKey) {
        // Compares today's yyyy-MM-dd with the value stored under
        // SPKeyUtils.getKeyBindUser(recordKey), the same key setDayRecord writes. It is therefore
        // true when that stored value is the current local date.
        String currentDate = format(System.currentTimeMillis(), YMD);
        String recordDate = SPUtil.getString(GameAppUtils.getInstance(), SPKeyUtils.getKeyBindUser(recordKey));
        return TextUtils.equals(recordDate, currentDate);
    }

    /**
     * 将当前日期设置为用户名的记录日期
     */
    public static void setDayRecord(String recordKey) {
        String currentDate = format(System.currentTimeMillis(), YMD);
        SPUtil.setString(GameAppUtils.getInstance(), SPKeyUtils.getKeyBindUser(recordKey), currentDate);
    }


    /**
     * 时间倒计时
     */
    @SuppressLint("DefaultLocale") public static String getTimeLeftDown(long currentRemainTime){

        // Zero or negative time gives an empty string. A whole day or more shows only the day
        // count, so 90,061,000 ms gives "1天"; less than a day shows zero-padded hh:mm:ss.
        if (currentRemainTime <= 0) return "";

        currentRemainTime = currentRemainTime / 1000;
        int interval = (int)(currentRemainTime);
        //先算出距离天数
        int day = interval/3600/24;
        if (day > 0) return day + "天";

        interval -= day * 3600 * 24;
        //获取时
        int hour = interval/3600;
        interval -= hour * 3600;
        //获取分数
        int minute = interval/60;
        //获取秒数
        int second = interval - minute * 60;

        return String.format("%02d",hour) + ":"
                + String.format("%02d",minute) + ":"
                + String.format("%02d",second);
    }
}
