/*
 * Payment status icon drawn with one stroked paint in one of three states. Loading shows a
 * spinning three-quarter arc, success a green circle with a tick, and failure a red circle with a
 * cross. The public load methods only set mStatus and invalidate; all geometry is worked out in
 * onDraw from the current size.
 */
package com.lorvevan.m.widget.payview;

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
 * 支付状态：加载中转圈，成功画勾，失败画叉
 */
public class CustomStatusView extends View {
    private static final int LOADING = 0;
    private static final int SUCCESS = 1;
    private static final int FAILURE = 2;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mStatus = LOADING;

    public CustomStatusView(Context context) {
        this(context, null);
    }

    public CustomStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(SystemUtil.dp2px(3));
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void loadLoading() {
        setStatus(LOADING);
    }

    public void loadSuccess() {
        setStatus(SUCCESS);
    }

    public void loadFailure() {
        setStatus(FAILURE);
    }

    private void setStatus(int status) {
        mStatus = status;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insets the drawing rect by the stroke width, so the stroke is not clipped at the view
        // edges.
        float half = mPaint.getStrokeWidth();
        mRect.set(half, half, getWidth() - half, getHeight() - half);
        float w = mRect.width();
        float l = mRect.left;
        float t = mRect.top;
        if (mStatus == LOADING) {
            mPaint.setColor(Color.parseColor("#FE5E5E"));
            // The start angle advances one degree every 3 ms of uptime, so the arc turns a full
            // circle in about 1.08 s. postInvalidateOnAnimation keeps requesting frames, and it is
            // called only in the loading branch.
            canvas.drawArc(mRect, SystemClock.uptimeMillis() / 3 % 360, 270, false, mPaint);
            postInvalidateOnAnimation();
        } else if (mStatus == SUCCESS) {
            mPaint.setColor(Color.parseColor("#2BBF5C"));
            canvas.drawOval(mRect, mPaint);
            // Tick points are fractions of the rect width, and the y offsets scale by the width
            // too. For example, w = 100 gives (27,50) → (45,68) → (75,35) relative to the rect's
            // top-left corner.
            canvas.drawLine(l + w * 0.27f, t + w * 0.5f, l + w * 0.45f, t + w * 0.68f, mPaint);
            canvas.drawLine(l + w * 0.45f, t + w * 0.68f, l + w * 0.75f, t + w * 0.35f, mPaint);
        } else {
            mPaint.setColor(Color.parseColor("#FE5E5E"));
            canvas.drawOval(mRect, mPaint);
            // Two diagonals running between 33% and 67% of the width form the cross.
            canvas.drawLine(l + w * 0.33f, t + w * 0.33f, l + w * 0.67f, t + w * 0.67f, mPaint);
            canvas.drawLine(l + w * 0.67f, t + w * 0.33f, l + w * 0.33f, t + w * 0.67f, mPaint);
        }
    }
}
