/*
 * Shows a paged list of option items in a pull-to-refresh RecyclerView and opens a detail screen
 * when an item is tapped. Pull-down refresh sets the page counter back to zero and load-more
 * raises it by one. Both then call initData, which asks the presenter for that page. The answer
 * comes back in setOptionList or requestListFail. The page counter decides whether new items
 * replace the list or are appended to it. hideLoading stops whichever animation is running, and
 * two event-bus types reload the list from the first page.
 */
package com.lorvevan.m.fragment;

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
import com.lorvevan.m.event.BaseEvent;
import com.lorvevan.m.presenter.OptionListPresenter;
import com.lorvevan.m.utils.SystemUtil;
import com.lorvevan.m.view.OptionListView;
import com.lorvevan.m.widget.ColorDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class OptionListFragment extends BaseFragment<OptionListView, OptionListPresenter> implements OptionListView  {

  @BindView(R.id.rv_option_list)
  RecyclerView rvOptionList;
  @BindView(R.id.sm_option_list)
  SmartRefreshLayout smOptionList;
  @BindView(R.id.img_go_top)
  ImageView imgGoTop;


  private OptionListAdapter optionListAdapter;
  /**
   * Zero-based page index sent to the presenter. It is reset to 0 on refresh and on events, raised
   * on load-more, and lowered again when a request fails.
   */
  private int page = 0;
  /**
   * Page size sent with each request; setOptionList treats a page of fewer than 10 items as the
   * last one.
   */
  private int size = 10;
  private List<MeOptionListBean.DataBean> dataBeans = new ArrayList<>();



  @Override
  protected OptionListPresenter initPresenter() {
    return new OptionListPresenter();
  }

  @Override
  protected void initView() {
    dataBeans = new ArrayList<>();
    initRv();
    initGoTop(rvOptionList, imgGoTop);
  }

  private void initRv() {
    // Refresh restarts from page 0, so setOptionList replaces the adapter contents instead of
    // appending.
    smOptionList.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        page = 0;
        initData();
      }
    });
    // Load-more raises page before the request is made; requestListFail undoes the step if the
    // request fails.
    smOptionList.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        initData();
      }
    });

    optionListAdapter = new OptionListAdapter(dataBeans, getContext());
    rvOptionList.setAdapter(optionListAdapter);
    LinearLayoutManager manager = new LinearLayoutManager(getContext());
    rvOptionList.setLayoutManager(manager);
    // The transparent divider only adds 8dp of spacing between items.
    rvOptionList.addItemDecoration(new ColorDividerItemDecoration(getResources().getColor(R.color.transparent), SystemUtil.dp2px(8)));

    optionListAdapter.setOnItemClick(new OptionListAdapter.OnItemClickListener() {
      @Override
      public void setItemClick(List<MeOptionListBean.DataBean> list, int poi) {
        Intent intent = new Intent(getActivity(), ZixunDetailActivity.class);
        // Passes the tapped item's problem number as "id" and false as "kefu" to the detail
        // screen.
        intent.putExtra("id", list.get(poi).getProblemNo());
        intent.putExtra("kefu", false);
        startActivity(intent);
      }
    });

  }

  @Override
  public void requestListFail() {
    // Undoes the load-more step so the next attempt asks for the same page again. The clamp stops
    // a failed request on page 0 from leaving the counter at -1.
    page--;
    if (page < 0) page = 0;
  }

  @Override
  public void hideLoading() {
    super.hideLoading();
    // The binding's unbind sets this field to null, so the check skips the work when the views are
    // already gone.
    if (smOptionList != null) {
      // Each finish call is tied to the current state, so only the animation that is actually
      // running gets stopped.
      if (smOptionList.getState() == RefreshState.Loading) {
        smOptionList.finishLoadMore();
      }
      if (smOptionList.getState() == RefreshState.Refreshing) {
        smOptionList.finishRefresh();
      }
    }
  }


  @Override
  protected void initData() {
    // Sends the current page and size; the result arrives in setOptionList or requestListFail.
    mPresenter.setOptionList(page, size);
  }

  @Override
  public void setOptionList(MeOptionListBean myAmountBean) {
    dataBeans = myAmountBean.getData();
    // Page 0 replaces the adapter list, and any later page is appended to it.
    if (page == 0) {
      optionListAdapter.upData(dataBeans);
    } else {
      optionListAdapter.addList(dataBeans);
    }


    // A short page, for example 7 items, turns load-more off; a full page of 10 turns it back on.
    if (myAmountBean.getData().size() < 10) {
      smOptionList.setNoMoreData(true);
    } else {
      smOptionList.setNoMoreData(false);
    }
  }

  @Override
  public void onMainEventBus(BaseEvent event) {
    super.onMainEventBus(event);
    // The message-list event and the refresh event both reload from page 0.
    switch (event.typeCode) {
      case BaseEvent.TYPE_GO_MSG_LIST:
      case BaseEvent.TYPE_REFRESH_YIJIAN:
        page = 0;
        initData();
        break;
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_optionlist;
  }
}
