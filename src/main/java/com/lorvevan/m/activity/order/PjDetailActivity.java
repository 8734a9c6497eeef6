/*
 * Shows the review details of one order. initData reads the "id" extra and asks the PjP presenter
 * for the details. pjDetailSuccess then puts bean.getData() into a single-column staggered grid
 * through AutoColumnImageAdapter. The back button finishes the screen through the @OnClick
 * handler. The other PjView callbacks do nothing here.
 */
package com.lorvevan.m.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvevan.m.R;
import com.lorvevan.m.adapter.AutoColumnImageAdapter;
import com.lorvevan.m.base.BaseActivity;
import com.lorvevan.m.bean.PjDetailBean;
import com.lorvevan.m.bean.PjListBean;
import com.lorvevan.m.bean.PjNumBean;
import com.lorvevan.m.presenter.PjP;
import com.lorvevan.m.view.PjView;

public class PjDetailActivity extends BaseActivity<PjView, PjP> implements PjView {


    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.rv_imgs)
    RecyclerView rvImgs;

    @Override
    protected PjP initPresenter() {
        return new PjP();
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("评价详情");
    }

    @Override
    protected int getRootId() {
        return R.id.root;
    }

    @Override
    protected void initData() {
        super.initData();
        // The order id is read under the key "id", not "orderId", so callers must use this key.
        String orderId = getIntent().getStringExtra("id");
        mPresenter.pjDetail(orderId);
    }

    @OnClick({R.id.img_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    @Override
    public void pjDetailSuccess(PjDetailBean bean) {
        // A null bean leaves the list without an adapter. A span count of 1 gives one vertical
        // column, and the staggered manager lets items keep differing heights.
        if(bean!=null){
            StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager. VERTICAL);
            AutoColumnImageAdapter adapter = new AutoColumnImageAdapter(this, bean.getData());
            rvImgs.setLayoutManager(manager);
            rvImgs.setAdapter(adapter);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pj_detail;
    }

    /**
     * The count, list and failure callbacks of PjView are not used by this screen, so they are
     * left empty.
     */
    @Override
    public void pjNumSuccess(PjNumBean bean) {

    }

    @Override
    public void pjListSuccess(PjListBean bean) {

    }

    @Override
    public void requestFail() {

    }


}
