/*
 * Drawable that fills its bounds with one colour as a pill shape. The corner radius is recomputed
 * as half the bounds height on every draw, so the ends stay round at any size. Alpha and colour
 * filter changes go to the single shared paint.
 */
package com.lorvevan.m.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

/**
 * 胶囊形纯色背景（如首页搜索按钮），圆角为控件高度的一半
 */
public class ShapeDrawable extends Drawable {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * @param view 要设置背景的控件
     */
    public ShapeDrawable(TextView view, String color) {
        mPaint.setColor(Color.parseColor(color));
    }

    @Override
    public void draw(Canvas canvas) {
        RectF rect = new RectF(getBounds());
        // For example, bounds of 200×40 give a radius of 20, so each short end is a full
        // semicircle.
        float radius = rect.height() / 2f;
        canvas.drawRoundRect(rect, radius, radius, mPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
