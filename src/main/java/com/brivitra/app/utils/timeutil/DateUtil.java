/*
 * Static date helpers on SimpleDateFormat and Calendar. Parsing and formatting take their pattern
 * from the caller, while addDay and the field getters parse a day string with the fixed day
 * pattern into a Calendar in the default time zone, then read it or shift it.
 */
package com.brivitra.app.utils.timeutil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具。日期字符串形如 "yyyy-MM-dd"（月、日可以是一位数），
 * getMonth 与 Calendar 一样从 0 开始。
 */
public class DateUtil {

    private static final String DAY_PATTERN = "yyyy-MM-dd";

    /**
     * 按格式把字符串转成日期，解析失败返回 null
     */
    public static Date StringToDate(String date, String pattern) {
        if (date == null) {
            return null;
        }
        try {
            // A new formatter is built per call, so none is shared between threads; it is lenient
            // by default, so single-digit months and days parse and out-of-range values roll over.
            return new SimpleDateFormat(pattern, Locale.ROOT).parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 按格式把日期转成字符串，日期为 null 时返回空字符串
     */
    public static String DateToString(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.ROOT).format(date);
    }

    /**
     * 当前时间按格式输出
     */
    public static String getNowTime(String pattern) {
        return DateToString(new Date(), pattern);
    }

    /**
     * 日期加减天数，返回 "yyyy-MM-dd"
     */
    public static String addDay(String date, int days) {
        Calendar c = toCalendar(date);
        // Calendar carries the change across month and year ends, so adding 1 to the last day of a
        // month gives the first day of the next.
        c.add(Calendar.DAY_OF_MONTH, days);
        return DateToString(c.getTime(), DAY_PATTERN);
    }

    public static int getYear(String date) {
        return toCalendar(date).get(Calendar.YEAR);
    }

    /**
     * 月份，从 0 开始
     */
    public static int getMonth(String date) {
        // A March date returns 2, matching Calendar.MARCH.
        return toCalendar(date).get(Calendar.MONTH);
    }

    public static int getDay(String date) {
        return toCalendar(date).get(Calendar.DAY_OF_MONTH);
    }

    private static Calendar toCalendar(String date) {
        Calendar c = Calendar.getInstance();
        c.setTime(StringToDate(date, DAY_PATTERN));
        return c;
    }
}
