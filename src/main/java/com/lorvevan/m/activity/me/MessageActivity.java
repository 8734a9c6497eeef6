package com.lorvevan.m.activity.me;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.just.agentweb.LogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.lorvevan.m.R;
import com.lorvevan.m.activity.FunctionWebActivity;
import com.lorvevan.m.activity.ParticularActivity;
import com.lorvevan.m.activity.order.ConfirmOrderDetailActivity;
import com.lorvevan.m.activity.order.RefundDetailsActivity;
import com.lorvevan.m.adapter.MsgAdapter;
import com.lorvevan.m.base.BadBean;
import com.lorvevan.m.base.BaseActivity;
import com.lorvevan.m.base.BaseAdapter;
import com.lorvevan.m.base.BaseBean;
import com.lorvevan.m.bean.MsgBean;
import com.lorvevan.m.event.BaseEvent;
import com.lorvevan.m.http.BaseUrl;
import com.lorvevan.m.presenter.MsgPresenter;
import com.lorvevan.m.utils.CommonUtil;
import com.lorvevan.m.utils.DialogUtil;
import com.lorvevan.m.utils.SpUtil;
import com.lorvevan.m.utils.SystemUtil;
import com.lorvevan.m.view.MsgView;
import com.lorvevan.m.widget.ColorDividerItemDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/*
 *消息中心主页面
 */
public class MessageActivity extends BaseActivity<MsgView, MsgPresenter> implements
        MsgView {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.bar_root)
    RelativeLayout barRoot;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.fl1)
    FrameLayout fl1;
    @BindView(R.id.rl1)
    RelativeLayout rl1;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.fl2)
    FrameLayout fl2;
    @BindView(R.id.rl2)
    RelativeLayout rl2;
    @BindView(R.id.img3)
    ImageView img3;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.fl3)
    FrameLayout fl3;
    @BindView(R.id.rl3)
    RelativeLayout rl3;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;

    MsgAdapter adapter;
    List<MsgBean.DataBean> datas;
    int page = 0;

    public static final String label_subject = "subject";
    public static final String label_good = "goodsDetail";
    public static final String label_web = "web";
    public static final String label_order = "orderDetail";
    public static final String label_jfList = "jfList";
    public static final String label_refound_order = "refoundDetail";//售后跳转

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected int getRootId() {
        return R.id.ll_root;
    }

    @Override
    protected MsgPresenter initPresenter() {
        return new MsgPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        initRv();
        tvTitle.setText("消息中心");
        tvTitleRight.setText("全部已读");
        tvTitleRight.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        super.initData();
        if (mPresenter != null) {
            mPresenter.getMessage(0,page);
            mPresenter.getNum(0);
        }
    }

    private void initRv() {
        srl.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 0;
                mPresenter.getMessage(0,page);
            }
        });
        srl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                mPresenter.getMessage(0,page);
            }
        });

        adapter = new MsgAdapter(this);
        rv.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv.addItemDecoration(new ColorDividerItemDecoration(getResources().getColor(R.color.line_DDDDDD), SystemUtil.dp2px(0.5f)));
        rv.setLayoutManager(layoutManager);
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener<MsgBean.DataBean>() {
            @Override
            public void onItemClick(MsgBean.DataBean data, int position) {
            }
        });
    }


    @Override
    public void getMessageSuccess(MsgBean bean) {
        datas = bean.data;
        if (datas != null) {
            if(page == 0){
               adapter.upData(datas);
            }else{
               adapter.addList(datas);
            }
            if (datas.size() < 10) {
                srl.setNoMoreData(true);
            } else {
                srl.setNoMoreData(false);
            }
        }
    }

    @Override
    public void requestListFail() {
        page--;
        if (page < 0) {
            page = 0;
        }
    }


    Map<String, Double> numMap = new HashMap<>();
    void setRedHot(){
        if(numMap == null)return;
        try {
            tv1.setText(numMap.get("1").intValue() + "");
            tv2.setText(numMap.get("2").intValue() + "");
            tv3.setText(numMap.get("3").intValue() + "");
            fl1.setVisibility(numMap.get("1") > 0?View.VISIBLE:View.GONE);
            fl2.setVisibility(numMap.get("2") > 0?View.VISIBLE:View.GONE);
            fl3.setVisibility(numMap.get("3") > 0?View.VISIBLE:View.GONE);
        }catch (Exception e){LogUtils.e("e",e.getMessage().toString());}
    }
    @Override
    public void getNumSuccess(BadBean numbean) {
        try{
            numMap = (Map) ((List) numbean.data).get(0);
            setRedHot();
        }catch (Exception e){}
    }

    @Override
    public void readAllSuccess(BaseBean numb) {
        adapter.readAll();
        EventBus.getDefault().post(new BaseEvent(BaseEvent.TYPE_REFRESH_MSG_NUM));
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        if(page == 0){
            srl.finishRefresh();
        }else{
            srl.finishLoadMore();
        }
    }

    @Override
    public void onMainEventBus(BaseEvent event) {
        super.onMainEventBus(event);
        switch (event.typeCode) {
            case BaseEvent.TYPE_REFRESH_MSG:
                // reload the list and the unread counts
                if(mPresenter != null){
                    page = 0;
                    mPresenter.getMessage(0,page);
                    mPresenter.getNum(0);
                }
                break;
            case BaseEvent.TYPE_REFRESH_MSG_NUM:
                // refresh the unread counts only
                if(mPresenter != null){
                    mPresenter.getNum(0);
                }
                break;
        }
    }

    @OnClick({R.id.img_back, R.id.rl1, R.id.rl2, R.id.rl3,R.id.tv_title_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_title_right:
                DialogUtil.showNormalDoubleButtonDialog(this, "确认将全部未读消息标记为已读？", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mPresenter.readAll(0);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
                break;
            case R.id.rl1:
                startActivity(new Intent(this, MessageSingleActivity.class)
                        .putExtra("type", 1));
                break;
            case R.id.rl2:
                startActivity(new Intent(this, MessageSingleActivity.class)
                        .putExtra("type", 2));
                break;
            case R.id.rl3:
                startActivity(new Intent(this, MessageSingleActivity.class)
                        .putExtra("type", 3));
                break;
        }
    }

    // activityField has the form "label,url"; the label picks the target page, the url carries its parameters
    public static void manageMsgJump(Context context,final String activityField){
        try{
            if(TextUtils.isEmpty(activityField))return;
            String[]strAry = activityField.split(",");
            if(strAry.length == 1)return;
            final Map<String,String> paramMap = CommonUtil.getParamsFromUrl(strAry[1]);
            int type = 0;
            switch(strAry[0]){
                case label_subject:
                    type = 1;
                    break;
                case label_good:
                    type = 0;
                    break;
                case label_web:
                    type = 2;
                    break;
                case label_order:
                    type = 3;
                    break;
                case label_refound_order:
                    type = 4;
                    break;
                case label_jfList:
                    type = 5;
                    break;
                default:
                    type = -1;
                    break;
            }
            Intent intent = null;
            switch(type){
                case 4:
                    String id = paramMap.get("id"),replyId = paramMap.get("replyId");
                    intent = new Intent(context, RefundDetailsActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("replyId", replyId);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    break;
                case 5:
                    intent = new Intent(context, IntegralActivity.class);
                    context.startActivity(intent);
                    break;
                case 1:
                case 2:
                    intent = new Intent(context, FunctionWebActivity.class);
                    intent.putExtra("web_name", paramMap.get("title"));
                    intent.putExtra("url", strAry[1] + "&userId=" + SpUtil.getUserId());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    break;
                case 3:
                    int status = Integer.parseInt(paramMap.get("status"));
                    String orderId = paramMap.get("orderId");
                    String specsType = paramMap.get("specsType");
                    if(status == 12 || ("1".equals(specsType) && (status == 1 || status == 0 || status == 10))){
                        intent = new Intent(context,FunctionWebActivity.class);
                        intent.putExtra("web_name","订单详情");
                        intent.putExtra("url",BaseUrl.getH5Host()+"/#/orderDetails?orderId="+orderId+"&orderStatus="+ status + "&appToken=" + SpUtil.getUser().getAppToken());
                    }else{
                        intent = new Intent(context,ConfirmOrderDetailActivity.class);
                        intent.putExtra("orderid", orderId);
                        intent.putExtra("status", status);
                    }
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    break;
                case 0:
                    String goodsId = paramMap.get("goodsId"),specsId = paramMap.get("specsId");
                    intent = new Intent(context, ParticularActivity.class);
                    intent.putExtra("goodsid",goodsId);
                    intent.putExtra("url", strAry[1] + "&userId=" + SpUtil.getUserId() + "&areaIdPath=");
                    intent.putExtra("format", specsId);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    break;
            }
        }catch (Exception e){
            LogUtils.e("MyMessageReceiver",e.getMessage().toString());
        }
    }
}
