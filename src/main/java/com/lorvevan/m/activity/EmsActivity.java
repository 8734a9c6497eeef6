/*
 * Shows the logistics (shipping tracking) details of an order as a list of parcels in a
 * RecyclerView. initData creates the backing list and adapter first, then fills them in one of two
 * ways. Without an "orderid" extra, it shows the single parcel passed in the intent. Otherwise it
 * asks the presenter to load the details, and getEmsDetailSuccess appends the results. With more
 * than one parcel, each parcel with several logistics entries is collapsed to its first entry.
 * Every change to listData is followed by notifyDataSetChanged.
 */
package com.lorvevan.m.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvevan.m.R;
import com.lorvevan.m.adapter.EmsAdapter;
import com.lorvevan.m.base.BaseActivity;
import com.lorvevan.m.bean.EmsBean;
import com.lorvevan.m.event.BaseEvent;
import com.lorvevan.m.presenter.EmsPresenter;
import com.lorvevan.m.utils.SystemUtil;
import com.lorvevan.m.view.EmsView;
import com.lorvevan.m.widget.ColorDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class EmsActivity extends BaseActivity<EmsView, EmsPresenter> implements EmsView {


    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.rv)
    RecyclerView rv;

    EmsAdapter emsAdapter;
    List<EmsBean.DataBean> listData;
    String orderId = "";

    @Override
    protected EmsPresenter initPresenter() {
        return new EmsPresenter();
    }


    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("查看物流");

    }

    @Override
    protected int getRootId() {
        return R.id.root;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ems;
    }


    @Override
    protected void initData() {
        super.initData();
        listData = new ArrayList<>();
        // Must run after listData is created, because the adapter is built over it, and before any
        // entries are added.
        initRv();
        orderId = getIntent().getStringExtra("orderid");
        if (TextUtils.isEmpty(orderId)) {
            // No order id: show the single logistics entry passed in directly
            EmsBean.DataBean emsBean = getIntent().getParcelableExtra("data");
            // A lone parcel is shown with all of its logistics entries, never collapsed.
            emsBean.setNotShowAll(false);
            listData.add(emsBean);
            emsAdapter.notifyDataSetChanged();
        } else {
            if (mPresenter != null) {
                mPresenter.getEmsDetail(orderId);
            }
        }
    }

    private void initRv() {
        LinearLayoutManager llm = new LinearLayoutManager(this);
        emsAdapter = new EmsAdapter(this, listData);
        rv.setLayoutManager(llm);
        rv.setAdapter(emsAdapter);
        rv.addItemDecoration(new ColorDividerItemDecoration(this.getResources().getColor(R.color.transparent), SystemUtil.dp2px(10.0F)));
    }

    @Override
    public void getEmsDetailSuccess(EmsBean data) {
        // A null response or a null data list leaves the list unchanged and skips the adapter
        // refresh.
        if (data != null) {
            if (data.getData() != null) {
                // Results are appended to whatever listData already holds.
                listData.addAll(data.getData());
                manageData();
            }
        }
    }

    // With several parcels, collapse each one's logistics list to its first entry
    private void manageData() {
        // For example, with two parcels holding 3 and 1 entries, the first gets a one-item
        // notAllList and notShowAll true, while the second is left as is.
        if (listData.size() > 1) {
            for (EmsBean.DataBean bean : listData) {
                if (bean.getLogistics() != null && bean.getLogistics().size() > 1) {
                    if (bean.getNotAllList() == null) {
                        bean.setNotAllList(new ArrayList<EmsBean.DataBean.ListData>());
                    }
                    // Clearing first means notAllList holds exactly the first entry, even if this
                    // runs again for the same bean.
                    bean.getNotAllList().clear();
                    bean.getNotAllList().add(bean.getLogistics().get(0));
                    bean.setNotShowAll(true);
                }
            }
        }
        // Refreshes even when nothing was collapsed, so newly appended parcels still appear.
        emsAdapter.notifyDataSetChanged();

    }

    @OnClick(R.id.img_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    @Override
    public void onMainEventBus(BaseEvent event) {
        super.onMainEventBus(event);
    }
}
