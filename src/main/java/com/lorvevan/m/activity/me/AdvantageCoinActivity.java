/*
 * Shows a balance and a paged list loaded through IntegralPresenter, which reports back through
 * the IntegralView callbacks. Pull-to-refresh resets the page counter to zero and load-more
 * advances it. Each request sends the token, page, page size and the classes value taken from the
 * intent. requestListFail undoes the page step so that a failed load can be retried at the same
 * page.
 */
package com.lorvevan.m.activity.me;

import android.text.TextUtils;
import android.view.View;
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
import com.lorvevan.m.adapter.me_adapter.IntegralAdapter;
import com.lorvevan.m.base.BaseActivity;
import com.lorvevan.m.bean.IntegralBean;
import com.lorvevan.m.presenter.IntegralPresenter;
import com.lorvevan.m.utils.SpUtil;
import com.lorvevan.m.view.IntegralView;

public class AdvantageCoinActivity extends BaseActivity<IntegralView, IntegralPresenter> implements IntegralView {

    @BindView(R.id.img_back)
    ImageView mImgBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_title_right)
    TextView mTvTitleRight;
    @BindView(R.id.img_youdianbi)
    ImageView imgYoudianbi;
    @BindView(R.id.tv_youdianbi)
    TextView tvYoudianbi;
    @BindView(R.id.tv_youdianbi_number)
    TextView tvYoudianbiNumber;
    @BindView(R.id.youdianbi_tv)
    TextView youdianbiTv;
    @BindView(R.id.rv_youdianbi)
    RecyclerView rvYoudianbi;
    @BindView(R.id.sml_youdianbi)
    SmartRefreshLayout smlYoudianbi;
    IntegralAdapter integralAdapter;
    @BindView(R.id.img_go_top)
    ImageView imgGoTop;
    /**
     * Zero-based page index shared by refresh, load-more and the failure rollback.
     */
    private int page = 0;
    /**
     * Page size. A response shorter than this marks the list as complete.
     */
    private int size = 10;
    /**
     * Defaults to 1 and is overwritten in initData from the "type" intent extra.
     */
    int classes = 1;
    String mToken;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_advantagecoin;
    }

    @Override
    protected int getRootId() {
        return R.id.root;
    }

    @Override
    protected IntegralPresenter initPresenter() {
        return new IntegralPresenter();
    }

    @Override
    protected void initView() {
        mTvTitle.setText("我的优点币");
        initRv();
        initGoTop(rvYoudianbi, imgGoTop);
    }

    private void initRv() {
        // Starts with no items; the first response fills it through upData.
        integralAdapter = new IntegralAdapter(null, this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvYoudianbi.setLayoutManager(manager);
        rvYoudianbi.setAdapter(integralAdapter);
        smlYoudianbi.setEnableLoadMore(true);
        smlYoudianbi.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 0;
                mPresenter.getIntegral(mToken, page, size, classes, 0);
            }
        });
        smlYoudianbi.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                mPresenter.getIntegral(mToken, page, size, classes, 0);
            }
        });
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        if (smlYoudianbi != null) {
            // Each state is checked separately so only the animation that is actually running is
            // finished. The outer null check skips all of this once unbind has cleared the layout
            // field.
            if (smlYoudianbi.getState() == RefreshState.Loading) {
                smlYoudianbi.finishLoadMore();
            }
            if (smlYoudianbi.getState() == RefreshState.Refreshing) {
                smlYoudianbi.finishRefresh();
            }
        }
    }

    @Override
    protected void initData() {
        classes = getIntent().getIntExtra("type", 1);
        // A null or empty app token is sent as the empty string.
        mToken= TextUtils.isEmpty(SpUtil.getUser().getAppToken())?"":SpUtil.getUser().getAppToken();
        mPresenter.getIntegral(mToken, page, size, classes, 0);
    }

    @Override
    public void getIntegral(IntegralBean integralBean) {
        tvYoudianbiNumber.setText(integralBean.getData().getYoujiaBi());
        if (integralBean.getData().getIntegralList() != null) {
            // Example with size 10: page 0 returning 10 items replaces the list and keeps
            // load-more on. Page 1 returning 4 items appends them and sets no more data. A null
            // list leaves both the adapter and the no-more flag unchanged.
            if (page == 0) {
                integralAdapter.upData(integralBean.getData().getIntegralList());
            } else {
                integralAdapter.addAll(integralBean.getData().getIntegralList());
            }
            if (integralBean.getData().getIntegralList().size() < size) {
                smlYoudianbi.setNoMoreData(true);
            } else {
                smlYoudianbi.setNoMoreData(false);
            }
        }
    }

    @Override
    public void requestListFail() {
        // Rolls back the load-more increment. For example, a failed request for page 3 leaves page
        // at 2, so the next load-more asks for 3 again. A failed refresh would drop to -1 and is
        // clamped back to 0.
        page--;
        if (page < 0)
            page = 0;
    }

    @OnClick({R.id.img_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;

        }
    }
}
