package com.lorlanex.app.yunqi.framework.util;

import com.lorlanex.app.yunqi.home.bean.DayBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Dates and durations. Server timestamps come in seconds or milliseconds; a value below 10^11 is
 * taken as seconds.
 */
public class DateUtil {

    private static final String[] WEEK_NAMES = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    private static long toMillis(long time) {
        return time < 100000000000L ? time * 1000 : time;
    }

    public static String timestampToTimeForService(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(toMillis(time)));
    }

    /** Milliseconds of the date text in pattern, 0 when it does not parse. */
    public static long getStringToDate(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /** The seven days of the current week, Monday first, each at its start of day. */
    public static List<DayBean> getWeekData() {
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        List<DayBean> list = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            list.add(new DayBean(calendar.getTimeInMillis(), WEEK_NAMES[i]));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return list;
    }

    public static boolean isSameDay(long time1, long time2, TimeZone timeZone) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        format.setTimeZone(timeZone);
        return format.format(new Date(toMillis(time1))).equals(format.format(new Date(toMillis(time2))));
    }

    /** "刚刚", "n分钟前", "n小时前", "n天前", then the date. */
    public static String getTimeAgo(long time) {
        return getStandardDate(time);
    }

    public static String getStandardDate(long time) {
        long millis = toMillis(time);
        long ago = (System.currentTimeMillis() - millis) / 1000;
        if (ago < 60) {
            return "刚刚";
        } else if (ago < 3600) {
            return ago / 60 + "分钟前";
        } else if (ago < 86400) {
            return ago / 3600 + "小时前";
        } else if (ago < 86400 * 30) {
            return ago / 86400 + "天前";
        }
        return timestampToTimeForService(millis, "yyyy-MM-dd");
    }

    /** A play position in milliseconds as "mm:ss" or "HH:mm:ss". */
    public static String getDurationString(long millis) {
        return generateTime(millis);
    }

    public static String generateTime(long millis) {
        return transfom(millis / 1000);
    }

    /** Seconds as "mm:ss", or "HH:mm:ss" from one hour up. */
    public static String transfom(long seconds) {
        long hour = seconds / 3600;
        long minute = seconds % 3600 / 60;
        long second = seconds % 60;
        return hour > 0 ? String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second)
                : String.format(Locale.CHINA, "%02d:%02d", minute, second);
    }

    /** "HH:mm:ss" or "mm:ss" as seconds. */
    public static int formatTurnSecond(String time) {
        int seconds = 0;
        for (String part : time.split(":")) {
            seconds = seconds * 60 + Integer.parseInt(part.trim());
        }
        return seconds;
    }
}
