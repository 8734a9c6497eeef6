/*
 * Shows the user's saved goods as a paged list with pull-to-refresh and load-more, fetched through
 * SavesPresenter. A shared `page` counter drives paging. Refresh and `onResume` reset it to 0,
 * load-more increments it, and a failed request steps it back. On success, page 0 replaces the
 * adapter's list and later pages append to it, and a full page of 10 items keeps load-more open.
 * Tapping an item opens ParticularActivity with the item's spec id, goods id and detail URL.
 */
package com.lorvevan.m.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorvevan.m.R;
import com.lorvevan.m.activity.ParticularActivity;
import com.lorvevan.m.adapter.SaveGoodsAdapter;
import com.lorvevan.m.base.BaseAdapter;
import com.lorvevan.m.base.BaseFragment;
import com.lorvevan.m.bean.SaveGoodsBean;
import com.lorvevan.m.bean.SaveShopsBean;
import com.lorvevan.m.bean.shopping_bean.DataBean;
import com.lorvevan.m.presenter.SavesPresenter;
import com.lorvevan.m.utils.SystemUtil;
import com.lorvevan.m.view.SavesView;
import com.lorvevan.m.widget.ColorDividerItemDecoration;

import java.util.List;

public class SaveGoodsFragment extends BaseFragment<SavesView, SavesPresenter> implements SavesView {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    SaveGoodsAdapter mAdapter;

    /**
     * Zero-based page index sent with every request; it must match what the adapter holds for
     * append and replace to line up.
     */
    int page = 0;

    public static SaveGoodsFragment newInstance() {
        Bundle args = new Bundle();
        SaveGoodsFragment fragment = new SaveGoodsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_rv;
    }

    @Override
    protected SavesPresenter initPresenter() {
        return new SavesPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        // The adapter starts with no list; the first successful response fills it.
        mAdapter = new SaveGoodsAdapter(getActivity(), null);
        rv.setAdapter(mAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        // A transparent 5dp divider adds spacing between rows without drawing a line.
        rv.addItemDecoration(new ColorDividerItemDecoration(getResources().getColor(R.color.transparent), SystemUtil.dp2px(5f)));
        rv.setLayoutManager(manager);

        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener<DataBean>() {
            @Override
            public void onItemClick(DataBean data, int position) {
                Intent intent = new Intent(getContext(), ParticularActivity.class);
                intent.putExtra("format", data.getSpecsId());
                intent.putExtra("goodsid", data.getGoodsId());
                intent.putExtra("url", data.getGoodsDetails());
                startActivity(intent);
            }
        });
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 0;
                getData();
            }
        });

        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is incremented before the request is sent; `requestListFail` undoes the
                // increment if the request fails.
                page++;
                getData();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
    }


    void getData() {
        // Skipped while no presenter is attached; the base class sets it from `initPresenter`.
        if (mPresenter != null) {
            mPresenter.getGoods(page);
        }
    }

    @Override
    public void getGoodsSuccess(SaveGoodsBean goodsBean) {
        List<DataBean> data = goodsBean.getData();
        if (data != null) {
            // Example: page 0 replaces the list; page 2 appends its items after the first two
            // pages.
            if (page == 0) {
                mAdapter.upData(data);
            } else {
                mAdapter.addList(data);
            }
            // Exactly 10 items leaves load-more enabled; 7 items marks the end. A null data list
            // changes neither the adapter nor this flag.
            if (goodsBean.getData() != null && goodsBean.getData().size() == 10) {
                srl.setNoMoreData(false);
            } else {
                srl.setNoMoreData(true);
            }
        }
    }

    /**
     * Left empty because this fragment only requests goods, never shops.
     */
    @Override
    public void getShopsSuccess(SaveShopsBean goodsBean) {

    }


    @Override
    public void requestListFail() {
        // Rolls back the load-more increment. The clamp keeps a failed refresh at 0: for example,
        // 0 becomes -1, which is reset to 0.
        page--;
        if (page < 0) {
            page = 0;
        }
    }

    @Override
    public void hideLoading() {
        // Stops whichever spinner is running; the null check covers calls after the views have
        // been unbound.
        super.hideLoading();
        if (srl != null) {
            if (srl.getState() == RefreshState.Loading) {
                srl.finishLoadMore();
            }
            if (srl.getState() == RefreshState.Refreshing) {
                srl.finishRefresh();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from the first page every time the fragment resumes, replacing the list.
        page = 0;
        getData();
    }
}
