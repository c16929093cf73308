/*
 * Static helpers that turn dates, epoch values and durations into display strings and parse one
 * string format back, all in the default time zone. Inputs differ in unit:
 * formatDataForClassCircle takes seconds, formatDate(long), isToday and the display methods take
 * milliseconds, and getTimeState takes a digit string that formatTimestamp pads or cuts to 13
 * digits before it is parsed as milliseconds. Each call builds its own SimpleDateFormat, Calendar
 * or Formatter, so calls share no state.
 */
package com.zaltenex.ghost.utils;

import com.zaltenex.edu.CLog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Formatter;
import java.util.Locale;

public class TimeUtils {

    /**
     * Returns null for null or empty input and also on a parse error, which is only logged; the
     * default lenient parsing rolls out-of-range fields over instead of failing.
     */
    public static Date parseDate(String date) {
        if (StringUtils.isNullOrEmpty(date)) {
            return null;
        }
        Date d = null;
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            d = df.parse(date);
        } catch (ParseException e) {
            CLog.e("ParseException", e.getMessage());
        }

        return d;
    }

    /**
     * 比较日期大小(精确到天)
     */
    public static int compareDate(Date before, Date after) {
        // getYear counts from 1900 and getMonth from 0, but both dates use the same offsets, so
        // the order is unaffected; time of day is ignored, so 23:59 and 00:01 on the same day give
        // 0.
        int y1 = before.getYear();
        int m1 = before.getMonth();
        int d1 = before.getDate();

        int y2 = after.getYear();
        int m2 = after.getMonth();
        int d2 = after.getDate();

        if (y1 < y2)
            return -1;
        if (y1 > y2)
            return 1;
        if (m1 < m2)
            return -1;
        if (m1 > m2)
            return 1;
        if (d1 < d2)
            return -1;
        if (d1 > d2)
            return 1;

        return 0;
    }

    /**
     * msec is in seconds: it is subtracted from the current time in seconds and multiplied by 1000
     * for the Date. A value 90 seconds old gives "1分钟前" and 7200 seconds gives "2小时前". Anything
     * from 86400 to 172799 seconds old gives "昨天" whatever the calendar day, and a future value
     * makes lt negative, so it falls into the first branch.
     */
    public static String formatDataForClassCircle(long msec) {
        long ls = System.currentTimeMillis() / 1000;
        long lt = ls - msec;
        if (lt < 60) {// 1分钟
            return "刚刚";
        } else if (lt >= 60 && lt < 3600) {// 1小时
            long l = lt / 60;
            return l + "分钟前";
        } else if (lt >= 3600 && lt < 86400) { // 24小时
            long l = lt / 3600;
            return l + "小时前";
        } else if (lt >= 86400 && lt < 172800) {// 48小时
            return "昨天";
        } else {
            // No locale is passed, so the default locale and zone apply.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            return format.format(new Date(msec * 1000L));
        }
    }

    public static String formatDate(long msec) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        // Format.format takes the boxed long as epoch milliseconds.
        return format.format(msec);
    }

    public static String formatDate(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return format.format(date);
    }
    // 获得显示用时间
    public static String getDisplayTimeFromTimestamp(long timestamp) {

        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timestamp);
        int year = c.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, hence the +1; year, month and day print without zero padding.
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DATE);
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
        return String.format("%d/%d/%d", year, month, day);
    }

    // 获得显示用时间
    public static String getDisplayTimeFromTimestamp1(long timestamp) {

        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timestamp);
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DATE);
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
        // Month and day are unpadded; only hour and minute are padded to two digits.
        return String.format("%d/%d %02d:%02d", month, day, hour, minute);
    }

    // 获得显示用时间
    public static String getDisplayTimeFromTimestamp2(long timestamp) {

        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timestamp);
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DATE);
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
        // HOUR_OF_DAY is the 24-hour field, so the output runs from 00:00 to 23:59.
        return String.format("%02d:%02d", hour, minute);
    }

    // 获得显示用时间
    public static String getDisplayTimeFromTimestamp3(long timestamp) {

        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timestamp);
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DATE);
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
        return String.format("%d/%d/%d %02d:%02d", year, month, day, hour, minute);
    }

    /**
     * strTime is an epoch digit string of any length that formatTimestamp normalises to
     * milliseconds. Under a minute old, including any future time, gives "刚刚", and under an hour
     * gives whole minutes. After that come the same calendar day, then the previous calendar day,
     * then the same year, then older years; Pattern overrides only the last two. Any exception,
     * such as non-digit input, yields an empty string.
     */
    public static String getTimeState(String strTime, String Pattern) {
        if (strTime == null || "".equals(strTime)) {
            return "";
        }
        try {
            long atime = Long.parseLong(formatTimestamp(strTime));
            long ntime = System.currentTimeMillis();
            long expire = ntime - atime;

            if (expire < 60000L) {
                return "刚刚";
            }
            if (expire < 3600000L) {
                return (expire / 1000 / 60) + "分钟前";
            }
            Calendar now = Calendar.getInstance();
            Calendar inputTime = Calendar.getInstance();
            inputTime.setTimeInMillis(atime);

            SimpleDateFormat sdf;
            if (inputTime.get(Calendar.YEAR) == now.get(Calendar.YEAR) && inputTime.get(Calendar.MONTH) == now.get(Calendar.MONTH)
                    && inputTime.get(Calendar.DATE) == now.get(Calendar.DATE)) {
                sdf = new SimpleDateFormat("今天 HH:mm");
                return sdf.format(inputTime.getTime());
            }
            // Moving a cloned Calendar back one day lets month and year boundaries roll over
            // correctly.
            Calendar yesterday = (Calendar) now.clone();
            yesterday.add(Calendar.DATE, -1);
            if (inputTime.get(Calendar.YEAR) == yesterday.get(Calendar.YEAR) && inputTime.get(Calendar.MONTH) == yesterday.get(Calendar.MONTH)
                    && inputTime.get(Calendar.DATE) == yesterday.get(Calendar.DATE)) {
                sdf = new SimpleDateFormat("昨天 HH:mm");
                return sdf.format(inputTime.getTime());
            }
            if (inputTime.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
                SimpleDateFormat usdf;
                // Comparing with an empty string using equalsIgnoreCase is only an emptiness test.
                if (Pattern != null && (!(Pattern.equalsIgnoreCase("")))) {
                    usdf = new SimpleDateFormat(Pattern);
                } else {
                    usdf = new SimpleDateFormat("M月d日 HH:mm:ss");
                }
                return usdf.format(inputTime.getTime());
            }
            SimpleDateFormat usdf;
            if (Pattern != null && (!(Pattern.equalsIgnoreCase("")))) {
                usdf = new SimpleDateFormat(Pattern);
            } else {
                usdf = new SimpleDateFormat("yyyy年M月d日 HH:mm:ss");
            }
            return usdf.format(inputTime.getTime());
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

    }

    /**
     * Has no minutes-ago step: times on the current calendar day show HH:mm, and every other
     * branch uses yyyy-MM-dd HH:mm, so they all produce the same text. Any exception yields an
     * empty string.
     */
    public static String getTimeState(String strTime) {
        if (strTime == null || "".equals(strTime)) {
            return "";
        }
        try {
            long atime = Long.parseLong(formatTimestamp(strTime));
            long ntime = System.currentTimeMillis();
            long expire = ntime - atime;

            Calendar now = Calendar.getInstance();
            Calendar inputTime = Calendar.getInstance();
            inputTime.setTimeInMillis(atime);

            SimpleDateFormat sdf;
            // 今天 显示 时 和 分钟
            if (inputTime.get(Calendar.YEAR) == now.get(Calendar.YEAR) && inputTime.get(Calendar.MONTH) == now.get(Calendar.MONTH)
                    && inputTime.get(Calendar.DATE) == now.get(Calendar.DATE)) {
                sdf = new SimpleDateFormat("HH:mm");
                return sdf.format(inputTime.getTime());
            }

            if (inputTime.get(Calendar.YEAR) == now.get(Calendar.YEAR) && inputTime.get(Calendar.MONTH) == now.get(Calendar.MONTH)
                    && inputTime.get(Calendar.DATE) == now.get(Calendar.DATE) - 1) {
                sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                return sdf.format(inputTime.getTime());
            }
            if (inputTime.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
                SimpleDateFormat usdf;
                usdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                return usdf.format(inputTime.getTime());
            }
            SimpleDateFormat usdf;

            usdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return usdf.format(inputTime.getTime());
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

    }

    /**
     * 若不够长度补0，截取为13位毫秒时间戳
     */
    public static String formatTimestamp(String time) {
        // Appends 14 zeros and keeps the first 13 characters, so a 10-digit seconds value gains
        // three trailing zeros and a longer value is cut to 13 digits; non-digit input passes
        // through to Long.parseLong in the callers.
        if (time == null || "".equals(time)) {
            return "";
        }
        StringBuffer strBuffer = new StringBuffer(time + "00000000000000");
        return strBuffer.substring(0, 13);
    }

    /**
     * Compares the two day strings in the default zone, so any hour on the current calendar day
     * matches.
     */
    public static boolean isToday(long timestamp) {
        Date d1 = new Date(timestamp);
        Date d2 = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        return sdf.format(d1).equals(sdf.format(d2));
    }

    /**
     * Media-style duration: 3725000 ms gives 1:02:05 and 65000 ms gives 01:05; hours are not
     * wrapped at 24, and the sub-second remainder is dropped.
     */
    public static String stringForTime(long timeMs) {
        StringBuilder mFormatBuilder;
        Formatter mFormatter;
        mFormatBuilder = new StringBuilder();
        mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());
        int totalSeconds = (int) (timeMs / 1000);

        int seconds = totalSeconds % 60;
        int minutes = totalSeconds / 60 % 60;
        int hours = totalSeconds / 3600;

        mFormatBuilder.setLength(0);
        if (hours > 0) {
            return mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
        } else {
            return mFormatter.format("%02d:%02d", minutes, seconds).toString();
        }
    }
}
