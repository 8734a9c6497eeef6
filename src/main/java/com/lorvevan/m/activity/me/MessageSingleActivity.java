/*
 * Shows a paged list of messages of one category, chosen by the "type" intent extra, and drives
 * page requests through MsgPresenter from pull-to-refresh and load-more. Refresh resets page to 0
 * and load-more increments it before initData asks the presenter for that page. getMessageSuccess
 * replaces the adapter list on page 0 and appends otherwise, and requestListFail rolls page back.
 * The shared page field also decides in hideLoading which animation to end. The right title button
 * marks all messages of the type as read after a confirm dialog, and tapping an item opens a popup
 * that can delete it from the adapter.
 */
package com.lorvevan.m.activity.me;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lorvevan.m.R;
import com.lorvevan.m.adapter.MsgBigAdapter;
import com.lorvevan.m.base.BadBean;
import com.lorvevan.m.base.BaseActivity;
import com.lorvevan.m.base.BaseAdapter;
import com.lorvevan.m.base.BaseBean;
import com.lorvevan.m.bean.MsgBean;
import com.lorvevan.m.presenter.MsgPresenter;
import com.lorvevan.m.utils.DialogUtil;
import com.lorvevan.m.utils.SystemUtil;
import com.lorvevan.m.view.MsgView;
import com.lorvevan.m.widget.ColorDividerItemDecoration;

import java.util.List;

public class MessageSingleActivity extends BaseActivity<MsgView, MsgPresenter> implements MsgView {
    /**
     * Holds only the last page returned; the adapter keeps the accumulated items.
     */
    List<MsgBean.DataBean> datas;
    MsgBigAdapter adapter;
    /**
     * Zero-based page index shared by the refresh, load-more, success, failure and hideLoading
     * paths; it changes before the request is sent, so a failure has to undo it.
     */
    int page = 0;
    /**
     * Message category, defaulting to 1; initData overwrites it from the intent on each call, and
     * it is passed to both getMessage and readAll.
     */
    int type = 1;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.bar_root)
    RelativeLayout barRoot;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_single;
    }
    @Override
    protected MsgPresenter initPresenter() {
        return new MsgPresenter();
    }

    @Override
    protected int getRootId() {
        return R.id.ll_root;
    }



    @Override
    protected void initView() {
        super.initView();
        tvTitleRight.setText("全部已读");
        tvTitleRight.setVisibility(View.VISIBLE);
        initRv();
    }

    @Override
    protected void initListener() {
        super.initListener();
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.showNormalDoubleButtonDialog(MessageSingleActivity.this, "确认将全部未读消息标记为已读？", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the confirm button sends the request; the list is marked read
                        // later, in readAllSuccess.
                        mPresenter.readAll(type);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            }
        });
    }

    private void initRv() {
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset before initData so getMessageSuccess treats the result as a replacement
                // rather than an append.
                page = 0;
                initData();
            }
        });
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request; requestListFail decrements it again, e.g. a
                // failed page 2 returns page to 1.
                page++;
                initData();
            }
        });
        adapter = new MsgBigAdapter(this);
        rv.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Puts 10dp gaps in the background colour between items.
        rv.addItemDecoration(new ColorDividerItemDecoration(getResources().getColor(R.color.background), SystemUtil.dp2px(10)));
        rv.setLayoutManager(manager);
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener<MsgBean.DataBean>() {
            @Override
            public void onItemClick(MsgBean.DataBean data, int position) {
                showDeletePop(data, position);
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
        type = getIntent().getIntExtra("type", 1);
        // Types 1 and 2 have their own titles; any other value, e.g. 0 or 3, gets the third title.
        tvTitle.setText(1 == type ? "活动上新" : 2 == type ? "交易物流" : "服务通知");
        // The request is skipped when no presenter is set.
        if (null != mPresenter) {
            mPresenter.getMessage(type, page);
        }
    }

    private PopupWindow mPop;

    /**
     * Reuses the pop_sex layout, relabelling its three text views as a bold heading, a red delete
     * action and a dismiss action. Delete only removes the item from the adapter through
     * deleteByIndex, using the data and position captured at tap time; no presenter call is made
     * here.
     */
    private void showDeletePop(MsgBean.DataBean data, int position) {
        mPop = new PopupWindow();
        View view = LayoutInflater.from(this).inflate(R.layout.pop_sex, null);
        TextView boyView = view.findViewById(R.id.me_sex_boy);
        TextView girlView = view.findViewById(R.id.me_sex_gril);
        TextView disView = view.findViewById(R.id.me_sex_dis);

        mPop.setContentView(view);
        // This second PopupWindow replaces the one created above and is the instance that the
        // listeners and showAtLocation use.
        mPop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable together with outside-touchable lets a touch outside the popup
        // dismiss it.
        mPop.setBackgroundDrawable(new BitmapDrawable());
        mPop.setOutsideTouchable(true);
        boyView.setText("消息管理");
        boyView.setTextColor(getResources().getColor(R.color.color333333));
        girlView.setText("删除");
        girlView.setTextColor(Color.parseColor("#E63838"));
        boyView.setTextSize(16);
        boyView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        girlView.setTextSize(16);
        disView.setTextColor(getResources().getColor(R.color.color333333));
        girlView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPop.dismiss();
                adapter.deleteByIndex(data, position);
            }
        });
        disView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPop.dismiss();
            }
        });
        // Restores full window opacity on every way of closing the popup: delete, cancel or an
        // outside touch.
        mPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgAlpha(1.0f);
            }
        });
        // Dims the activity while the popup is open; the dismiss listener undoes it.
        bgAlpha(0.7f);
        mPop.showAtLocation(tvTitle, Gravity.CENTER, 0, 0);
    }

    @Override
    public void getMessageSuccess(MsgBean msgBean) {
        datas = msgBean.data;
        if (null != datas) {
            if (page == 0) {
                adapter.upData(datas);
            } else {
                adapter.addList(datas);
            }
            // The page size is taken as 10: a page with fewer items, e.g. 7, turns load-more off,
            // and 10 or more leaves it on. A null list leaves both the adapter and the no-more
            // state untouched.
            if (datas.size() < 10) {
                srl.setNoMoreData(true);
            } else {
                srl.setNoMoreData(false);
            }
        }
    }

    @Override
    public void requestListFail() {
        // Undoes the increment made by a failed load-more; on page 0 the decrement gives -1, which
        // is clamped back to 0.
        if (--page < 0) {
            page = 0;
        }
    }

    @Override
    public void getNumSuccess(BadBean badBean) {

    }

    @Override
    public void readAllSuccess(BaseBean baseBean) {
        adapter.readAll();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Page 0 means a refresh or the first load; any other page means load-more, so the
        // matching indicator is stopped.
        if (page == 0) {
            srl.finishRefresh();
        } else {
            srl.finishLoadMore();
        }
    }

    /**
     * Sets the window alpha and adds the dim-behind flag. 0.7 dims the window while the popup is
     * shown and 1.0 restores it; the flag is not cleared.
     */
    private void bgAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }


}
