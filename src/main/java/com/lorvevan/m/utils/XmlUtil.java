/*
 * Creates GradientDrawable backgrounds in code: either a two-colour vertical gradient from colour
 * strings, or a filled rounded rectangle with a thin border.
 */
package com.lorvevan.m.utils;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * 代码生成shape背景
 */
public class XmlUtil {

    /**
     * 从上到下的渐变，颜色如 "#ff0000"
     */
    public static Drawable setDrawable(String startColor, String endColor) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        return new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{Color.parseColor(startColor), Color.parseColor(endColor)});
    }

    /**
     * 圆角矩形：填充色、圆角(px)、1dp描边色
     */
    public static Drawable setDrawable(int solidColor, int radius, int strokeColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(solidColor);
        drawable.setCornerRadius(radius);
        // The border width is 1dp converted to pixels, while radius is used as given.
        drawable.setStroke(SystemUtil.dp2px(1), strokeColor);
        return drawable;
    }
}
