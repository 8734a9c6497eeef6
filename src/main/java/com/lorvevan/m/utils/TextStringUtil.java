/*
 * Builds styled CharSequences: prices whose prefix and decimal part are drawn at a smaller
 * absolute size, and text in which up to two keywords are recoloured.
 */
package com.lorvevan.m.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

/**
 * 价格、变色文字
 */
public class TextStringUtil {

    /**
     * "¥12.50"，"¥"和小数部分用12sp
     */
    public static CharSequence getMoneyStr(String money) {
        return getMoneyStr(money, 12);
    }

    /**
     * "¥"和小数部分用size(sp)，整数部分保持控件字号
     */
    public static CharSequence getMoneyStr(String money, int size) {
        return getMoneyStr("¥", money, size);
    }

    /**
     * 前缀(如"-¥")和小数部分用size(sp)
     */
    public static CharSequence getMoneyStr(String pre, String money, int size) {
        String text = pre + (TextUtils.isEmpty(money) ? "0" : money);
        SpannableString ss = new SpannableString(text);
        // The true flag makes size a density-independent pixel value.
        ss.setSpan(new AbsoluteSizeSpan(size, true), 0, pre.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The dot is searched only after the prefix. For "¥" and "12.50", text is "¥12.50", the
        // prefix span covers 0 to 1 and the second span covers ".50" from 3 to 6. "12" has no dot,
        // so only the prefix shrinks.
        int dot = text.indexOf('.', pre.length());
        if (dot > 0) {
            ss.setSpan(new AbsoluteSizeSpan(size, true), dot, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    /**
     * 把text中的key1、key2标成color
     */
    public static CharSequence getColorTextJustColor2(String text, int color, String key1, String key2) {
        SpannableString ss = new SpannableString(text);
        for (String key : new String[]{key1, key2}) {
            // Only the first occurrence of each key is coloured; a key that is empty, null or
            // absent from text is skipped.
            int start = TextUtils.isEmpty(key) ? -1 : text.indexOf(key);
            if (start >= 0) {
                ss.setSpan(new ForegroundColorSpan(color), start, start + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return ss;
    }
}
