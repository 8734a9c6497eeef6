/*
 * Image view that draws its image clipped to a circle. init prepares an anti-aliasing draw filter
 * and a transparent paint. onSizeChanged discards the cached clip path, so the next onDraw
 * rebuilds it for the new size. onDraw then draws a slightly larger backing circle, clips the
 * canvas to the path, lets the parent class draw the image inside the clip and restores the
 * canvas.
 */
package com.lorvevan.m.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.Region;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 自定义控件实现圆形图片
 */

public class CircleImageView extends AppCompatImageView {
    /**
     * Clears no paint flags (0) and sets anti-aliasing and bitmap filtering for drawing on the
     * canvas.
     */
    public PaintFlagsDrawFilter mPaintFlagsDrawFilter;
    Path path;
    Paint paint;

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircleImageView(Context context) {
        super(context);
        init();
    }

    public void init() {
        //消除锯齿
        mPaintFlagsDrawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setColor(Color.TRANSPARENT);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Forces onDraw to rebuild the clip path from the new measured size.
        path = null;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        float measuredHeight = getMeasuredHeight();
        // Both sizes are reduced by 3 before the circle is built; a 100x100 view gives a 97x97
        // box, centre (48.5, 48.5) and radius 48.5.
        measuredHeight -= 3;
        float measuredWidth = getMeasuredWidth();
        measuredWidth -= 3;
        // The clip path is built at the first draw after each size change.
        if (path == null) {
            path = new Path();
            // The radius is the smaller half-size so the circle fits non-square views: 200x100
            // becomes 197x97, giving centre (98.5, 48.5) and radius 48.5.
            path.addCircle(measuredWidth / 2, measuredHeight / 2, Math.min(measuredWidth / 2, measuredHeight / 2), Path.Direction.CCW);
            path.close();
        }
        //先画一个比裁剪圆大1.5像素的圆
        float v = (Math.min(measuredWidth / 2, measuredHeight / 2)) + 1.5f;
        // In the 100x100 example, v is 48.5 + 1.5 = 50.
        canvas.drawCircle(measuredWidth / 2, measuredHeight / 2, v, paint);

        // The count is taken before save(), so restoreToCount drops the clip and returns the
        // canvas to its state before this view clipped it.
        int saveCount = canvas.getSaveCount();
        canvas.save();
        canvas.setDrawFilter(mPaintFlagsDrawFilter);
        canvas.clipPath(path, Region.Op.INTERSECT);
        canvas.setDrawFilter(mPaintFlagsDrawFilter);
        canvas.drawColor(Color.TRANSPARENT);
        super.onDraw(canvas);   //在裁剪区域内绘制原图
        canvas.restoreToCount(saveCount);
    }
}
