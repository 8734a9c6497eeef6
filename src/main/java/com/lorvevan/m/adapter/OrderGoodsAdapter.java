/*
 * Shows the goods of one order in a RecyclerView, one row per ResultBean, and builds a
 * comma-joined id string from the same list. onCreateViewHolder inflates item_order_good and wraps
 * it in ConfirmRv, whose constructor binds the row views. onBindViewHolder then fills name, image,
 * price, count, spec text and a shipping strip from the bean at that position. orderId, showEms
 * and isJfOrder are fixed at construction and shared by every row, and dataBean is read live on
 * each bind and count.
 */
package com.lorvevan.m.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvevan.m.R;
import com.lorvevan.m.activity.EmsActivity;
import com.lorvevan.m.bean.order_bean.QueryOrderBean;
import com.lorvevan.m.utils.CommonViewUtil;
import com.lorvevan.m.utils.GlideUtil;
import com.lorvevan.m.utils.textView.ColorsTextUtil;

import java.util.List;

public class OrderGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<QueryOrderBean.DataBean.ResultBean> dataBean ;
    private Context mContext ;
    /**
     * When false, the ll_ems strip stays hidden for every row whatever its status.
     */
    boolean  showEms=false;
    String orderId;
    /**
     * Selects getGoodsIntegral pricing over the currency price for every row.
     */
    boolean isJfOrder;

    public OrderGoodsAdapter(Context context, List<QueryOrderBean.DataBean.ResultBean> dataBean,String orderId,boolean showEms,boolean isJfOrder){
        this.dataBean =dataBean ;
        this.mContext =context ;
        this.orderId=orderId;
        this.showEms=showEms;
        this.isJfOrder=isJfOrder;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_order_good,null);
        return  new ConfirmRv(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ConfirmRv viewHolder = (ConfirmRv) holder ;
        if (TextUtils.isEmpty(dataBean.get(position).getLable())){//一般商品
            viewHolder.tvConfirm.setText(dataBean.get(position).getGoods_name());
        }else{//组合商品
            // The tag is the label with one space on each side, the same text that starts
            // goodName. For example, label "X" and name "Y" give goodName " X  Y" and tag " X ".
            String goodName=" "+dataBean.get(position).getLable()+"  "+dataBean.get(position).getGoods_name();
            String tag=" "+dataBean.get(position).getLable()+" ";
            ColorsTextUtil.setTextCornerBg(mContext,viewHolder.tvConfirm,tag,goodName);
        }

        GlideUtil.loadUrlImage(R.mipmap.img_default,R.mipmap.img_default,dataBean.get(position).getGoodsMainImgurl(),viewHolder.imgConfrim,mContext);
        // For example, with isJfOrder true and an integral of 200 the text is "200积分"; otherwise
        // it is the R.string.yuan text followed by the deal price.
        viewHolder.tvConfirmPrice.setText(isJfOrder?dataBean.get(position).getGoodsIntegral()+"积分":mContext.getResources().getString(R.string.yuan)+
                dataBean.get(position).getGoods_deal_price());
        viewHolder.tvConfirmNumber.setText("X"+dataBean.get(position).getGoods_number());
        // The marker shows only for a positive company id; zero or negative hides it.
        viewHolder.imgYoudian.setVisibility(dataBean.get(position).getCompanyId()>0?View.VISIBLE:View.GONE);
        CommonViewUtil.isGuigeViewGoneOrShowMsg(viewHolder.tvGuige,dataBean.get(position).getSpecsName());

        // Visible only when showEms is set and the status is 3 or 4, the two cases that set texts
        // below; for any other status the strip is hidden, so texts left from a reused holder are
        // not seen.
        viewHolder.llEms.setVisibility(showEms&&(3==dataBean.get(position).getOrder_status()||4==dataBean.get(position).getOrder_status())?View.VISIBLE:View.GONE);
        if (3==dataBean.get(position).getOrder_status()){
            viewHolder.tvEms.setText("已发货");
            viewHolder.tvEms2.setText("商家已发货");
        }else if(4==dataBean.get(position).getOrder_status()){
            viewHolder.tvEms.setText("已签收");
            viewHolder.tvEms2.setText("买家已签收");
        }

        // Every row opens the same EmsActivity with the adapter-wide orderId, not a per-row value.
        viewHolder.llEms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, EmsActivity.class)
                        .putExtra("orderid",orderId));
            }
        });
    }

    /**
     * 拼接所有商品的goods_id，以逗号分隔
     */
    public String getNowCartIds(){
        // The comma is skipped on the last index, so ids 5, 7, 9 give "5,7,9" and one item gives
        // its id alone; with no items the loop never runs and the initial value is returned.
        String goodsId="";
        for (int i = 0; i <dataBean.size() ; i++) {
            if (i==dataBean.size()-1){
                goodsId=goodsId+dataBean.get(i).getGoods_id();
            }else{
                goodsId=goodsId+dataBean.get(i).getGoods_id()+",";
            }
        }
        return goodsId;
    }

    class ConfirmRv extends RecyclerView.ViewHolder {

        @BindView(R.id.img_confrim)
        ImageView imgConfrim;
        @BindView(R.id.tv_confirm)
        TextView tvConfirm;
        @BindView(R.id.tv_confirm_price)
        TextView tvConfirmPrice;
        @BindView(R.id.tv_confirm_number)
        TextView tvConfirmNumber;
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

        public ConfirmRv(View inflate) {
            super(inflate);
            // Fields are set once when the holder is created and stay valid while RecyclerView
            // reuses it for other positions.
            ButterKnife.bind(this, inflate);
        }
    }


    @Override
    public int getItemCount() {
        return dataBean.size();
    }
}
