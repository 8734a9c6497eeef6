/*
 * Shows a paged list of orders for one order type, or order search results when the type is 999,
 * inside a pull-to-refresh layout. When the first page comes back empty, it shows a two-column
 * grid of recommended goods instead. Requests go through OrderPresenter, whose callbacks setData,
 * requestListFail, hideLoading and getPushGoodsSuccess update the adapters and the refresh layout.
 * The shared mPage counter drives paging: refresh, resume and order events reset it to 0 so
 * results replace the list, while load-more increments it so results are appended. Paying for an
 * order opens a popup, which a payment-success event closes before reloading.
 */
package com.lorvevan.m.fragment.dingdanchild;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorvevan.m.R;
import com.lorvevan.m.activity.MeDingdanActivity;
import com.lorvevan.m.activity.ParticularActivity;
import com.lorvevan.m.adapter.CategaryHomeAdapter;
import com.lorvevan.m.adapter.OrderItemAdapter;
import com.lorvevan.m.base.BaseLazyFragment;
import com.lorvevan.m.bean.order_bean.QueryOrderBean;
import com.lorvevan.m.bean.shopping_bean.DataBean;
import com.lorvevan.m.event.BaseEvent;
import com.lorvevan.m.base.BaseRlvAdapter.OnItemClickListener;
import com.lorvevan.m.presenter.OrderPresenter;
import com.lorvevan.m.utils.DialogUtil;
import com.lorvevan.m.utils.SpUtil;
import com.lorvevan.m.utils.SystemUtil;
import com.lorvevan.m.utils.ToastUtil;
import com.lorvevan.m.view.OrderView;
import com.lorvevan.m.widget.ColorDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class OrderFragment extends BaseLazyFragment<OrderView, OrderPresenter> implements OrderView, OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.rlv)
    RecyclerView mRv;
    @BindView(R.id.scroll)
    NestedScrollView scrollView;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods; //商品推荐
    @BindView(R.id.srl)
    SmartRefreshLayout mSrl;
    @BindView(R.id.img_go_top)
    ImageView imgGoTop;
    @BindView(R.id.ll_like)
    LinearLayout llLike;

    private OrderItemAdapter mOrderAdapter;
    private CategaryHomeAdapter goodAdapter;
    /**
     * Order type read from the "type" argument; 999 switches every request to searchOrder with
     * searchParam.
     */
    private int mType;
    /**
     * Zero-based page index shared by every request path; load-more adds one and requestListFail
     * takes it back.
     */
    private int mPage = 0;
    /**
     * Filled from MeDingdanActivity.sTime only in initData, then reused by refresh, load-more,
     * resume and events.
     */
    private String mTime = "";
    private String searchParam = "";
    /**
     * Keeps the popup returned by showPayDialog so onMainEventBus can dismiss it after payment
     * succeeds.
     */
    public PopupWindow payPP;

    public static OrderFragment newInstance(int tag) {
        OrderFragment fragment = new OrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", tag);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Same as the one-argument factory but also stores the search text read back for type 999.
     */
    public static OrderFragment newInstance(int tag, String search) {
        OrderFragment fragment = new OrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", tag);
        bundle.putString("search", search);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected OrderPresenter initPresenter() {
        return new OrderPresenter();
    }

    @Override
    protected void initView() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            mType = arguments.getInt("type");
            // Bundle.getString returns null when no "search" was passed, which replaces the ""
            // default.
            searchParam = arguments.getString("search");
        }
        mOrderAdapter = new OrderItemAdapter(getContext());
        mOrderAdapter.setOnPayClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object data, int position) {
                QueryOrderBean.DataBean dataBean = (QueryOrderBean.DataBean) data;
                // The pay dialog gets the clicked order's id and amount; the popup is kept in
                // payPP.
                payPP = DialogUtil.showPayDialog(
                        getActivity(),
                        dataBean.getId(),
                        dataBean.getPay_money(),
                        null
                        );
            }
        });
        mRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mRv.setAdapter(mOrderAdapter);
        mRv.addItemDecoration(new ColorDividerItemDecoration(getResources().getColor(R.color.colorF7F7F7), SystemUtil.dp2px(10)));
        mSrl.setOnRefreshListener(this);
        mSrl.setOnLoadMoreListener(this);
        ((SimpleItemAnimator) mRv.getItemAnimator()).setSupportsChangeAnimations(false);
        // For the search type the first page is requested right away during view setup.
        if (mType == 999) {
            initData();
        }
         //返回顶部
        initGoTop();
        //初始化商品的适配器
        initGoodAdapter();
    }

    void initGoTop() {
        //返回顶部
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Uses the current offset alone. For example, scrollY 110 shows the button.
                if (scrollY >= 100) {
                    imgGoTop.setVisibility(View.VISIBLE);
                } else {
                    imgGoTop.setVisibility(View.GONE);
                }
            }
        });
        imgGoTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scrolling to the top also hides the button at once rather than waiting for the
                // scroll callback.
                scrollView.fullScroll(View.FOCUS_UP);
                imgGoTop.setVisibility(View.GONE);
            }
        });
    }

    /***
     * 初始化商品的adapter
     */
    private void initGoodAdapter(){
        goodAdapter = new CategaryHomeAdapter(new ArrayList<>(), getActivity(), false);
        // A two-column vertical staggered grid for the recommended goods.
        StaggeredGridLayoutManager glm=new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL){
        };
        rvGoods.setLayoutManager(glm);
        rvGoods.setAdapter(goodAdapter);
        goodAdapter.setOnItemClick(new CategaryHomeAdapter.OnItemClick() {
            @Override
            public void setOnItemClick(List<DataBean> recomendLabelGoodsBeans, int position) {
                Intent particularintent = new Intent(getActivity(), ParticularActivity.class);
                particularintent.putExtra("goodsid", recomendLabelGoodsBeans.get(position).getGoodsId());
                particularintent.putExtra("url", recomendLabelGoodsBeans.get(position).getGoodsDetails());
                particularintent.putExtra("format", recomendLabelGoodsBeans.get(position).getSpecsId());
                // The stored area path, defaulting to "", is appended to the details string for
                // the goods_details extra, while "url" gets the details alone.
                String areaidpath = (String) SpUtil.getParam("areaidpath", "");
                particularintent.putExtra("goods_details", recomendLabelGoodsBeans.get(position).getGoodsDetails() + areaidpath);
                startActivity(particularintent);
            }
        });
        rvGoods.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Makes the staggered grid recompute which column each item sits in whenever the
                // scroll state changes.
                glm.invalidateSpanAssignments();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

        });
    }

    @Override
    public void initData() {
        mPage = 0;
        // Without a non-empty app token nothing is requested and only a login toast is shown.
        if (!TextUtils.isEmpty(SpUtil.getUser().getAppToken())) {
            if (mType == 999) {
                mPresenter.searchOrder(mPage, searchParam);
            }else {
                // Snapshots the activity's static time value; later reloads use this copy until
                // initData runs again.
                mTime = MeDingdanActivity.sTime;
                if (mPresenter != null) {
                    mPresenter.getOrder(mTime, mType, mPage);
                }
            }
        } else {
            ToastUtil.showCenterToast("请先登录");
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        if (mSrl != null) {
            // Ends whichever animation is running, load-more or refresh, when the presenter
            // finishes.
            if (mSrl.getState() == RefreshState.Loading) mSrl.finishLoadMore();
            if (mSrl.getState() == RefreshState.Refreshing) mSrl.finishRefresh();
        }
    }

    @Override
    public void setData(QueryOrderBean data) {
        if (data != null) {
            // Page 0 replaces the list; any later page is appended.
            if (mPage == 0) {
                mOrderAdapter.upData(data.getData());
                // A null or empty first page reveals the recommendation section.
                if (data.getData() == null || data.getData().size()==0) {
                    rvGoods.setVisibility(View.VISIBLE);
                    llLike.setVisibility(View.VISIBLE);

                    // Recommendations are fetched only while the goods adapter holds at most one
                    // item, so repeated empty first pages do not refetch them.
                    if (goodAdapter.getItemCount() <= 1){
                        mPresenter.getPushGoods();
                    }
                }else {
                    rvGoods.setVisibility(View.GONE);
                    llLike.setVisibility(View.GONE);
                }
            } else {
                mOrderAdapter.addList(data.getData());
            }
            // Exactly 10 items means more may follow; for example 7 items, or a null list, marks
            // no more data and stops load-more.
            if (data.getData() != null && data.getData().size() == 10) {
                mSrl.setNoMoreData(false);
            } else {
                mSrl.setNoMoreData(true);
            }
        }
    }

    @Override
    public void requestListFail() {
        // Undoes the load-more increment so retrying asks for the same page; the clamp keeps a
        // failed page-0 request from leaving -1.
        mPage--;
        if (mPage < 0) mPage = 0;
    }

    @Override
    public void getPushGoodsSuccess(List<DataBean> dataBeans) {
        goodAdapter.upData(dataBeans);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible, refresh and load-more are re-enabled and this
        // fragment is registered again as their listener; the null check covers calls before the
        // views are bound.
        if (isVisibleToUser) {
            if (mSrl != null) {
                mSrl.setEnableLoadMore(true);
                mSrl.setEnableRefresh(true);
                mSrl.setOnLoadMoreListener(this);
                mSrl.setOnRefreshListener(this);

            }
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advances before requesting; a failed request rolls this back through requestListFail.
        mPage++;
        if (mPresenter != null) {
            if (mType==999){
                mPresenter.searchOrder(mPage, searchParam);
            }else {
                mPresenter.getOrder(mTime, mType, mPage);
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (mSrl != null) {
            // Clears the no-more-data flag so a list that had reached its end can load more again
            // after refresh.
            mSrl.resetNoMoreData();
        }
        mPage = 0;
        if (mPresenter != null) {
            if (mType==999){
                mPresenter.searchOrder(mPage, searchParam);
            }else {
                mPresenter.getOrder(mTime, mType, mPage);
            }
        } else {
            if (mSrl != null) {
                // With no presenter there is nothing to wait for, so the spinner is closed after
                // 1500 ms.
                mSrl.finishRefresh(1500);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mOrderAdapter.clearHandler();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-requests from page 0 with the stored time, so the result replaces the list.
        if (mPresenter != null) {
            mPage = 0;
            if (mType==999){
                mPresenter.searchOrder(mPage, searchParam);
            }else {
                mPresenter.getOrder(mTime, mType, mPage);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        mOrderAdapter.clearHandler();
    }

    @Override
    public void onMainEventBus(BaseEvent event) {
        super.onMainEventBus(event);
        int typeCode = event.typeCode;
        switch (typeCode) {
            case BaseEvent.TYPE_PAY_SUCCESS:
                // The popup is dismissed only if it exists and is still showing, then page 0 is
                // reloaded to show the paid order's new state.
                if (payPP!=null && payPP.isShowing()){
                    payPP.dismiss();
                }
                mPage = 0;
                if (mPresenter != null) {
                    if (mType==999){
                        mPresenter.searchOrder(mPage, searchParam);
                    }else {
                        mPresenter.getOrder(mTime, mType, mPage);
                    }
                }
                break;
            case BaseEvent.TYPE_REFRESH_ORDER:
                // Reloads page 0 without touching the pay popup.
                mPage = 0;
                if (mPresenter != null) {
                    if (mType==999){
                        mPresenter.searchOrder(mPage, searchParam);
                    }else {
                        mPresenter.getOrder(mTime, mType, mPage);
                    }
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }
}
