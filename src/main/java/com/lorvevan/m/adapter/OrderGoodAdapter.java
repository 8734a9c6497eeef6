/*
 * Lists the goods of one order in a RecyclerView, one row per result entry, and routes taps to
 * detail or after-sales screens. onBindViewHolder fills in name, image, price, count and spec.
 * From the entry's status string it then decides whether the request button or the status label
 * shows, and whether the shipping strip appears. The button and the label both call clickStatu,
 * which picks the refund-detail or after-sales screen from the same status. Tapping the row opens
 * a points-goods page or a regular goods page, depending on isJfOrder. getNowCartIds joins the
 * entries' ids for callers.
 */
package com.lorvevan.m.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvevan.m.R;
import com.lorvevan.m.activity.AfterSalesMethodActivity;
import com.lorvevan.m.activity.CardGoodDetailActivity;
import com.lorvevan.m.activity.ParticularActivity;
import com.lorvevan.m.activity.order.RefundDetailsActivity;
import com.lorvevan.m.bean.order_bean.QueryOrderDetailBean;
import com.lorvevan.m.http.BaseUrl;
import com.lorvevan.m.utils.CommonViewUtil;
import com.lorvevan.m.utils.GlideUtil;
import com.lorvevan.m.utils.SpUtil;

import java.util.List;

public class OrderGoodAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<QueryOrderDetailBean.DataBean.ResultBean> dataBean;
    /**
     * Fixed for the adapter's life; true shows prices in points and opens the points-goods page on
     * a row tap.
     */
    boolean isJfOrder;

    public OrderGoodAdapter(Context context, List<QueryOrderDetailBean.DataBean.ResultBean> dataBean, boolean isJfOrder) {
        // Kept by reference and not null-checked, so getItemCount and binding need a non-null
        // list.
        this.dataBean = dataBean;
        mContext = context;
        this.isJfOrder = isJfOrder;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_order_detail_good, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final QueryOrderDetailBean.DataBean.ResultBean good = dataBean.get(position);
        viewHolder.tvName.setText(good.getGoodsName());
        GlideUtil.loadUrlImage(R.mipmap.img_default, R.mipmap.img_default, good.getGoodsImg(),
                viewHolder.img, mContext);
        // With isJfOrder, an entry whose integral is 200 reads "200积分"; otherwise the yuan string
        // resource is put before the deal price.
        viewHolder.tvPrice.setText(isJfOrder ? good.getGoods_integral() + "积分" : mContext.getResources().getString(R.string.yuan) + good.getGoodsDealPrice());
        viewHolder.tvNum.setText("X" + good.getGoodsNumber());
        // Reset to label shown and button hidden before the switch, since a recycled holder may
        // still carry the state of a status 6 or 9 row.
        viewHolder.tvRequestStatus.setVisibility(View.VISIBLE);
        viewHolder.btnRequest.setVisibility(View.GONE);
        // The small icon shows only when companyId is positive.
        viewHolder.imgYoudian.setVisibility(good.getCompanyId() > 0 ? View.VISIBLE : View.GONE);
        CommonViewUtil.isGuigeViewGoneOrShowMsg(viewHolder.tvGuige, good.getSpecsName());
        // Statuses 11, 7 and 8 keep the label with their refund text; 6 and 9 swap in the request
        // button; any other status hides both.
        switch (good.getStatus()) {
            case "11":
                viewHolder.tvRequestStatus.setText("退款审核中");
                break;
            case "6"://可申请售后
            case "9":
                viewHolder.btnRequest.setVisibility(View.VISIBLE);
                viewHolder.tvRequestStatus.setVisibility(View.GONE);
                break;
            case "7":
                viewHolder.tvRequestStatus.setText("退款中");
                break;
            case "8":
                viewHolder.tvRequestStatus.setText("退款成功");
                break;
            default:
                viewHolder.tvRequestStatus.setVisibility(View.GONE);
        }
        viewHolder.btnRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickStatu(good);
            }
        });
        viewHolder.tvRequestStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickStatu(good);
            }
        });

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For points goods, the page URL is built from the H5 host. With goodsId 12,
                // userId 7 and specsId 3, the query becomes
                // goodsId=12&userId=7&specsId=3&areaIdPath=, with the last parameter left empty.
                if (isJfOrder) {//积分商品详情
                    String url = String.format("%s?goodsId=%s&userId=%s&specsId=%s&areaIdPath=",
                            BaseUrl.getH5Host(), good.getGoodsId(), SpUtil.getUserId(), good.getGoods_specsId());
                    Intent i = new Intent(mContext, CardGoodDetailActivity.class);
                    i.putExtra("url", url);
                    i.putExtra("fromPoint", true);
                    mContext.startActivity(i);
                } else {
                    Intent i = new Intent(mContext, ParticularActivity.class);
                    i.putExtra("goodsid", good.getGoodsId());
                    i.putExtra("url", good.getGoodsDetails());
                    i.putExtra("format", good.getGoods_specsId());
                    mContext.startActivity(i);
                }
            }
        });
        // The shipping strip shows only for status 3 or 4. Its texts are set just in those two
        // cases, since the strip is hidden otherwise.
        viewHolder.llEms.setVisibility("3".equals(good.getStatus()) || "4".equals(good.getStatus()) ? View.VISIBLE : View.GONE);
        if ("3".equals(good.getStatus())) {
            viewHolder.tvEms.setText("已发货");
            viewHolder.tvEms2.setText("商家已发货");
        } else if ("4".equals(good.getStatus())) {
            viewHolder.tvEms.setText("已签收");
            viewHolder.tvEms2.setText("买家已签收");
        }
    }

    private void clickStatu(QueryOrderDetailBean.DataBean.ResultBean good) {
        Intent intent = new Intent();
        // Statuses 11, 7 and 8 open the refund details with the entry's id and reply id. Statuses
        // 6 and 9 open the after-sales method screen with the entry, its id and a count of 1. Any
        // other status starts nothing, although the intent is built.
        switch (good.getStatus()) {
            case "11":
            case "7":
            case "8":
                intent.setClass(mContext, RefundDetailsActivity.class);
                intent.putExtra("id", good.getId());
                intent.putExtra("replyId", good.getReplyId());
                mContext.startActivity(intent);
                break;
            case "6":
            case "9":
                intent.setClass(mContext, AfterSalesMethodActivity.class);
                intent.putExtra("orderid", good.getId());
                intent.putExtra("num", 1);
                intent.putExtra("good", good);
                mContext.startActivity(intent);
                break;
        }
    }

    /**
     * Joins every entry's id with commas and no trailing comma: ids 4, 9 and 15 give "4,9,15", and
     * an empty list gives an empty string.
     */
    public String getNowCartIds() {
        String id = "";
        for (int i = 0; i < dataBean.size(); i++) {
            if (i == dataBean.size() - 1) {
                id += dataBean.get(i).getId();
            } else {
                id += (dataBean.get(i).getId() + ",");
            }
        }
        return id;
    }

    @Override
    public int getItemCount() {
        return dataBean.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.btn_request)
        Button btnRequest;
        @BindView(R.id.tv_request_status)
        TextView tvRequestStatus;
        @BindView(R.id.img_youdian)
        ImageView imgYoudian;
        @BindView(R.id.tv_guige)
        TextView tvGuige;
        @BindView(R.id.ll_ems)
        LinearLayout llEms;
        @BindView(R.id.tv_ems)
        TextView tvEms;
        @BindView(R.id.tv_ems2)
        TextView tvEms2;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
