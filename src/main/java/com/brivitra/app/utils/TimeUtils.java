/*
 * Turns millisecond timestamps into text in three fixed patterns, with each public method passing
 * its pattern to one private helper.
 */
package com.brivitra.app.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间戳（毫秒）格式化
 */
public class TimeUtils {

    /**
     * yyyy-MM-dd HH:mm:ss，如创建电站的开始时间
     */
    public static String dateToString(long time) {
        return format(time, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * yyyy-MM-dd，用于界面显示日期
     */
    public static String dateToString2(long time) {
        return format(time, "yyyy-MM-dd");
    }

    /**
     * yyyyMMddHHmmss，紧凑格式：给监控器校时，也用在文件名里
     */
    public static String dateToString3(long time) {
        return format(time, "yyyyMMddHHmmss");
    }

    /**
     * A new SimpleDateFormat is built for each call, so no formatter is shared between threads;
     * Locale.ROOT keeps the output independent of the user's locale, and the time zone is the
     * device default.
     */
    private static String format(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.ROOT).format(new Date(time));
    }
}
