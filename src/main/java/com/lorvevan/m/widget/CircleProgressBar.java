/*
 * Draws a background ring and, over it, an arc that grows clockwise from the top in proportion to
 * the time since the view was attached. It redraws each frame until the circle is complete.
 */
package com.lorvevan.m.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.lorvevan.m.utils.SystemUtil;

/**
 * 启动页"跳过"外的圆环：显示后3秒内走完一圈，与倒计时同步
 */
public class CircleProgressBar extends View {
    private static final long DURATION = 3000;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private long mStart;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(SystemUtil.dp2px(2));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Attaching the view again restarts the sweep.
        mStart = SystemClock.uptimeMillis();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = mPaint.getStrokeWidth() / 2;
        // Insetting by half the stroke width keeps the stroke inside the view bounds.
        mRect.set(half, half, getWidth() - half, getHeight() - half);
        mPaint.setColor(Color.parseColor("#66FFFFFF"));
        canvas.drawOval(mRect, mPaint);
        // At 1500 ms, progress is 0.5, which gives a 180-degree arc starting at -90, the top of
        // the circle.
        float progress = Math.min(1f, (SystemClock.uptimeMillis() - mStart) / (float) DURATION);
        mPaint.setColor(Color.parseColor("#FE5E5E"));
        canvas.drawArc(mRect, -90, 360 * progress, false, mPaint);
        // Once the circle is full, no further frames are requested.
        if (progress < 1f) postInvalidateOnAnimation();
    }
}
