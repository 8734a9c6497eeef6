/*
 * Draws the first occurrence of a label inside a TextView's text as a badge with its own text
 * size. setCornerLabel converts sp to pixels and attaches a CornerSpan. getSize reports the badge
 * width to layout, and draw paints the background and the text.
 */
package com.lorvevan.m.utils.textView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ReplacementSpan;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * 标题前的圆角标签，如 " 组合  商品名" 中的 " 组合 "
 */
public class ColorsTextUtil {

    /**
     * 标签10sp；label须是text开头的那段
     */
    public static void setTextCornerBg(Context context, TextView tv, String label, String text) {
        setCornerLabel(context, tv, label, text, 10);
    }

    /**
     * 标签11sp
     */
    public static void setTextCornerBg11(Context context, TextView tv, String label, String text) {
        setCornerLabel(context, tv, label, text, 11);
    }

    private static void setCornerLabel(Context context, TextView tv, String label, String text, int sp) {
        SpannableString ss = new SpannableString(text);
        // If label is missing, the text is still set, only without a badge.
        int start = text.indexOf(label);
        if (start >= 0) {
            float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
            ss.setSpan(new CornerSpan(size), start, start + label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tv.setText(ss);
    }

    /**
     * 红底白字圆角背景
     */
    private static class CornerSpan extends ReplacementSpan {
        private final float mTextSize;

        CornerSpan(float textSize) {
            mTextSize = textSize;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            // Measuring with a copy at the badge size keeps the reported width equal to the drawn
            // text. fm is left untouched, so line height comes from the surrounding text.
            Paint p = new Paint(paint);
            p.setTextSize(mTextSize);
            return (int) p.measureText(text, start, end);
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            Paint p = new Paint(paint);
            p.setTextSize(mTextSize);
            Paint.FontMetrics fm = p.getFontMetrics();
            float width = p.measureText(text, start, end);
            float centerY = (top + bottom) / 2f;
            float h = fm.descent - fm.ascent;
            p.setColor(Color.parseColor("#FE5E5E"));
            // The box is exactly as wide as the text, with no padding, so spaces inside the label
            // give it side margins. It is centred vertically on the line, and its corner radius is
            // a quarter of its height.
            canvas.drawRoundRect(new RectF(x, centerY - h / 2, x + width, centerY + h / 2), h / 4, h / 4, p);
            p.setColor(Color.WHITE);
            // Subtracting the mean of ascent and descent centres the glyphs: with ascent -20 and
            // descent 5, the baseline sits 7.5 below centerY.
            canvas.drawText(text, start, end, x, centerY - (fm.ascent + fm.descent) / 2, p);
        }
    }
}
