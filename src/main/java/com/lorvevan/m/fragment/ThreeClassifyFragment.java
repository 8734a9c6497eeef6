/*
 * Shows a category's sub-groups as tabs above a vertical list, keeps the selected tab matched to
 * the top visible row, and offers a grid popup for jumping to a group. The list arrives through
 * the event bus: onMainEventBus stores it, then rebuilds the tabs and the adapter, because initTab
 * returns early while the list is still null. Two flags, isTabLetRvScroll and isRvLetTabMoved,
 * break the loop where a tab tap scrolls the list and that scroll selects a tab again. Tab index i
 * and list row i are taken to be the same group.
 */
package com.lorvevan.m.fragment;

import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.lorvevan.m.R;
import com.lorvevan.m.adapter.PopClassifyItemAdapter;
import com.lorvevan.m.adapter.ThreeCateAdapter;
import com.lorvevan.m.base.BaseFragment;
import com.lorvevan.m.bean.ThreeCateBean;
import com.lorvevan.m.event.BaseEvent;
import com.lorvevan.m.presenter.EmptyPresenter;
import com.lorvevan.m.view.EmptyView;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class ThreeClassifyFragment extends BaseFragment<EmptyView, EmptyPresenter> implements View.OnClickListener, EmptyView {

    @BindView(R.id.tv)
    TextView mTv;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.iv_arrow)
    ImageView mIvArrow;
    @BindView(R.id.ll)
    LinearLayout mLl;
    @BindView(R.id.rv)
    RecyclerView mRv;
    private List<ThreeCateBean.Children> mDataBean;
    private View mInflate;
    private PopupWindow mPopupWindow;
    ThreeCateAdapter mAdapter;

    public static ThreeClassifyFragment newInstance() {
        ThreeClassifyFragment fragment = new ThreeClassifyFragment();
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_three_classify;
    }

    @Override
    protected EmptyPresenter initPresenter() {
        return new EmptyPresenter();
    }

    @Override
    protected void initView() {

        initTab();
        initRv();
        initScroll();
        // Tabs start at size 10 in the tab_fenlei_right colour from getGoodsTabView. Selection
        // switches a tab to size 12 in main2, and deselection switches it to grey at size 10.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
// 选中了tab的逻辑
                TextView view = tab.getCustomView().findViewById(R.id.tv);
                view.setTextColor(getResources().getColor(R.color.main2));
                view.setTextSize(12);
                // If the list scroll caused this selection, the flag is consumed and no scroll is
                // issued. Otherwise the list would be pulled back to the tab it has just moved.
                if (isRvLetTabMoved) {
                    isRvLetTabMoved = false;
                } else {
                    mRv.scrollToPosition(tab.getPosition());
                    LinearLayoutManager layoutManager = (LinearLayoutManager) mRv.getLayoutManager();
                    // An offset of 0 puts the group's row at the very top, so
                    // findFirstVisibleItemPosition later matches the tab index.
                    layoutManager.scrollToPositionWithOffset(tab.getPosition(), 0);
                    // Marks the next onScrolled call as tab-driven, so that call does not select a
                    // tab.
                    isTabLetRvScroll = true;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
// 取消了tab的逻辑
                TextView view = tab.getCustomView().findViewById(R.id.tv);
                view.setTextSize(10);
                view.setTextColor(0xff999999);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
// 再次选中了tab的逻辑
            }
        });

    }

    /**
     * One side raises each flag and the first matching callback on the other side clears it, so
     * each flag suppresses one callback.
     */
    boolean isTabLetRvScroll = false;//是否tab控制的rv滚动
    boolean isRvLetTabMoved = false;//是否rv控制Tab移动

    private void initScroll() {
        mRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //recycleView随着滑动改变tab选中项
                if (isTabLetRvScroll) {
                    isTabLetRvScroll = false;
                } else {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    //查询到底部 -1
                    if (0 <= firstVisibleItemPosition) {
                        if (firstVisibleItemPosition != mTabLayout.getSelectedTabPosition()) {
                            TabLayout.Tab tab = mTabLayout.getTabAt(firstVisibleItemPosition);
                            // getTabAt returns null when there are more rows than tabs, so such
                            // rows leave the selection alone.
                            if (tab != null) {
                                // Set before select(), which calls onTabSelected at once.
                                isRvLetTabMoved = true;
                                mTabLayout.getTabAt(firstVisibleItemPosition).select();
                            }

                        }
                    }
                }
            }
        });
    }

    private void initTab() {
        // Before any data arrives there is nothing to show, and tabList stays unset.
        if (mDataBean == null) return;
        // The copy feeds the popup grid. removeAllTabs drops the old set, so a repeated event does
        // not add duplicate tabs.
        tabList = new ArrayList<>();
        tabList.addAll(mDataBean);
        mTabLayout.removeAllTabs();
        for (int i = 0; i < tabList.size(); i++) {
            mTabLayout.addTab(mTabLayout.newTab().setCustomView(getGoodsTabView(mDataBean.get(i).getName())));
        }
    }

    View getGoodsTabView(String tabName) {
        // Each tab gets its own inflated view. The selection listener later finds R.id.tv inside
        // that view to restyle the label.
        View view = View.inflate(getContext(), R.layout.tab_home_page, null);
        TextView tvName = view.findViewById(R.id.tv);
        tvName.setText(tabName);
        tvName.setTextColor(getResources().getColor(R.color.tab_fenlei_right));
        tvName.setTextSize(10);
        return view;
    }

    private void initRv() {
        // Runs from initView and again each time data arrives, building a new adapter over the
        // current mDataBean each time.
        mAdapter = new ThreeCateAdapter(getContext(), mDataBean);
        //创建布局管理
        LinearLayoutManager analoglayoutManager = new LinearLayoutManager(getContext());
        mRv.setLayoutManager(analoglayoutManager);
        mRv.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        mIvArrow.setOnClickListener(this);
    }

    private static long mCateId;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_arrow) {
            //横向列表popupWindow
            popupWindow();
        }
    }

    private ArrayList<ThreeCateBean.Children> tabList;

    private void popupWindow() {
        mPopupWindow = new PopupWindow();
        mInflate = LayoutInflater.from(getContext()).inflate(R.layout.pop_item, null);
        RecyclerView popData = mInflate.findViewById(R.id.pop_rv);
        mPopupWindow.setContentView(mInflate);
        // The popup is as wide as mLl, fills the height, and is placed on the right edge when
        // shown.
        mPopupWindow = new PopupWindow(mInflate, mLl.getWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
        //遍历一级标题，显示到弹出框
        //创建布局管理
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        popData.setLayoutManager(layoutManager);
        PopClassifyItemAdapter adapter = new PopClassifyItemAdapter(tabList, getContext());
        popData.setAdapter(adapter);
        // The grid highlights the current tab, because tab index and tabList position match.
        adapter.setSelect(mTabLayout.getSelectedTabPosition());
        // A background together with setOutsideTouchable lets a touch outside the popup close it.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOutsideTouchable(true);
        mInflate.findViewById(R.id.pop_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        adapter.setOnItemClick(new PopClassifyItemAdapter.OnListener() {
            @Override
            public void setOnItemClick(ThreeCateBean.Children bean, int position) {
                mPopupWindow.dismiss();
                // Selecting the tab runs onTabSelected, so the list also scrolls to that group.
                mTabLayout.getTabAt(position).select();
            }
        });
        mPopupWindow.showAtLocation(mLl, Gravity.RIGHT, 0, 0);
    }

    private void bgAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;//0.0-1.0
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);
    }

    @Override
    public void onMainEventBus(BaseEvent event) {
        super.onMainEventBus(event);
        // Only type code 10 is handled here. Its data is cast unchecked, so it must be a list of
        // ThreeCateBean.Children.
        if (event.typeCode == 10) {
            mDataBean = (List<ThreeCateBean.Children>) event.data;
            initTab();
            initRv();
        }
    }
}
