/*
 * Month grid for the current month that marks the days listed in mSelected with a filled circle.
 * monthInfo supplies the weekday of the 1st and the number of days. onMeasure turns these into a
 * height covering a title row, a weekday row and the week rows needed. onDraw places each day at
 * the column and row given by its offset from the 1st, and upSelectData swaps the list and
 * redraws.
 */
package com.lorvevan.m.widget.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.lorvevan.m.utils.SystemUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 签到日历：显示本月，已签到的日子画红色圆点底
 */
public class MNCalendarVertical extends View {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mRowHeight = SystemUtil.dp2px(40);
    /**
     * Holds 1-based days of the month and is replaced as a whole by upSelectData; a null argument
     * becomes an empty list.
     */
    private List<Integer> mSelected = new ArrayList<>();

    public MNCalendarVertical(Context context) {
        this(context, null);
    }

    public MNCalendarVertical(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(SystemUtil.dp2px(14));
    }

    /**
     * 刷新已签到的日子（本月几号）
     */
    public void upSelectData(List<Integer> days) {
        mSelected = days == null ? new ArrayList<Integer>() : days;
        invalidate();
    }

    /**
     * 本月第一天是周几(0为周日)、本月天数
     */
    private int[] monthInfo() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        // DAY_OF_WEEK counts Sunday as 1, so subtracting 1 puts Sunday in column 0, matching the
        // order of WEEK.
        return new int[]{c.get(Calendar.DAY_OF_WEEK) - 1, c.getActualMaximum(Calendar.DAY_OF_MONTH)};
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int[] info = monthInfo();
        // Ceiling of (leading blanks + days) / 7. For example, a 31-day month starting on Saturday
        // (6) needs (6 + 31 + 6) / 7 = 6 rows.
        int rows = (info[0] + info[1] + 6) / 7;
        // 标题行 + 星期行 + 日期行
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(mRowHeight * (rows + 2), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Calendar now = Calendar.getInstance();
        int[] info = monthInfo();
        float cell = getWidth() / 7f;
        // Shifts the baseline so text is vertically centred on the y it is drawn at.
        float textOffset = -(mPaint.ascent() + mPaint.descent()) / 2;
        mPaint.setColor(Color.parseColor("#333333"));
        canvas.drawText(now.get(Calendar.YEAR) + "年" + (now.get(Calendar.MONTH) + 1) + "月", getWidth() / 2f, mRowHeight / 2f + textOffset, mPaint);
        mPaint.setColor(Color.parseColor("#999999"));
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK[i], cell * i + cell / 2, mRowHeight * 1.5f + textOffset, mPaint);
        }
        for (int day = 1; day <= info[1]; day++) {
            // The grid index counts from the top-left day cell. Column is index % 7 and row is
            // index / 7, moved down 2.5 rows to skip the title and weekday rows and land on the
            // row centre.
            int index = info[0] + day - 1;
            float cx = cell * (index % 7) + cell / 2;
            float cy = mRowHeight * (index / 7 + 2.5f);
            boolean signed = mSelected.contains(day);
            if (signed) {
                mPaint.setColor(Color.parseColor("#FE5E5E"));
                // The radius is 40% of the smaller cell dimension, so the circle fits both square
                // and wide cells.
                canvas.drawCircle(cx, cy, Math.min(cell, mRowHeight) * 0.4f, mPaint);
            }
            mPaint.setColor(signed ? Color.WHITE : Color.parseColor("#333333"));
            canvas.drawText(String.valueOf(day), cx, cy + textOffset, mPaint);
        }
    }
}
