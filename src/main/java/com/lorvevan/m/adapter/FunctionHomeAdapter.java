/*
 * Shows a list of function entries as tiles, each with a name and an image loaded through
 * GlideUtil, and reports taps to one optional listener. The list passed to the constructor is kept
 * by reference, so the item count and bound content follow whatever that list holds when the view
 * refreshes. The listener can be set at any time because it is read on each click rather than at
 * bind time.
 */
package com.lorvevan.m.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvevan.m.R;
import com.lorvevan.m.base.BaseRlvAdapter;
import com.lorvevan.m.bean.HomeBean;
import com.lorvevan.m.utils.GlideUtil;

import java.util.List;

public class FunctionHomeAdapter extends BaseRlvAdapter {
    private List<HomeBean.DataBean.FunctionBean> dataBeans;
    private OnClickListener mClickListener;
    private Context context;

    public FunctionHomeAdapter(List<HomeBean.DataBean.FunctionBean> beans, Context context) {
        this.dataBeans = beans;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with no parent drops the root's XML layout attributes, since they are only
        // applied when a parent is given.
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_function, null);
        FunctionViewHolder holder = new FunctionViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        FunctionViewHolder functionHolder = (FunctionViewHolder) holder;
        functionHolder.homeFunctionTv.setText(dataBeans.get(position).getPartyName());
        GlideUtil.loadUrlImage(R.mipmap.img_default, R.mipmap.img_default, dataBeans.get(position).getPartyImgUrl(), functionHolder.homeFunctionImg, GlideUtil.TYPE_NO_DO, context);
        functionHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured at bind time, so the listener gets the whole list plus
                // the index this holder was last bound with.
                if (mClickListener != null) {
                    mClickListener.setOnClickListener(dataBeans, position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Throws if the list given to the constructor was null.
        return dataBeans.size();
    }


    static class FunctionViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.home_function_img)
        ImageView homeFunctionImg;
        @BindView(R.id.home_function_tv)
        TextView homeFunctionTv;

        FunctionViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnClickListener {
        void setOnClickListener(List<HomeBean.DataBean.FunctionBean> beans, int position);
    }

    public void setOnClickListener(OnClickListener clickListener) {
        this.mClickListener = clickListener;
    }
}
