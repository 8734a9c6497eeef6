/*
 * Shows the user's orders as swipeable tabs, one OrderFragment per status, with a time-range
 * filter and a keyword search. initView builds the fragments from TYPES in the same order as
 * TITLES, hands them to the pager and tab strip, and may jump to the tab named by the intent. The
 * chosen range lives in the static sTime; the time dialog updates it and then reloads the visible
 * page. A search puts a new OrderFragment into fl_search and hides the pager and tabs. Back undoes
 * the search first and only then leaves the screen.
 */
package com.lorvevan.m.activity;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.lorvevan.m.R;
import com.lorvevan.m.base.BaseActivity;
import com.lorvevan.m.fragment.dingdanchild.OrderFragment;
import com.lorvevan.m.http.InterfaceSeriver;
import com.lorvevan.m.presenter.EmptyPresenter;
import com.lorvevan.m.utils.KeybordUtil;
import com.lorvevan.m.utils.ToastUtil;
import com.lorvevan.m.view.EmptyView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单：按状态分页显示订单，可按时间筛选、按关键词搜索。
 * extra "s" 为要打开的页签名（如"待付款"），其它值打开"全部"
 */
public class MeDingdanActivity extends BaseActivity<EmptyView, EmptyPresenter> implements EmptyView {
    /**
     * 订单时间筛选，OrderFragment加载时读取
     */
    public static String sTime = InterfaceSeriver.TIME_ALL;

    /**
     * TITLES and TYPES are parallel arrays: index i gives both the tab label and the status passed
     * to that tab's fragment. Both must keep the same length and order.
     */
    private static final String[] TITLES = {"全部", "待付款", "待发货", "待收货", "待评价", "已完成", "已取消"};
    private static final int[] TYPES = {InterfaceSeriver.TYPE_ALL, InterfaceSeriver.TYPE_WAIT_PAY, InterfaceSeriver.TYPE_WAIT_DELIVERY,
            InterfaceSeriver.TYPE_WAIT_RECEIVE, InterfaceSeriver.TYPE_WAIT_EVALUE, InterfaceSeriver.TYPE_COMPLETED, InterfaceSeriver.TYPE_CANCEL};
    /**
     * TIME_NAMES and TIMES are parallel too, and the dialog's which index reads both. For example,
     * which 2 shows 近一月 in the title and stores TIME_MONTH in sTime.
     */
    private static final String[] TIME_NAMES = {"全部", "近一周", "近一月", "近三月"};
    private static final String[] TIMES = {InterfaceSeriver.TIME_ALL, InterfaceSeriver.TIME_WEEK, InterfaceSeriver.TIME_MONTH, InterfaceSeriver.TIME_QUARTER};

    /**
     * Holds one fragment per TYPES entry, in order, so a pager position, a tab index and a TITLES
     * index always refer to the same status.
     */
    private final List<OrderFragment> mFragments = new ArrayList<>();
    private ViewPager mVp;
    private SlidingTabLayout mTabLayout;
    private View mFlSearch;
    private TextView mTvTime;
    private EditText mEtSearch;

    @Override
    protected EmptyPresenter initPresenter() {
        return new EmptyPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_dingdan;
    }

    @Override
    protected void initView() {
        // sTime is static and outlives this screen, so it is reset here. Without the reset, a
        // range picked on an earlier visit would still filter the new list while the label reads
        // 全部.
        sTime = InterfaceSeriver.TIME_ALL;
        ((TextView) findViewById(R.id.tv_title)).setText("我的订单");
        mTvTime = findViewById(R.id.tv_title_right);
        mTvTime.setText(TIME_NAMES[0]);
        mVp = findViewById(R.id.vp);
        mTabLayout = findViewById(R.id.tabLayout);
        mFlSearch = findViewById(R.id.fl_search);
        mEtSearch = findViewById(R.id.et_search);
        for (int type : TYPES) {
            mFragments.add(OrderFragment.newInstance(type));
        }
        mVp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        });
        // 页面视图全部保留，懒加载的fragment销毁视图后不会重新绑定
        mVp.setOffscreenPageLimit(TITLES.length);
        // Tab labels come from TITLES, so its length must equal the adapter's count of seven
        // fragments.
        mTabLayout.setViewPager(mVp, TITLES);
        // A missing or unknown extra matches no title and leaves the first tab (全部) selected. For
        // example, "待收货" matches index 3 and selects the fourth tab.
        String s = getIntent().getStringExtra("s");
        for (int i = 0; i < TITLES.length; i++) {
            if (TITLES[i].equals(s)) mTabLayout.setCurrentTab(i);
        }
    }

    @Override
    protected void initListener() {
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mTvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(MeDingdanActivity.this)
                        .setItems(TIME_NAMES, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // sTime is assigned before initData runs, so the reload reads the
                                // newly chosen range.
                                sTime = TIMES[which];
                                mTvTime.setText(TIME_NAMES[which]);
                                // 当前页立即按新条件刷新，其它页切过去时重新加载
                                mFragments.get(mVp.getCurrentItem()).initData();
                            }
                        }).show();
            }
        });
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed. Other actions return false so
                // their default handling still happens.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(mEtSearch.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 搜索结果盖在页签上显示，返回键回到页签
     */
    private void search(String keyword) {
        // The text was trimmed by the caller, so input of only spaces counts as empty and just
        // shows a toast.
        if (TextUtils.isEmpty(keyword)) {
            ToastUtil.showCenterToast("请输入搜索内容");
            return;
        }
        KeybordUtil.hideKeyboard(this);
        // Each search replaces the previous result fragment with a new one built from type 999 and
        // the keyword. commitAllowingStateLoss lets the commit go through even after the
        // activity's state has been saved, but such a commit can be lost if that state is
        // restored.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_search, OrderFragment.newInstance(999, keyword))
                .commitAllowingStateLoss();
        showSearch(true);
    }

    /**
     * Exactly one side is visible at a time: either fl_search, or the pager together with the tab
     * strip.
     */
    private void showSearch(boolean show) {
        mFlSearch.setVisibility(show ? View.VISIBLE : View.GONE);
        mVp.setVisibility(show ? View.GONE : View.VISIBLE);
        mTabLayout.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // While results are showing, back only hides them and returns to the tabs. The result
        // fragment stays in fl_search until the next search replaces it.
        if (mFlSearch.getVisibility() == View.VISIBLE) {
            showSearch(false);
        } else {
            super.onBackPressed();
        }
    }
}
