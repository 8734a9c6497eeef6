/*
 * Formats a Date as a day string, and a millisecond duration as hours, minutes and seconds by
 * delegating to DateUtil.
 */
package com.lorvevan.m.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间显示
 */
public class TimeUtils {

    /**
     * yyyy-MM-dd
     */
    public static String parseDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /**
     * 毫秒转 HH:mm:ss
     */
    public static String parseTimeToHMS(long millis) {
        // Integer division drops the remainder: 3725999 ms becomes 3725 s, which gives "01:02:05".
        return DateUtil.formatLongToTimeStr(millis / 1000);
    }
}
