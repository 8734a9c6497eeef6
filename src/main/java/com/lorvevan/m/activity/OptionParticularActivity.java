/*
 * Read-only detail page for one submitted opinion. The screen receives a MeOptionListBean.DataBean
 * in the intent extra "data" and fills text views with its submit time, content, reply status and
 * reply text. The back image closes the screen, wired through the generated binder's click
 * listener.
 */
package com.lorvevan.m.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvevan.m.R;
import com.lorvevan.m.base.BaseActivity;
import com.lorvevan.m.bean.MeOptionListBean;
import com.lorvevan.m.presenter.EmptyPresenter;
import com.lorvevan.m.view.EmptyView;

/**
 * 意见详情
 */
public class OptionParticularActivity extends BaseActivity<EmptyView, EmptyPresenter> implements EmptyView {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_submit_time)
    TextView tvSubmitTime;
    @BindView(R.id.tv_submit_content)
    TextView tvSubmitContent;
    @BindView(R.id.tv_status_back)
    TextView tvStatusBack;
    @BindView(R.id.tv_content_back)
    TextView tvContentBack;
    @BindView(R.id.rv_request_img)
    RecyclerView rvRequestImg;
    @BindView(R.id.rv_response_img)
    RecyclerView rvResponseImg;

    /**
     * Set only from the intent in initView; it stays null when the extra is absent.
     */
    MeOptionListBean.DataBean dataBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_optionpartical;
    }

    @Override
    protected EmptyPresenter initPresenter() {
        return new EmptyPresenter();
    }

    @Override
    protected void initView() {
        tvTitle.setText("珍贵意见详情");
        // The extra must have been put as a Serializable DataBean under the key "data". Without it
        // the whole block is skipped and the text views keep their layout text.
        dataBean = (MeOptionListBean.DataBean) getIntent().getSerializableExtra("data");
        if (dataBean != null) {
            tvSubmitTime.setText("提交时间：" + dataBean.getCreateTime());
            tvSubmitContent.setText("提交内容：" + dataBean.getOpinion());
            // Only the status string "2" shows as replied; any other value, null included, shows
            // as pending.
            tvStatusBack.setText("回复状态：" + ("2".equals(dataBean.getStatus()) ? "已回复" : "待回复"));
            // The reply row is hidden for a null or empty reply, so no label appears without text
            // after it.
            if (TextUtils.isEmpty(dataBean.getReply())) {
                tvContentBack.setVisibility(View.GONE);
            } else {
                tvContentBack.setVisibility(View.VISIBLE);
                tvContentBack.setText("回复内容：" + dataBean.getReply());
            }
            initRv();
        }
    }

    private void initRv() {

    }

    @Override
    protected int getRootId() {
        return R.id.root;
    }

    /**
     * Reached through the DebouncingOnClickListener that the generated binder attaches to
     * img_back.
     */
    @OnClick({R.id.img_back})
    public void onViewClicked() {
        finish();
    }
}
