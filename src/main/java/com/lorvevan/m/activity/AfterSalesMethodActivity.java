/*
 * Shows one ordered item and the after-sales methods available for its order, then opens
 * RequestRefoundActivity for the method the user picks. initData reads the item and the order id
 * from the intent, draws the item, and asks the presenter for the methods. The presenter answers
 * through getMethodsSuccess, which builds the list and its click handler.
 */
package com.lorvevan.m.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorvevan.m.R;
import com.lorvevan.m.activity.order.RequestRefoundActivity;
import com.lorvevan.m.adapter.AfterSalesMethodAdapter;
import com.lorvevan.m.base.BaseActivity;
import com.lorvevan.m.base.BaseAdapter;
import com.lorvevan.m.bean.SalesMethodBean;
import com.lorvevan.m.bean.order_bean.QueryOrderDetailBean;
import com.lorvevan.m.listener.NoDoubleClickListener;
import com.lorvevan.m.presenter.SalesMethodPresenter;
import com.lorvevan.m.utils.CommonViewUtil;
import com.lorvevan.m.utils.GlideUtil;
import com.lorvevan.m.view.SalesMethodView;

/**
 * 选择售后方式页面。
 * 对应商品名、商品数量、商品价格、商品规格
 */
public class AfterSalesMethodActivity extends BaseActivity<SalesMethodView, SalesMethodPresenter> implements SalesMethodView {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.img_youdian)
    ImageView imgYoudian;
    @BindView(R.id.tv_guige)
    TextView tvGuige;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Order id taken from the orderid extra; it is sent to the presenter and passed on to the
     * refund screen.
     */
    String id;//订单号

    @Override
    protected SalesMethodPresenter initPresenter() {
        return new SalesMethodPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("选择售后方式");
    }

    @Override
    protected int getRootId() {
        return R.id.root;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_after_sales_method;
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The back icon closes the screen through NoDoubleClickListener's no-argument onClick().
        imgBack.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The good extra must be present, because initGoodView reads from it without a null check.
        QueryOrderDetailBean.DataBean.ResultBean good = (QueryOrderDetailBean.DataBean.ResultBean) getIntent().getSerializableExtra("good");
        id = getIntent().getStringExtra("orderid");
        initGoodView(good);
        // Methods are requested only once a presenter exists; the reply comes back in
        // getMethodsSuccess.
        if (mPresenter != null) mPresenter.getMethods(id);
    }

    /**
     * 对应商品名、商品数量、商品价格、商品规格
     */
    private void initGoodView(QueryOrderDetailBean.DataBean.ResultBean good) {
        tvName.setText(good.getGoodsName());
        GlideUtil.loadUrlImage(R.mipmap.img_default, R.mipmap.img_default, good.getGoodsImg(), img, this);
        // The price is always hidden on this screen, while the count is shown with an X prefix, so
        // 3 items read X3.
        tvPrice.setVisibility(View.GONE);
        tvNum.setText("X" + good.getGoodsNumber());
        // The imgYoudian badge is shown only when the company id is above zero.
        imgYoudian.setVisibility(good.getCompanyId() > 0 ? View.VISIBLE : View.GONE);
        CommonViewUtil.isGuigeViewGoneOrShowMsg(tvGuige,good.getSpecsName());
    }

    /**
     * 售后方式列表加载
     */
    @Override
    public void getMethodsSuccess(SalesMethodBean bean) {
        // A null method list leaves the RecyclerView without an adapter. Otherwise each call
        // builds a new adapter and a new layout manager.
        if (null != bean.getData()) {
            AfterSalesMethodAdapter adapter = new AfterSalesMethodAdapter(this, bean.getData());
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            rv.setLayoutManager(linearLayoutManager);
            rv.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener<SalesMethodBean.SalesMethod>() {
                @Override
                public void onItemClick(SalesMethodBean.SalesMethod s, int p) {
                    // The refund screen receives the order id, the method's dict_value under
                    // methodStr, its dict_code under methodId, and a fixed num of 1.
                    startActivity(new Intent(AfterSalesMethodActivity.this, RequestRefoundActivity.class)
                            .putExtra("orderid", id).putExtra("methodStr", s.getDict_value())
                            .putExtra("methodId", s.getDict_code()).putExtra("num", 1));
                }
            });
        }
    }
}
