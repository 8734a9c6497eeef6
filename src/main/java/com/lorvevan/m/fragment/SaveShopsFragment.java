/*
 * Shows a paged list of saved shops in a pull-to-refresh RecyclerView, fetching pages through
 * SavesPresenter and receiving the results through the SavesView callbacks. The page field is
 * shared state: refresh and resume reset it to 0, load-more increments it before getData asks the
 * presenter for that page, and a failure steps it back. getShopsSuccess reads the same page value
 * to decide whether to replace or append, so page must not change between a request and its reply.
 * hideLoading stops whichever refresh or load-more animation is running.
 */
package com.lorvevan.m.fragment;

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
import com.lorvevan.m.adapter.SaveShopsAdapter;
import com.lorvevan.m.base.BaseFragment;
import com.lorvevan.m.bean.SaveGoodsBean;
import com.lorvevan.m.bean.SaveShopsBean;
import com.lorvevan.m.presenter.SavesPresenter;
import com.lorvevan.m.utils.SystemUtil;
import com.lorvevan.m.view.SavesView;
import com.lorvevan.m.widget.ColorDividerItemDecoration;

import java.util.List;

public class SaveShopsFragment extends BaseFragment<SavesView,SavesPresenter> implements SavesView {


    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    /**
     * Zero-based page index sent with each request, where 0 means the first page.
     */
    int page = 0;
    SaveShopsAdapter mAdapter;
    public static SaveShopsFragment newInstance() {
        Bundle bundle = new Bundle();
        SaveShopsFragment fragment = new SaveShopsFragment();
        fragment.setArguments(bundle);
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
        // Starts with no list; rows arrive later through upData or addList.
        mAdapter = new SaveShopsAdapter(getActivity(),null);
        rv.setAdapter(mAdapter);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        // The divider is transparent, so it only adds 5dp of spacing between rows.
        rv.addItemDecoration(new ColorDividerItemDecoration(getResources().getColor(R.color.transparent),SystemUtil.dp2px(5)));
        rv.setLayoutManager(llm);
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 0;
                getData();
            }
        });
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getData();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();

    }

    void getData(){
        // Skips the request while no presenter is attached.
        if (mPresenter != null){
            mPresenter.getShops(page);
        }
    }

    @Override
    public void requestListFail() {
        // Undoes the increment made by load-more so the same page is asked for next time. For
        // example, a load-more from 2 to 3 that fails puts page back to 2, and a failed refresh at
        // 0 would give -1, which is clamped back to 0.
        page--;
        if (page<0){
            page=0;
        }
    }

    @Override
    public void getGoodsSuccess(SaveGoodsBean bean) {

    }

    @Override
    public void getShopsSuccess(SaveShopsBean bean) {
        // A null list leaves both the rows and the no-more-data flag unchanged.
        List<SaveShopsBean.Shop> list = bean.getData();
        if (list != null) {
            if (page == 0)
                mAdapter.upData(list);
            else
                mAdapter.addList(list);
            // Exactly 10 rows counts as a full page, so more may follow. A shorter page, such as 7
            // rows, turns load-more off until a later full page sets the flag back to false.
            if (bean.getData()!=null && bean.getData().size() == 10) {
                srl.setNoMoreData(false);
            } else {
                srl.setNoMoreData(true);
            }
        }
    }

    @Override
    public void hideLoading(){
        super.hideLoading();
        // There is nothing to stop when the refresh layout field is null.
        if (srl != null){
            if (srl.getState() == RefreshState.Loading)
                srl.finishLoadMore();
            if (srl.getState() == RefreshState.Refreshing)
                srl.finishRefresh();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Data is requested on every resume starting again from page 0, not from initData.
        page = 0;
        getData();
    }
}
