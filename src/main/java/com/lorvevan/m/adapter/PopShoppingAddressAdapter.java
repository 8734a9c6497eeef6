/*
 * Lists shipping addresses in a pop-up. The address whose id equals checkId shows imgPopFormit,
 * and the rest show imgDingwei. Tapping a row makes it the checked address, redraws the list and
 * calls the onItemClick hook. It then stores the area path, the full address text and the address
 * id through SpUtil, and posts two EventBus events carrying the area path and the address text.
 * addData appends more addresses to the same list.
 */
package com.lorvevan.m.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvevan.m.R;
import com.lorvevan.m.bean.address_me.CheckShipAddressBean;
import com.lorvevan.m.event.BaseEvent;
import com.lorvevan.m.utils.SpUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PopShoppingAddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<CheckShipAddressBean.DataBean> checkList;
    private Context mContext;
    /**
     * Starts empty, so no row is checked until setCheckId is called or a row is tapped.
     */
    String checkId = "";

    public PopShoppingAddressAdapter(List<CheckShipAddressBean.DataBean> checkList, Context mContext) {
        this.checkList = checkList;

        this.mContext = mContext;
    }

    public void setCheckId(String checkId) {
        this.checkId = checkId;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_formit_rv, null);


        return new PopShoppingAddress(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PopShoppingAddress address = (PopShoppingAddress) holder;
        final CheckShipAddressBean.DataBean dataBean = checkList.get(position);
        // equals is called on the item's address id, so each address id must be non-null. A null
        // checkId simply matches nothing.
        if (dataBean.getAddressId().equals(checkId)) {
            address.imgPopFormit.setVisibility(View.VISIBLE);
            address.imgDingwei.setVisibility(View.GONE);
        } else {
            address.imgPopFormit.setVisibility(View.GONE);
            address.imgDingwei.setVisibility(View.VISIBLE);
        }
        // The area path name and the street address are joined with no separator. The same text is
        // later stored and posted when the row is tapped.
        address.tvShoppingDingwei.setText(dataBean.getAreaPathName() + dataBean.getUserAddress());

        //设置点击事件
        address.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // checkId is updated before the redraw, so the refreshed list already marks the
                // tapped row as checked.
                setCheckId(dataBean.getAddressId());
                //刷新
                notifyDataSetChanged();
                // The hook is empty here. A subclass or anonymous instance can override it to
                // react to the chosen area.
                onItemClick(dataBean.getAreaIdPath(), dataBean.getAreaPathName());


                SpUtil.setParam("areaidpath", dataBean.getAreaIdPath());
                SpUtil.setParam("address_detail", dataBean.getAreaPathName() + dataBean.getUserAddress());
                SpUtil.setParam("addressid", dataBean.getAddressId());


                // Two separate events are posted: one carries the area id path with the shop-list
                // refresh type, the other carries the full address text with the web address type.
                EventBus.getDefault().post(new BaseEvent(BaseEvent.TYPE_REFRESH_SHOP_LIST, dataBean.getAreaIdPath()));
                EventBus.getDefault().post(new BaseEvent(BaseEvent.TYPE_WEB_ADDRESS, dataBean.getAreaPathName() +dataBean.getUserAddress()));

            }
        });
    }

    public void onItemClick(String areaIdPath, String areaPathName) {

    }

    public String getCheckId(String id) {


        return id;
    }

    @Override
    public int getItemCount() {
        return checkList.size();
    }

    class PopShoppingAddress extends RecyclerView.ViewHolder {
        @BindView(R.id.img_pop_formit)
        ImageView imgPopFormit;
        @BindView(R.id.img_dingwei)
        ImageView imgDingwei;
        @BindView(R.id.tv_shopping_dingwei)
        TextView tvShoppingDingwei;
        @BindView(R.id.ll)
        LinearLayout ll;

        public PopShoppingAddress(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * This appends to the same list given to the constructor, so that list must accept additions.
     * The whole list is redrawn, not just the new range.
     */
    public void addData(List<CheckShipAddressBean.DataBean> list) {
        checkList.addAll(list);
        notifyDataSetChanged();
    }


}
