// Stand-in for VerticalTabLayout: a vertical, scrollable column of tabs with one selected.
package q.rorbin.verticaltablayout;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.verticaltablayout.widget.TabView;

public class VerticalTabLayout extends ScrollView {
    /** Tabs share the height. */
    public static final int TAB_MODE_FIXED = 0;
    /** Tabs have the tab height and scroll. */
    public static final int TAB_MODE_SCROLLABLE = 1;

    private final LinearLayout mTabs;
    private final List<OnTabSelectedListener> mListeners = new ArrayList<>();
    private int mMode = TAB_MODE_FIXED;
    private int mTabHeight;
    private int mSelected = -1;

    public VerticalTabLayout(Context context) {
        this(context, null);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTabHeight = (int) (50 * getResources().getDisplayMetrics().density);
        setFillViewport(true);
        mTabs = new LinearLayout(context);
        mTabs.setOrientation(LinearLayout.VERTICAL);
        addView(mTabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setTabMode(int mode) {
        mMode = mode;
        relayout();
    }

    public void setTabHeight(int height) {
        mTabHeight = height;
        relayout();
    }

    private LinearLayout.LayoutParams tabParams() {
        return mMode == TAB_MODE_FIXED ? new LinearLayout.LayoutParams(-1, 0, 1f) : new LinearLayout.LayoutParams(-1, mTabHeight);
    }

    private void relayout() {
        for (int i = 0; i < mTabs.getChildCount(); i++) {
            mTabs.getChildAt(i).setLayoutParams(tabParams());
        }
    }

    public void addTab(TabView tab) {
        mTabs.addView(tab, tabParams());
        tab.setOnClickListener(v -> select(mTabs.indexOfChild(v), true));
        if (mSelected < 0) setTabSelected(0);
    }

    public void removeAllTabs() {
        mTabs.removeAllViews();
        mSelected = -1;
    }

    public TabView getTabAt(int position) {
        return (TabView) mTabs.getChildAt(position);
    }

    public int getSelectedTabPosition() {
        return mSelected;
    }

    /** Selects without calling the listeners (the app does its own work after it). */
    public void setTabSelected(int position) {
        select(position, false);
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        mListeners.add(listener);
    }

    private void select(int position, boolean fromUser) {
        boolean reselected = position == mSelected;
        mSelected = position;
        for (int i = 0; i < mTabs.getChildCount(); i++) {
            getTabAt(i).setChecked(i == position);
        }
        TabView tab = getTabAt(position);
        tab.requestRectangleOnScreen(new Rect(0, 0, tab.getWidth(), tab.getHeight()));
        if (!fromUser) return;
        for (OnTabSelectedListener l : new ArrayList<>(mListeners)) {
            if (reselected) {
                l.onTabReselected(tab, position);
            } else {
                l.onTabSelected(tab, position);
            }
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(TabView tab, int position);

        void onTabReselected(TabView tab, int position);
    }
}
