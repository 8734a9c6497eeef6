// Stand-in for VerticalTabLayout: a tab of a title with an optional icon beside it.
package q.rorbin.verticaltablayout.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.TextView;

public class QTabView extends TabView {
    private final TextView mTitleView;
    private TabTitle mTitle = new TabTitle();
    private TabIcon mIcon;
    private boolean mChecked;

    public QTabView(Context context) {
        super(context);
        mTitleView = new TextView(context);
        mTitleView.setGravity(Gravity.CENTER);
        addView(mTitleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        refresh();
    }

    public QTabView setTitle(TabTitle title) {
        mTitle = title;
        refresh();
        return this;
    }

    public QTabView setIcon(TabIcon icon) {
        mIcon = icon;
        refresh();
        return this;
    }

    /** Background drawable resource. */
    public QTabView setBackground(int resId) {
        setBackgroundResource(resId);
        return this;
    }

    @Override
    public void setChecked(boolean checked) {
        mChecked = checked;
        refresh();
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }

    private void refresh() {
        mTitleView.setText(mTitle.content);
        mTitleView.setTextSize(mTitle.textSize);
        mTitleView.setTextColor(mChecked ? mTitle.selectedColor : mTitle.normalColor);
        if (mIcon == null) return;
        int res = mChecked ? mIcon.selectedRes : mIcon.normalRes;
        // An empty icon keeps its place so the title does not shift.
        Drawable d = res != 0 ? getContext().getDrawable(res) : new ColorDrawable(0);
        d.setBounds(0, 0, mIcon.width, mIcon.height);
        Drawable[] sides = new Drawable[4];
        int g = mIcon.gravity;
        sides[g == Gravity.TOP ? 1 : g == Gravity.BOTTOM ? 3 : g == Gravity.END || g == Gravity.RIGHT ? 2 : 0] = d;
        mTitleView.setCompoundDrawablesRelative(sides[0], sides[1], sides[2], sides[3]);
        mTitleView.setCompoundDrawablePadding(mIcon.margin);
    }
}
