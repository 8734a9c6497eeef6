// Stand-in for QBadgeView: a red number badge drawn over the top-end corner of its target view.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class QBadgeView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mNumber;
    private float mOffsetX;
    private float mOffsetY;

    public QBadgeView(Context context) {
        super(context);
        mPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Puts the target and this badge together in a frame where the target was. */
    public void bindTarget(View target) {
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent == null) return;
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams lp = target.getLayoutParams();
        parent.removeView(target);
        FrameLayout frame = new FrameLayout(getContext());
        frame.addView(target, new FrameLayout.LayoutParams(-1, -1));
        frame.addView(this, new FrameLayout.LayoutParams(-1, -1));
        parent.addView(frame, index, lp);
    }

    public void setBadgeNumber(int number) {
        mNumber = number;
        invalidate();
    }

    /** Moves the badge in from the corner; in dp when isDpValue. */
    public void setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        float k = isDpValue ? getResources().getDisplayMetrics().density : 1;
        mOffsetX = offsetX * k;
        mOffsetY = offsetY * k;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only an exact size (the frame's, once measured) is taken, so the badge never sizes the frame.
        setMeasuredDimension(MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY ? MeasureSpec.getSize(widthMeasureSpec) : 0,
                MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY ? MeasureSpec.getSize(heightMeasureSpec) : 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mNumber <= 0) return;
        String text = mNumber > 99 ? "99+" : String.valueOf(mNumber);
        float h = mPaint.getTextSize() * 1.5f;
        float w = Math.max(h, mPaint.measureText(text) + h / 2);
        float right = getWidth() - mOffsetX;
        float top = mOffsetY;
        mPaint.setColor(Color.RED);
        canvas.drawRoundRect(right - w, top, right, top + h, h / 2, h / 2, mPaint);
        mPaint.setColor(Color.WHITE);
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        canvas.drawText(text, right - w / 2, top + h / 2 - (fm.ascent + fm.descent) / 2, mPaint);
    }
}
