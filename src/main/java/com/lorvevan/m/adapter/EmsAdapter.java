/*
 * Lists shipments, one row per EmsBean.DataBean. Each row shows the carrier name with the tracking
 * number, a horizontal strip of goods images through EmsImgAdapter, and the tracking events
 * through a nested EmsBottomAdapter. When a bean's notShowAll flag is set, the nested list shows
 * getNotAllList and the llAll row is visible. Tapping llAll clears the flag and opens EmsActivity
 * with the bean as the "data" extra. The copy view puts the tracking number on the clipboard.
 */
package com.lorvevan.m.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvevan.m.R;
import com.lorvevan.m.activity.EmsActivity;
import com.lorvevan.m.bean.EmsBean;
import com.lorvevan.m.utils.SystemUtil;

import java.util.List;

public class EmsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * The backing list is kept as passed; getItemCount calls size on it, so it must not be null.
     */
    private List<EmsBean.DataBean> dataList;


    public EmsAdapter(Context mContext, List<EmsBean.DataBean> dataList) {
        this.dataList = dataList;
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_ems, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final EmsBean.DataBean bean = dataList.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        // The carrier name and tracking number are joined with no separator between them.
        viewHolder.tvOrder.setText(bean.getLogisticsName() + bean.getExpresNno());
        viewHolder.llAll.setVisibility(bean.isNotShowAll() ? View.VISIBLE : View.GONE);
        List<String> goodsImgs = bean.getGoodsImg();
        // A null or empty image list sets the adapter to null, so a recycled row drops the
        // previous shipment's images.
        if (goodsImgs != null && goodsImgs.size() > 0) {
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            EmsImgAdapter adapter = new EmsImgAdapter(mContext, goodsImgs);
            viewHolder.rvImgs.setLayoutManager(manager);
            viewHolder.rvImgs.setAdapter(adapter);
        } else {
            viewHolder.rvImgs.setAdapter(null);
        }
        List<EmsBean.DataBean.ListData> logistics = bean.getLogistics();
        if (logistics != null && logistics.size() > 0) {
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            EmsBottomAdapter adapter = new EmsBottomAdapter(mContext,
                    bean.isNotShowAll() ? bean.getNotAllList() : logistics);
            viewHolder.rv.setLayoutManager(manager);
            viewHolder.rv.setAdapter(adapter);
        } else {
            // As with the images, a row without events clears the adapter so that stale events are
            // not shown.
            viewHolder.rv.setAdapter(null);
        }

        // The listener is replaced on every bind and captures this row's bean, so it copies the
        // number currently on screen.
        viewHolder.tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SystemUtil.copyToClipBoard(mContext, bean.getExpresNno());
            }
        });

        viewHolder.llAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is cleared on the bean before it goes into the Intent, so the extra
                // carries notShowAll false. The row on screen keeps its old look until it is bound
                // again.
                bean.setNotShowAll(false);
                mContext.startActivity(new Intent(mContext, EmsActivity.class).putExtra("data", bean));
            }
        });

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_order)
        TextView tvOrder;
        @BindView(R.id.tv_copy)
        TextView tvCopy;
        @BindView(R.id.rv_imgs)
        RecyclerView rvImgs;
        @BindView(R.id.rv)
        RecyclerView rv;
        @BindView(R.id.ll_all)
        LinearLayout llAll;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
