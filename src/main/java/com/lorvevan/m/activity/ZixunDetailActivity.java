/*
 * Shows one submitted consultation record and its replies. initView reads the "kefu" extra to
 * choose the title. initData asks the presenter for the record only when an id extra is present.
 * getZixunDetailSuccess then fills the text fields, the reply list and the image grid. When kefu
 * is false the order number and phone rows are hidden. The list, upload and submit callbacks
 * required by ZixunView have empty bodies, and the back button closes the screen.
 */
package com.lorvevan.m.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvevan.m.R;
import com.lorvevan.m.adapter.RefoundImgAdapter;
import com.lorvevan.m.adapter.ZixunDetailAdapter;
import com.lorvevan.m.base.BaseActivity;
import com.lorvevan.m.bean.MeOptionListBean;
import com.lorvevan.m.bean.ZixunDetailBean;
import com.lorvevan.m.presenter.ZixunPresenter;
import com.lorvevan.m.view.ZixunView;

import java.util.List;

public class ZixunDetailActivity extends BaseActivity<ZixunView, ZixunPresenter> implements ZixunView {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_submit_time)
    TextView tvSubmitTime;
    @BindView(R.id.tv_submit_content)
    TextView tvSubmitContent;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_status_back)
    TextView tvStatusBack;
    @BindView(R.id.rv_request_img)
    RecyclerView rvRequestImg;
    /**
     * Chooses between the two title and detail layouts; read once in initView.
     */
    boolean isKefu = true;

    @Override
    protected ZixunPresenter initPresenter() {
        return new ZixunPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zixun_detail;
    }

    @Override
    protected int getRootId() {
        return R.id.root;
    }

    @Override
    protected void initView() {
        // Defaults to true when the extra is absent, so callers that omit it get the title and
        // rows with order number and phone.
        isKefu = getIntent().getBooleanExtra("kefu", true);
        tvTitle.setText(isKefu ? "客服咨询详情" : "珍贵意见详情");
    }

    @Override
    protected void initData() {
        super.initData();
        String id = getIntent().getStringExtra("id");
        // With a missing or empty id no request is made, and the views keep their layout defaults.
        if (!TextUtils.isEmpty(id)) {
            mPresenter.getZixunDetail(id);
        }
    }

    @Override
    public void getZixunListSuccess(MeOptionListBean bean) {
    }

    @Override
    public void requestListFail() {

    }

    @Override
    public void getZixunDetailSuccess(ZixunDetailBean bean) {
        if (isKefu) {
            tvOrderNum.setText("订单号：" + bean.getData().getOrderId());
            tvPhone.setText("用户电话：" + bean.getData().getPhone());
        } else {
            tvOrderNum.setVisibility(View.GONE);
            tvPhone.setVisibility(View.GONE);
        }
        tvSubmitTime.setText("提交时间：" + bean.getData().getCreateTime());
        tvSubmitContent.setText("提交内容：" + bean.getData().getOpinion());
        // Only a status exactly equal to "2" counts as replied; any other value, including null,
        // shows as pending.
        tvStatusBack.setText("回复状态：" + ("2".equals(bean.getData().getStatus()) ? "已回复" : "待回复"));

        // The reply list is set whenever it is non-null, so an empty list yields an adapter with
        // no rows.
        if (bean.getData().getReplayHander() != null) {
            LinearLayoutManager manager = new LinearLayoutManager(this);
            ZixunDetailAdapter adapter = new ZixunDetailAdapter(this, bean.getData().getReplayHander());
            rv.setLayoutManager(manager);
            rv.setAdapter(adapter);
        }
        // Images use a four-column grid and are set up only when at least one image is present.
        if (bean.getData().getImg() != null && bean.getData().getImg().size() > 0) {
            GridLayoutManager manager = new GridLayoutManager(this, 4);
            RefoundImgAdapter adapter = new RefoundImgAdapter(this, bean.getData().getImg());
            rvRequestImg.setLayoutManager(manager);
            rvRequestImg.setAdapter(adapter);
        }
    }

    @Override
    public void upPicsSuccess(List<String> picUrls) {

    }

    @Override
    public void submitZixunSuccess() {
    }

    @OnClick({R.id.img_back})
    public void onViewClicked() {
        finish();
    }
}
