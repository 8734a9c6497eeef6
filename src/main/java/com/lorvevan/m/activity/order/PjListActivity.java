/*
 * Shows a product's reviews in a list with one tab per rating. initData reads the goods and spec
 * ids from the intent and asks the presenter for per-rating counts. pjNumSuccess builds the tabs
 * from those counts and starts the first list request. Tab changes, pull-to-refresh and load-more
 * then request pages, and all of them share the page field: a reply for page 0 replaces the
 * adapter's items, and later pages are appended.
 */
package com.lorvevan.m.activity.order;

import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorvevan.m.R;
import com.lorvevan.m.adapter.PjAdapter2;
import com.lorvevan.m.base.BaseActivity;
import com.lorvevan.m.bean.PjDetailBean;
import com.lorvevan.m.bean.PjListBean;
import com.lorvevan.m.bean.PjNumBean;
import com.lorvevan.m.listener.NoDoubleClickListener;
import com.lorvevan.m.presenter.PjP;
import com.lorvevan.m.utils.SystemUtil;
import com.lorvevan.m.view.PjView;
import com.lorvevan.m.widget.ColorDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class PjListActivity extends BaseActivity<PjView, PjP> implements PjView {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.tb)
    TabLayout tb;
    @BindView(R.id.img_back)
    ImageView imgBack;
    /**
     * Captions parallel to titleLabel: the caption at index i stands for rating code
     * titleLabel[i].
     */
    String[] titles = new String[]{"全部", "好评", "一般", "差评"};
    int[] titleLabel = new int[]{0, 1, 2, 3};
    List<String> tabs = new ArrayList<>();
    PjAdapter2 pjAdapter;
    int tabIndex = 0;
    /**
     * Zero-based page index. It is advanced before a load-more and stepped back by requestFail.
     */
    int page = 0;

    String goodId;
    String specId;


    @Override
    protected int getRootId() {
        return R.id.root;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pj_list;
    }

    @Override
    protected PjP initPresenter() {
        return new PjP();
    }

    @Override
    protected void initView() {
        super.initView();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        pjAdapter = new PjAdapter2(this, null);
        rv.setLayoutManager(manager);
        rv.setAdapter(pjAdapter);
        rv.addItemDecoration(new ColorDividerItemDecoration(getResources().getColor(R.color.transparent), SystemUtil.dp2px(12)));
    }

    @Override
    protected void initListener() {
        super.initListener();

        imgBack.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });

        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 0;
                loadData();
            }
        });

        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                loadData();
            }
        });

    }

    void loadData() {
        // Sends nothing until pjNumSuccess has added tabs. The selected tab's text is mapped back
        // to a rating code by getSort.
        if (tb != null && tb.getTabCount() > 0) {
            mPresenter.pjList(goodId, specId, getSort(tb.getTabAt(tb.getSelectedTabPosition()).getText().toString()), page);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        goodId = getIntent().getStringExtra("goodsid");
        specId = getIntent().getStringExtra("goodsspecid");

        if (mPresenter != null) {
            // Only the counts are requested here; the first list page follows from pjNumSuccess
            // once the tabs exist.
            mPresenter.pjNum(this.goodId, specId);
        }

    }





    @Override
    public void pjDetailSuccess(PjDetailBean bean) {

    }

    @Override
    public void pjListSuccess(PjListBean bean) {
        List<PjListBean.Data> data = bean.getData();
        if (data == null) return;
        if (page == 0) {
            pjAdapter.upData(data);
        } else {
            pjAdapter.addList(data);
        }
        // A page with fewer than 10 items is taken as the last one and turns load-more off; a full
        // page of 10 turns it back on.
        if (data.size() < 10) {
            srl.setNoMoreData(true);
        } else {
            srl.setNoMoreData(false);
        }



    }

    @Override
    public void pjNumSuccess(PjNumBean bean) {
        List<PjNumBean.Data> data = bean.getData();
        if (data != null && data.size() != 0) {
            int index = 0;
            // Walks the rating codes in titleLabel order and takes the first count entry with that
            // score, so tabs keep caption order whatever order the data has; index tracks the
            // caption position.
            for (int i : titleLabel) {
                for (PjNumBean.Data itemData : data) {
                    if (i != itemData.getEvaluationScore()) {
                        continue;
                    }
                    // A rating with a zero count, or with no entry, gets no tab, so tab positions
                    // need not match titleLabel indices.
                    if (itemData.getEvaluationNum() > 0) {
                        // Counts under 100 are shown as they are; larger ones are rounded down to
                        // hundreds with a plus, e.g. 250 gives (250 / 100) * 100 = 200, shown as
                        // 200+.
                        String temp = titles[index] + (itemData.getEvaluationNum() < 100 ? itemData.getEvaluationNum() : ((itemData.getEvaluationNum() / 100) * 100) + "+");
                        tabs.add(temp);
                    }
                    break;
                }
                index++;
            }


            for (String temp : tabs) {
                tb.addTab(tb.newTab().setText(temp));
            }
            // Attached after the tabs are added, so adding them sends no request; each later
            // switch restarts at page 0 for that tab's rating.
            tb.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    page = 0;
                    int sort = getSort(tab.getText().toString());
                    mPresenter.pjList(goodId, specId, sort, page);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });

            if (tb.getTabCount() > 0) {
                tb.getTabAt(0).select();
                // Explicit first request, because the first tab became current before the listener
                // existed.
                loadData();
            }


        }
    }

    /**
     * Returns the rating code of the first caption contained in the tab text, or 0 if none
     * matches. Contains is needed because counts are appended to captions, e.g. the text 好评25
     * matches index 1 and yields 1.
     */
    int getSort(String temp) {
        int index = 0;
        int sort = 0;
        for (String title : titles) {
            if (temp.contains(title)) {
                sort = titleLabel[index];
                break;
            }
            index++;
        }
        return sort;
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        if (srl != null) {
            // Ends whichever pull animation is running once a request finishes.
            if (srl.getState() == RefreshState.Loading) {
                srl.finishLoadMore();
            }
            if (srl.getState() == RefreshState.Refreshing) {
                srl.finishRefresh();
            }
        }
    }

    @Override
    public void requestFail() {
        // Undoes a failed load-more, e.g. page 1 goes back to 0; the clamp keeps a failed page-0
        // request at 0.
        page--;
        if (page < 0) {
            page = 0;
        }
    }
}
