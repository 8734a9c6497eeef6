/*
 * Measures and empties the app's internal and external cache directories by walking their trees
 * recursively. It formats the byte total as a short size string and clears the WebView cache
 * through QbSdk.
 */
package com.lorvevan.m.utils;

import android.content.Context;

import com.tencent.smtt.sdk.QbSdk;

import java.io.File;
import java.util.Locale;

/**
 * 缓存大小计算与清理
 */
public class CleanDataUtils {

    /**
     * 内部和外部缓存目录的总大小，如 "0K"、"1.25MB"
     */
    public static String getTotalCacheSize(Context context) {
        // getExternalCacheDir can return null when shared storage is unavailable; getFolderSize
        // counts that as 0.
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        return formatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        deleteDir(context.getExternalCacheDir());
    }

    /**
     * 清除网页缓存，保留cookie
     */
    public static void clearWebViewCache(Context context) {
        QbSdk.clearAllWebViewCache(context, false);
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        // listFiles returns null for an unreadable directory, which then adds nothing to the
        // total.
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) size += getFolderSize(f);
        }
        return size;
    }

    /**
     * 删除目录下的全部内容，目录本身保留
     */
    private static void deleteDir(File dir) {
        if (dir == null || !dir.isDirectory()) return;
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            // Subdirectories are emptied first because File.delete fails on a non-empty directory;
            // failed deletes are not reported.
            if (f.isDirectory()) deleteDir(f);
            f.delete();
        }
    }

    private static String formatSize(long size) {
        // Thresholds step by 1024: 1023 bytes gives "0K", 1536 gives "1.50KB" and 5242880 gives
        // "5.00MB".
        double kb = size / 1024.0;
        if (kb < 1) return "0K";
        if (kb < 1024) return String.format(Locale.CHINA, "%.2fKB", kb);
        double mb = kb / 1024;
        if (mb < 1024) return String.format(Locale.CHINA, "%.2fMB", mb);
        return String.format(Locale.CHINA, "%.2fGB", mb / 1024);
    }
}
