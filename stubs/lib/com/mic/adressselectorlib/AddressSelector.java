// Stand-in for adressselectorlib: one tab per level (province, city, ...) over the list of the current level's items.
package com.mic.adressselectorlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AddressSelector extends LinearLayout {
    private static final int TEXT_COLOR = 0xFF333333;
    private final LinearLayout mTabBar;
    private final BaseAdapter mAdapter;
    private final List<Tab> mTabs = new ArrayList<>();
    private final Paint mLinePaint = new Paint();
    private List<? extends CityInterface> mCities = Collections.emptyList();
    private int mCurrent;
    private int mEmptyColor = 0xFFFF0000;
    private int mSelectedColor = 0xFFFF0000;
    private OnItemClickListener mItemListener;
    private OnTabSelectedListener mTabListener;

    public AddressSelector(Context context) {
        this(context, null);
    }

    public AddressSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mLinePaint.setColor(0xFFFF0000);
        mTabBar = new LinearLayout(context);
        addView(mTabBar, new LayoutParams(-1, -2));
        ListView list = new ListView(context);
        list.setAdapter(mAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return mCities.size();
            }

            @Override
            public Object getItem(int position) {
                return mCities.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView tv = convertView != null ? (TextView) convertView : new TextView(getContext());
                int pad = dp(12);
                tv.setPadding(pad, pad, pad, pad);
                CityInterface city = mCities.get(position);
                tv.setText(city.getCityName());
                tv.setTextColor(city == mTabs.get(mCurrent).city ? mSelectedColor : TEXT_COLOR);
                return tv;
            }
        });
        list.setOnItemClickListener((parent, view, position, id) -> pick(mCities.get(position)));
        addView(list, new LayoutParams(-1, 0, 1f));
        setTabAmount(3);
    }

    private int dp(int v) {
        return (int) (v * getResources().getDisplayMetrics().density);
    }

    /** Number of levels. */
    public void setTabAmount(int amount) {
        mTabBar.removeAllViews();
        mTabs.clear();
        for (int i = 0; i < amount; i++) {
            Tab tab = new Tab(getContext(), i);
            mTabs.add(tab);
            mTabBar.addView(tab);
        }
        mCurrent = 0;
        refresh();
    }

    /** Items of the current level. */
    public void setCities(List<? extends CityInterface> cities) {
        mCities = cities == null ? Collections.emptyList() : cities;
        mAdapter.notifyDataSetChanged();
    }

    /** Colour of a tab with nothing picked yet ("请选择"). */
    public void setTextEmptyColor(int color) {
        mEmptyColor = color;
        refresh();
    }

    /** Colour of the line under the current tab. */
    public void setLineColor(int color) {
        mLinePaint.setColor(color);
        refresh();
    }

    /** Colour of the current level's picked item in the list. */
    public void setListTextSelectedColor(int color) {
        mSelectedColor = color;
        mAdapter.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemListener = listener;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        mTabListener = listener;
    }

    // Picks an item of the current level and moves on to the next one, whose items the app then sets.
    private void pick(CityInterface city) {
        int index = mCurrent;
        mTabs.get(index).city = city;
        if (index < mTabs.size() - 1) {
            clearAfter(index);
            mCurrent = index + 1;
            mCities = Collections.emptyList();
        }
        refresh();
        if (mItemListener != null) mItemListener.itemClick(this, city, index);
    }

    private void clearAfter(int index) {
        for (int i = index + 1; i < mTabs.size(); i++) {
            mTabs.get(i).city = null;
        }
    }

    // A tab of a level already reached was tapped; the app sets that level's items again.
    private void selectTab(Tab tab) {
        if (tab.index > mCurrent) return;
        if (tab.index == mCurrent) {
            if (mTabListener != null) mTabListener.onTabReselected(this, tab);
            return;
        }
        mCurrent = tab.index;
        clearAfter(mCurrent);
        mCities = Collections.emptyList();
        refresh();
        if (mTabListener != null) mTabListener.onTabSelected(this, tab);
    }

    private void refresh() {
        for (Tab tab : mTabs) {
            tab.setVisibility(tab.index <= mCurrent ? VISIBLE : GONE);
            tab.setText(tab.city != null ? tab.city.getCityName() : "请选择");
            tab.setTextColor(tab.city != null ? TEXT_COLOR : mEmptyColor);
            tab.invalidate();
        }
        mAdapter.notifyDataSetChanged();
    }

    public class Tab extends TextView {
        private final int index;
        private CityInterface city;

        Tab(Context context, int index) {
            super(context);
            this.index = index;
            setGravity(Gravity.CENTER);
            setPadding(dp(12), dp(10), dp(12), dp(10));
            setOnClickListener(v -> selectTab(this));
        }

        public int getIndex() {
            return index;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (index == mCurrent) canvas.drawRect(0, getHeight() - dp(2), getWidth(), getHeight(), mLinePaint);
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(AddressSelector addressSelector, Tab tab);

        void onTabReselected(AddressSelector addressSelector, Tab tab);
    }
}
