/*
 * Shows after-sales refund entries in a RecyclerView, one row per element of dataS, and lets the
 * user open an entry's details or delete it. bindDataToHolder maps the numeric status to a label,
 * a text color and the delete button's visibility. It formats price and quantity differently for
 * integral entries, and attaches click handlers that pass the entry's id and replyId. Deleting
 * goes through a confirm dialog, then deleteOrder calls removeSales. On a "200" retcode it posts a
 * refresh event over EventBus instead of editing dataS. The loading callbacks cast mContext to
 * BaseActivity, so the context must be such an activity.
 */
package com.lorvevan.m.adapter.refund_adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorvevan.m.R;
import com.lorvevan.m.activity.order.RefundDetailsActivity;
import com.lorvevan.m.base.BaseActivity;
import com.lorvevan.m.base.BaseAdapter;
import com.lorvevan.m.base.BaseBean;
import com.lorvevan.m.base.BaseObserver;
import com.lorvevan.m.base.BaseViewHolder;
import com.lorvevan.m.bean.after_sales.AfterListBean;
import com.lorvevan.m.event.BaseEvent;
import com.lorvevan.m.http.BaseUrl;
import com.lorvevan.m.http.HttpUtils;
import com.lorvevan.m.http.InterfaceSeriver;
import com.lorvevan.m.utils.CommonViewUtil;
import com.lorvevan.m.utils.DialogUtil;
import com.lorvevan.m.utils.GlideUtil;
import com.lorvevan.m.utils.ResultCallBack;
import com.lorvevan.m.utils.RxUtils;
import com.lorvevan.m.utils.ToastUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RefoundListAdapter extends BaseAdapter<AfterListBean.Databean> {


    /**
     * The adapter keeps the caller's list reference rather than a copy, so it reads whatever that
     * list holds at bind time.
     */
    public RefoundListAdapter(Context mContext, List<AfterListBean.Databean> dataS) {
        super(mContext);
        this.mContext = mContext;
        this.dataS = dataS;
    }

    @Override
    public BaseViewHolder getNormalViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public int getNormalViewId() {
        return R.layout.item_rv_refunt;
    }

    @Override
    protected void bindDataToHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder holder1 = (ViewHolder) holder;
        final AfterListBean.Databean data = dataS.get(position);
        // Type "2" marks an integral entry. A null or other type counts as a normal priced entry.
        boolean isIntegral = "2".equals(data.getType());
        String statusDesc = "";
        // The color and the hidden delete button are reset on every bind because holders are
        // recycled. Without this, a row last bound with status 8 would keep its red label and
        // delete button when reused for status 6.
        holder1.tvRefund.setTextColor(mContext.getResources().getColor(R.color.color767676));
        holder1.btnDel.setVisibility(View.GONE);
        // Only statuses 8 and 9 show the delete button, and only 8 turns the label red. Any status
        // not listed leaves statusDesc empty, so the label shows blank.
        switch (data.getStatus()) {
            case 6://申请售后
                statusDesc = "申请售后";
                break;
            case 7://退款中
                statusDesc = "退款中";
                break;
            case 8://退款成功
                statusDesc = "退款成功";
                holder1.tvRefund.setTextColor(mContext.getResources().getColor(R.color.colorFE5E5E));
                holder1.btnDel.setVisibility(View.VISIBLE);
                break;
            case 9://拒绝退款
                statusDesc = "拒绝退款";
                holder1.btnDel.setVisibility(View.VISIBLE);
                break;
            case 31://已取消
                statusDesc = "已取消";
                break;
            case 11://退款审核中
                statusDesc = "退款审核中";
                break;

        }
        holder1.tvRefund.setText(statusDesc);
        GlideUtil.loadUrlImage(R.mipmap.img_default, R.mipmap.img_default, data.getGoods_Img(), holder1.imgRefund, mContext);
        holder1.tvRefundTitle.setText(data.getGoods_name());
        holder1.tvRefundNumber.setText("X" + data.getGoods_number());
        // Integral entries show points; for example, goodsIntegral 100 gives "100积分". Other
        // entries show the yuan string followed by goodsPrice.
        holder1.tvRefundPrice.setText(isIntegral ? data.getGoodsIntegral() + "积分" : mContext.getResources().getString(R.string.yuan) + data.getGoodsPrice());
        // For integral entries the total-price field is emptied, not hidden, so its view stays in
        // the layout.
        holder1.tvRefundTotalPrice.setText(!isIntegral ? mContext.getResources().getString(R.string.yuan) + data.getApplyPrice() : "");//申请总金额
        // Integral entries always read as one item regardless of goods_number; other entries fill
        // goods_number into the refund format string.
        holder1.tvRefundTotalNumber.setText(isIntegral ? "共1件商品" : String.format(mContext.getResources().getString(R.string.refund), (data.getGoods_number())));//申请总数量

        // The image shows only when companyId is positive; zero or negative hides it.
        holder1.imgYoudian.setVisibility(data.getCompanyId() > 0 ? View.VISIBLE : View.GONE);
        //规格
        CommonViewUtil.isGuigeViewGoneOrShowMsg(holder1.tvGuige,data.getSpecsName());

        // New listeners are set on every bind, replacing those from the holder's previous row.
        // Each captures the final data of this position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, RefundDetailsActivity.class);
                intent.putExtra("id",data.getId());
                intent.putExtra("replyId",data.getReplyId());
                mContext.startActivity(intent);
            }
        });

        // Has the same effect as tapping the row: it opens the details screen with the same id and
        // replyId extras.
        holder1.btRefundDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, RefundDetailsActivity.class);
                intent.putExtra("id",data.getId());
                intent.putExtra("replyId",data.getReplyId());
                mContext.startActivity(intent);
            }
        });

        holder1.btnDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletion runs only from the dialog's confirm button. No handler is passed for
                // the other button.
                DialogUtil.showNormalDoubleButtonDialog(mContext, "确定删除此订单?", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        deleteOrder(data);
                    }
                }, null);
            }
        });
    }

    /**
     * Sends the delete request for one entry, keyed by its id and replyId. The scheduler helper is
     * applied before subscribing.
     */
    void deleteOrder(AfterListBean.Databean data) {
        HttpUtils.getInstance().getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .removeSales(data.getId(), data.getReplyId())
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver<BaseBean>(new ResultCallBack<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        // Only the string retcode "200" counts as success. Any other code is
                        // handed to onFail along with the server's retmsg.
                        if ("200".equals(baseBean.getRetcode())) {
                            ToastUtil.showCenterToast("删除成功");
                            // dataS is left untouched here, so the row disappears only when an
                            // event subscriber refreshes the list.
                            EventBus.getDefault().post(new BaseEvent(BaseEvent.TYPE_REFRESH_ORDER));
                        } else {
                            onFail(baseBean.retmsg);
                        }
                    }

                    // The cast fails if the adapter was built with a context that is not a
                    // BaseActivity.
                    @Override
                    public void onStart() {
                        ((BaseActivity) mContext).showLoading();
                    }

                    @Override
                    public void onComplete() {
                        // The base completion logic runs first, and then the loading indicator
                        // shown in onStart is hidden.
                        super.onComplete();
                        ((BaseActivity) mContext).hideLoading();
                    }
                }, null));
    }

    /**
     * Its fields are filled from the row layout by the matching ViewBinding class, through the ids
     * in these annotations.
     */
    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_refund)
        TextView tvRefund;
        @BindView(R.id.view)
        View view;
        @BindView(R.id.img_refund)
        ImageView imgRefund;
        @BindView(R.id.tv_refund_title)
        TextView tvRefundTitle;
        @BindView(R.id.tv_refund_number)
        TextView tvRefundNumber;
        @BindView(R.id.tv_refund_price)
        TextView tvRefundPrice;
        @BindView(R.id.views)
        View views;
        @BindView(R.id.tv_refund_total_number)
        TextView tvRefundTotalNumber;
        @BindView(R.id.tv_refund_total_price)
        TextView tvRefundTotalPrice;
        @BindView(R.id.bt_refund_detail)
        Button btRefundDetail;
        @BindView(R.id.rl)
        RelativeLayout rl;
        @BindView(R.id.img_youdian)
        ImageView imgYoudian;
        @BindView(R.id.tv_guige)
        TextView tvGuige;
        @BindView(R.id.btn_del)
        TextView btnDel;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
