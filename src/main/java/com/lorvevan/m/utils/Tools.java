/*
 * Collects unrelated helpers: the build's version name, an MD5 hex digest, day formatting of a
 * millisecond timestamp, and showing or hiding the soft keyboard. Both keyboard-hiding overloads
 * end in hide and differ only in which view's window token they pass.
 */
package com.lorvevan.m.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.lorvevan.m.BuildConfig;
import com.lorvevan.m.widget.IdentifyingCodeView;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 常用小工具：版本号、MD5、日期、软键盘
 */
public class Tools {

    public static String getVersionName() {
        return BuildConfig.VERSION_NAME;
    }

    /**
     * 32位小写MD5
     */
    public static String getMD5Str(String str) {
        try {
            // A null str throws inside the try and, like a missing algorithm, returns an empty
            // string.
            byte[] bytes = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // Masking with 0xff turns the signed byte into 0 to 255, so each of the 16 digest
                // bytes gives two hex digits; for example, -1 becomes "ff".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 毫秒时间戳转 yyyy-MM-dd
     */
    public static String getDate(long time) {
        // Locale.CHINA only affects the text; the day is taken in the device's default time zone.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
    }

    /**
     * 弹出软键盘；输入框可能还没显示，稍等再弹
     */
    public static void openKeybord(final EditText et) {
        // Focus is requested at once so that the delayed showSoftInput targets this field.
        et.requestFocus();
        et.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) et.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 200);
    }

    public static void closeKeyBoard(Activity activity) {
        View view = activity.getCurrentFocus();
        hide(activity, view != null ? view : activity.getWindow().getDecorView());
    }

    /**
     * 密码框在弹窗里，用它自己的窗口收起键盘
     */
    public static void closeKeyBoard(Activity activity, IdentifyingCodeView icv) {
        hide(activity, icv.et);
    }

    private static void hide(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
