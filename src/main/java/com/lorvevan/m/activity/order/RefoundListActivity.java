/*
 * Shows the user's refund and after-sales requests in a paged list. Startup through initData,
 * pull-to-refresh, load-more and a refresh-order event all ask the presenter for a page of 10
 * items using the shared page field. The reply for page 0 replaces the adapter's items and later
 * pages are appended; a failed request steps page back.
 */
package com.lorvevan.m.activity.order;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorvevan.m.R;
import com.lorvevan.m.adapter.refund_adapter.RefoundListAdapter;
import com.lorvevan.m.base.BaseActivity;
import com.lorvevan.m.bean.after_sales.AfterListBean;
import com.lorvevan.m.event.BaseEvent;
import com.lorvevan.m.presenter.RefoundListPresenter;
import com.lorvevan.m.utils.SystemUtil;
import com.lorvevan.m.view.RefoundListView;
import com.lorvevan.m.widget.ColorDividerItemDecoration;

import java.util.ArrayList;

public class RefoundListActivity extends BaseActivity<RefoundListView, RefoundListPresenter>
        implements RefoundListView {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.img_go_top)
    ImageView imgGoTop;
    RefoundListAdapter mAdapter;
    /**
     * Zero-based page index, changed before each request and rolled back by requestListFail.
     */
    int page = 0;

    @Override
    protected RefoundListPresenter initPresenter() {
        return new RefoundListPresenter();
    }

    @Override
    protected int getRootId() {
        return R.id.root;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refound_list;
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("退款售后");
        initRv();

        initGoTop(rv, imgGoTop);



    }

    public void initRv(){
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 0;
                // Refresh and load-more reuse initData, which requests whatever page currently
                // holds.
                initData();
            }
        });
        //上拉加载监听
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                initData();
            }

        });

        LinearLayoutManager manager = new LinearLayoutManager(this);
        mAdapter = new RefoundListAdapter(this, new ArrayList<>());
        rv.setLayoutManager(manager);
        rv.setAdapter(mAdapter);
        // A transparent 10dp divider leaves a gap between items instead of drawing a line.
        rv.addItemDecoration(new ColorDividerItemDecoration(getResources().getColor(R.color.transparent),
                SystemUtil.dp2px(10)));
    }

    @Override
    protected void initData() {
        super.initData();
        // The page size is fixed at 10, which matches the full-page test in getListDataSuccess.
        mPresenter.getListData(page,10);
    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void requestListFail() {
        // Undoes a failed load-more's increment; the clamp at 0 keeps a failed page-0 request at
        // 0.
        page--;
        if (page < 0) page = 0;
    }

    @Override
    public void getListDataSuccess(AfterListBean bean, int currentPage) {
        if(bean.getData() != null) {
            // Uses the page reported with the reply, not the field, to choose between replacing
            // (page 0) and appending.
            if (currentPage == 0) {
                mAdapter.upData(bean.getData());
            } else {
                mAdapter.addList(bean.getData());
            }
            // Exactly 10 items means more may follow; e.g. 7 items marks the end and turns
            // load-more off.
            if (bean.getData().size() == 10) {
                srl.setNoMoreData(false);
            } else {
                srl.setNoMoreData(true);
            }
        }
    }


    @Override
    public void hideLoading() {
        super.hideLoading();
        if (srl != null) {
            // Closes whichever pull animation is active once a request finishes.
            if (srl.getState() == RefreshState.Loading) {
                srl.finishLoadMore();
            }
            if (srl.getState() == RefreshState.Refreshing) {
                srl.finishRefresh();
            }
        }
    }

    @Override
    public void onMainEventBus(BaseEvent baseEvent) {
        // The base handler runs first; only refresh-order events trigger a reload here.
        super.onMainEventBus(baseEvent);
        //处理各个界面的eventBus事件
        if (baseEvent.typeCode == BaseEvent.TYPE_REFRESH_ORDER) {
            // Reloads from page 0 so the whole list is replaced.
            page = 0;
            mPresenter.getListData(page,10);
        }

    }
}
