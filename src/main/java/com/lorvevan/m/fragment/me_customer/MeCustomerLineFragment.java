/*
 * Shows the user's submitted inquiries as a paged, pull-to-refresh list. Refresh resets page to 0
 * and load-more increments it, and both call initData, which asks ZixunPresenter for that page.
 * getZixunListSuccess replaces or appends rows and decides whether more pages exist.
 * requestListFail rolls the page back, and hideLoading ends whichever refresh or load animation is
 * running. A submit-success event from MeCustomerFragment reloads from page 0, and tapping a row
 * opens ZixunDetailActivity with its problem number.
 */
package com.lorvevan.m.fragment.me_customer;

import android.content.Intent;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorvevan.m.R;
import com.lorvevan.m.activity.ZixunDetailActivity;
import com.lorvevan.m.adapter.OptionListAdapter;
import com.lorvevan.m.base.BaseFragment;
import com.lorvevan.m.bean.MeOptionListBean;
import com.lorvevan.m.bean.ZixunDetailBean;
import com.lorvevan.m.event.BaseEvent;
import com.lorvevan.m.presenter.ZixunPresenter;
import com.lorvevan.m.utils.SystemUtil;
import com.lorvevan.m.view.ZixunView;
import com.lorvevan.m.widget.ColorDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 咨询列表
 */

public class MeCustomerLineFragment extends BaseFragment<ZixunView, ZixunPresenter> implements ZixunView {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.img_go_top)
    ImageView imgGoTop;

    /**
     * Zero-based page shared by the refresh listeners, the failure rollback and the event handler.
     */
    int page = 0;
    private List<MeOptionListBean.DataBean> dataBeans = new ArrayList<>();
    private OptionListAdapter optionListAdapter;


    @Override
    protected ZixunPresenter initPresenter() {
        return new ZixunPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        initRv();
        initGoTop(rv, imgGoTop);
    }

    private void initRv() {
        // SmartRefreshLayout
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 0;
                initData();
            }
        });
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                page++;
                initData();
            }
        });
        optionListAdapter = new OptionListAdapter(dataBeans, getContext());
        rv.setAdapter(optionListAdapter);
        LinearLayoutManager lm = new LinearLayoutManager(getContext());
        // Transparent 8dp divider used only as spacing between cards.
        rv.addItemDecoration(new ColorDividerItemDecoration(getResources().getColor(R.color.transparent), SystemUtil.dp2px(8)));
        rv.setLayoutManager(lm);
        optionListAdapter.setOnItemClick(new OptionListAdapter.OnItemClickListener() {
            @Override
            public void setItemClick(List<MeOptionListBean.DataBean> getlist, int position) {
                // 根据 id 跳转 详情
                Intent intent = new Intent(getActivity(), ZixunDetailActivity.class);
                // The detail screen receives the row's problem number under "id".
                intent.putExtra("id", getlist.get(position).getProblemNo());
                startActivity(intent);
            }
        });

    }

    @Override
    public void requestListFail() {
        // Undoes the load-more increment. For example, a failure on page 2 returns to 1, and a
        // failure on page 0 goes to -1 and is clamped back to 0.
        page--;
        if (page < 0) page = 0;
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        if (srl != null) {
            // Each state is checked separately so that only the running animation is finished. The
            // null check covers calls that arrive after the views have been unbound.
            if (srl.getState() == RefreshState.Loading) {
                srl.finishLoadMore();
            }
            if (srl.getState() == RefreshState.Refreshing) {
                srl.finishRefresh();
            }
        }
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.getZixunList(page);
    }

    @Override
    public void getZixunListSuccess(MeOptionListBean meOptionListBean) {
        // Page 0 replaces the adapter contents; later pages append to them.
        dataBeans = meOptionListBean.getData();
        if (page == 0) {
            optionListAdapter.upData(dataBeans);
        } else {
            optionListAdapter.addList(dataBeans);
        }
        // A page with fewer than 10 rows is treated as the last one. For example, 7 rows disables
        // load-more, while 10 keeps it enabled.
        if (meOptionListBean.getData().size() < 10) {
            srl.setNoMoreData(true);
        } else {
            srl.setNoMoreData(false);
        }
    }

    /**
     * Submit, detail and upload callbacks are unused on this list screen.
     */
    @Override
    public void submitZixunSuccess() {
    }

    @Override
    public void getZixunDetailSuccess(ZixunDetailBean zixunDetailBean) {
    }

    @Override
    public void upPicsSuccess(List<String> strPath) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mecustomerline;
    }

    @Override
    public void onMainEventBus(BaseEvent baseEvent) {
        super.onMainEventBus(baseEvent);
        // Event 30 is posted by MeCustomerFragment after a successful submit, and the list is
        // reloaded from the first page.
        if (baseEvent.typeCode == BaseEvent.TYPE_SUB_ZIXUN_SUCCESS) {
            // Resetting to 0 makes the success callback replace the rows instead of appending
            // them.
            page = 0;
            initData();
        }
    }
}
