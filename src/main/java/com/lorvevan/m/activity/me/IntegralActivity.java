/*
 * Shows the user's points total, an optional banner image and tip row, and a paged list of point
 * records that can be filtered three ways. initData reads the "type" extra and the stored app
 * token, then asks the presenter for page 0. The presenter answers through getIntegral on success
 * or requestListFail on failure, and hideLoading closes whichever refresh or load-more animation
 * is running. The shared fields page, size, classes, dataType and mToken make up every request, so
 * pull-to-refresh, load-more and the filter taps each reset or advance page before calling the
 * presenter. Tapping a record or the banner opens FunctionWebActivity with a title and URL.
 */
package com.lorvevan.m.activity.me;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorvevan.m.R;
import com.lorvevan.m.activity.FunctionWebActivity;
import com.lorvevan.m.adapter.me_adapter.IntegralAdapter;
import com.lorvevan.m.base.BaseActivity;
import com.lorvevan.m.bean.IntegralBean;
import com.lorvevan.m.listener.OnItemClickListener;
import com.lorvevan.m.presenter.IntegralPresenter;
import com.lorvevan.m.utils.GlideUtil;
import com.lorvevan.m.utils.SpUtil;
import com.lorvevan.m.utils.SystemUtil;
import com.lorvevan.m.view.IntegralView;

public class IntegralActivity extends BaseActivity<IntegralView, IntegralPresenter> implements IntegralView {

    @BindView(R.id.img_integral)
    ImageView imgIntegral;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_integral_number)
    TextView tvIntegralNumber;
    @BindView(R.id.rv_integral)
    RecyclerView rvIntegral;
    @BindView(R.id.sml_integral)
    SmartRefreshLayout smlIntegral;
    @BindView(R.id.img_activity)
    ImageView imgActivity;
    @BindView(R.id.img_go_top)
    ImageView imgGoTop;
    @BindView(R.id.bar_root)
    RelativeLayout barRoot;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.ll_in)
    LinearLayout llIn;
    @BindView(R.id.ll_out)
    LinearLayout llOut;
    @BindView(R.id.rl_tips)
    RelativeLayout llTips;
    @BindView(R.id.tv_tips)
    TextView tvTips;



    /**
     * Page index of the last request: 0 is the first page. Refresh and filter taps reset it to 0,
     * load-more increments it, and requestListFail steps it back.
     */
    private int page = 0;
    /**
     * Page size sent with each request; it is also the threshold for deciding that no more pages
     * remain.
     */
    private int size = 10;
    /**
     * Overwritten in initData by the "type" extra, which falls back to the same 2 when absent.
     */
    int classes = 2;//默认2
    IntegralAdapter integralAdapter;
    /**
     * Banner URL and title from the most recent reply, used when img_activity is tapped; both are
     * empty strings until the first reply arrives.
     */
    String activityH5Url = "";
    String activityH5Title = "";
    /**
     * Record filter sent with each request: 0 from ll_all, 1 from ll_out, 2 from ll_in.
     */
    int dataType = 0;
    /**
     * Set once in initData and reused unchanged by every later request.
     */
    String mToken;

    @Override
    protected IntegralPresenter initPresenter() {
        return new IntegralPresenter();
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected int getRootId() {
        // Makes the header image 144dp tall plus the status bar height, and shifts the title bar
        // down by the status bar height so it sits below the status bar over the image; returns 0.
        RelativeLayout.LayoutParams reHeaderImage = (RelativeLayout.LayoutParams) imgIntegral.getLayoutParams();
        reHeaderImage.height = SystemUtil.dp2px(144) + statusBarH;
        imgIntegral.setLayoutParams(reHeaderImage);

        //标题布局改变
        RelativeLayout.LayoutParams reParams = (RelativeLayout.LayoutParams) barRoot.getLayoutParams();
        reParams.setMargins(0, statusBarH, 0, 0);
        barRoot.setLayoutParams(reParams);
        return 0;
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // The state checks mean only the animation that is actually running gets finished, whether
        // the request was a refresh or a load-more.
        if (smlIntegral != null) {
            if (smlIntegral.getState() == RefreshState.Loading) {
                smlIntegral.finishLoadMore();
            }
            if (smlIntegral.getState() == RefreshState.Refreshing) {
                smlIntegral.finishRefresh();
            }
        }
    }

    @Override
    protected void initView() {
        // A fully transparent title bar lets the header image show through behind it.
        barRoot.setBackgroundColor(Color.parseColor("#00000000"));
        initRv();
        initGoTop(rvIntegral, imgGoTop);
    }

    private void initRv() {
        // The adapter starts with no data; the first reply fills it through upData.
        integralAdapter = new IntegralAdapter(null, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvIntegral.setLayoutManager(linearLayoutManager);
        rvIntegral.setAdapter(integralAdapter);
        rvIntegral.setNestedScrollingEnabled(false);
        smlIntegral.setEnableLoadMore(true);
        smlIntegral.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts at page 0, so getIntegral replaces the list instead of
                // appending.
                page = 0;
                mPresenter.getIntegral(mToken, page, size, classes, dataType);
            }
        });
        smlIntegral.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; if the request fails, requestListFail
                // moves it back, e.g. 2 becomes 3 and then returns to 2.
                page++;
                mPresenter.getIntegral(mToken, page, size, classes, dataType);
            }
        });

        integralAdapter.setItemClickListener(new OnItemClickListener<IntegralBean.DataBean.ListData>() {
            @Override
            public void onItemClick(IntegralBean.DataBean.ListData data, int position) {
                // Only records with a non-empty detail URL open a page; taps on other records do
                // nothing.
                if (!TextUtils.isEmpty(data.getOrderDetails())) {
                    Intent intent = new Intent(IntegralActivity.this, FunctionWebActivity.class);
                    intent.putExtra("web_name", "积分详情");
                    intent.putExtra("url", data.getOrderDetails());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void initData() {
        classes = getIntent().getIntExtra("type", 2);
        // An empty stored token is sent as "".
        mToken = TextUtils.isEmpty(SpUtil.getUser().getAppToken()) ? "" : SpUtil.getUser().getAppToken();
        mPresenter.getIntegral(mToken, page, size, classes, dataType);
    }

    @Override
    public void getIntegral(IntegralBean integralBean) {
        // The tip row is shown only when the overdue text is non-empty, and is hidden again on a
        // later reply without it.
        if(!TextUtils.isEmpty(integralBean.getData().getOverdue())){
            llTips.setVisibility(View.VISIBLE);
            tvTips.setText(integralBean.getData().getOverdue());
        }else {
            llTips.setVisibility(View.GONE);
        }

        activityH5Title = integralBean.getData().getTitleName();
        activityH5Url = integralBean.getData().getUrl();
        //总积分
        tvIntegralNumber.setText(integralBean.getData().getIntegral());
        //顶部图片
        if (TextUtils.isEmpty(integralBean.getData().getImgUrl())) {
            imgActivity.setVisibility(View.GONE);
        } else {
            imgActivity.setVisibility(View.VISIBLE);
            GlideUtil.loadUrlImage(R.mipmap.img_default, R.mipmap.img_default, integralBean.getData().getImgUrl(), imgActivity, -1, this);
        }
        //刷新适配器
        if (integralBean.getData().getIntegralList() != null) {

            // Page 0 (first load, refresh or filter change) replaces the list; any later page is
            // appended.
            if (page == 0) {
                integralAdapter.upData(integralBean.getData().getIntegralList());
            } else {
                integralAdapter.addAll(integralBean.getData().getIntegralList());
            }

            // With size 10, a reply of 7 items sets no-more-data and stops load-more; a full reply
            // of 10 keeps it enabled. A null list leaves both the adapter and this flag as they
            // were.
            if (integralBean.getData().getIntegralList().size() < size) {
                smlIntegral.setNoMoreData(true);
            } else {
                smlIntegral.setNoMoreData(false);
            }
        }
    }

    @Override
    public void requestListFail() {
        //请求失败时，page-1
        page--;
        // The clamp stops a failed first-page request from leaving page at -1: for example, 0
        // drops to -1 and is reset to 0.
        if (page < 0) page = 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral;
    }

    @OnClick({R.id.img_back, R.id.img_activity, R.id.ll_all, R.id.ll_out, R.id.ll_in})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_activity:
                // Uses the title and URL saved from the last reply; before any reply, both are
                // empty.
                Intent intent = new Intent(IntegralActivity.this, FunctionWebActivity.class);
                intent.putExtra("web_name", activityH5Title);
                intent.putExtra("url", activityH5Url);
                startActivity(intent);
                break;
            case R.id.ll_all:
                // Each filter tap resets page to 0 so its reply replaces the current list; classes
                // and mToken stay the same.
                dataType = 0;
                page = 0;
                mPresenter.getIntegral(mToken, page, size, classes, dataType);
                break;
            case R.id.ll_out:
                dataType = 1;
                page = 0;
                mPresenter.getIntegral(mToken, page, size, classes, dataType);
                break;
            case R.id.ll_in:
                dataType = 2;
                page = 0;
                mPresenter.getIntegral(mToken, page, size, classes, dataType);
                break;
        }
    }
}
