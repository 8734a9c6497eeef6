/*
 * Parses and formats dates with a fresh SimpleDateFormat on every call. It also splits a count of
 * seconds into zero-padded hour, minute and second fields for countdown text.
 */
package com.lorvevan.m.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期与倒计时格式化
 */
public class DateUtil {

    /**
     * 按格式解析，失败返回null
     */
    public static Date parseStrToDate(String str, String format) {
        try {
            // Any failure falls to the catch and yields null, including a null string or an
            // invalid pattern.
            return new SimpleDateFormat(format, Locale.CHINA).parse(str);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * date为空时返回defaultValue
     */
    public static String parseDateToStr(Date date, String format, String defaultValue) {
        if (date == null) return defaultValue;
        return new SimpleDateFormat(format, Locale.CHINA).format(date);
    }

    /**
     * 秒数转 HH:mm:ss，如 3725 → "01:02:05"
     */
    public static String formatLongToTimeStr(long seconds) {
        String[] arr = formatLongToArray(seconds);
        return arr[0] + ":" + arr[1] + ":" + arr[2];
    }

    /**
     * 秒数拆成两位的 时、分、秒
     */
    public static String[] formatLongToArray(long seconds) {
        if (seconds < 0) seconds = 0;
        // Hours do not wrap at 24: 90000 seconds gives 25, 00, 00, and 360000 seconds gives a
        // three-digit 100. Negatives were already clamped to 00:00:00 above.
        return new String[]{String.format(Locale.CHINA, "%02d", seconds / 3600),
                String.format(Locale.CHINA, "%02d", seconds % 3600 / 60),
                String.format(Locale.CHINA, "%02d", seconds % 60)};
    }
}
