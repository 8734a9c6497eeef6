/*
 * Lists special entries as rows. Each row has a banner image whose height is derived from the
 * screen width, and a four-column grid of that entry's goods that overlaps the banner's lower
 * part. onCreateViewHolder creates only ItemSpecialRv holders. ItemSpecialRv3 and ItemSpecialRv4
 * declare the same three fields but are not created here. A tap on the row, or a touch passed
 * through from the goods grid, opens the entry through RouterUtil. The list is stored by
 * reference, so it must not be null, and the caller's changes to it appear here directly.
 */
package com.lorvevan.m.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;
import com.shehuan.niv.NiceImageView;
import com.lorvevan.m.R;
import com.lorvevan.m.bean.HomeBean;
import com.lorvevan.m.utils.GlideUtil;
import com.lorvevan.m.utils.RouterUtil;
import com.lorvevan.m.utils.SystemUtil;

import java.util.List;

public class SpecialHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<HomeBean.DataBean.SpecialBeanX> dataBeans;
    private Context mContext;

    public SpecialHomeAdapter(List<HomeBean.DataBean.SpecialBeanX> dataBeans, Context mContext) {
        this.dataBeans = dataBeans;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_special_rv, null);
        return new ItemSpecialRv(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {
        final ItemSpecialRv itemSpecialRv = (ItemSpecialRv) viewHolder;
        // Banner height is (screen width minus 16dp in px) / 2.76, truncated. For example, on a
        // 1080 px wide screen where 16dp is 48 px, this gives 1032 / 2.76 ≈ 373.9, so 373 px.
        ViewGroup.LayoutParams layoutParams = itemSpecialRv.mItem_home_special_rv_img.getLayoutParams();
        layoutParams.height = (int) ((ScreenUtils.getScreenWidth() - SystemUtil.dp2px(16)) / 2.76);
        itemSpecialRv.mItem_home_special_rv_img.setLayoutParams(layoutParams);
        // The grid's top margin is the banner height minus 30dp, so the grid starts 30dp above the
        // banner's bottom edge. With the numbers above and 30dp = 90 px, the margin is 373 − 90 =
        // 283 px. This cast requires the grid's layout params to support margins.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) itemSpecialRv.mItem_home_special_rv_rv.getLayoutParams();
        params.setMargins(0, (int) ((ScreenUtils.getScreenWidth() - SystemUtil.dp2px(16)) / 2.76) - SystemUtil.dp2px(30), 0, 0);
        itemSpecialRv.mItem_home_special_rv_rv.setLayoutParams(params);
        GlideUtil.loadUrlRoundImg(8, R.mipmap.img_default, R.mipmap.img_default, dataBeans.get(i).getPartyImgUrl(), itemSpecialRv.mItem_home_special_rv_img, GlideUtil.TYPE_B, mContext);
        // A null or empty goods list hides the grid. Otherwise a new layout manager and adapter
        // are attached on every bind, so a reused holder always shows this entry's goods.
        if (dataBeans.get(i).getGoods() == null || dataBeans.get(i).getGoods().size() <= 0) {
            itemSpecialRv.mItem_home_special_rv_rv.setVisibility(View.GONE);
        } else {
            itemSpecialRv.mItem_home_special_rv_rv.setVisibility(View.VISIBLE);
            itemSpecialRv.mItem_home_special_rv_rv.setLayoutManager(new GridLayoutManager(mContext, 4));
            itemSpecialRv.mItem_home_special_rv_rv.setAdapter(new SpecialHomeAdapterRv(dataBeans.get(i).getGoods(), mContext));
            // Touches on the grid are passed to the root's onTouchEvent, and its result is
            // returned as handled. This lets a tap on the goods trigger the root's click listener
            // below.
            itemSpecialRv.mItem_home_special_rv_rv.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return itemSpecialRv.rlRoot.onTouchEvent(event);
                }
            });
        }
        itemSpecialRv.rlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is read at click time using the captured index i.
                RouterUtil.managerSpecUrl(mContext,dataBeans.get(i));
            }
        });
    }

    @Override
    public int getItemCount() {
        // Calls size() directly, so a null list fails here.
        return dataBeans.size();
    }


    /**
     * The only holder type this adapter creates. Its fields are filled by ButterKnife.bind,
     * through its generated binding.
     */
    static class ItemSpecialRv extends RecyclerView.ViewHolder {

        @BindView(R.id.item_home_special_rv_img)
        NiceImageView mItem_home_special_rv_img;
        @BindView(R.id.item_home_special_rv_rv)
        RecyclerView mItem_home_special_rv_rv;
        @BindView(R.id.ll_root)
        RelativeLayout rlRoot;

        ItemSpecialRv(@NonNull View itemView) {
            super(itemView);
            // ButterKnife.bind on the next line assigns rlRoot again from the same id, together
            // with the other two fields.
            rlRoot = itemView.findViewById(R.id.ll_root);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Has the same three views and the same binding steps as ItemSpecialRv, with its own generated
     * binding class.
     */
    static class ItemSpecialRv3 extends RecyclerView.ViewHolder {

        @BindView(R.id.item_home_special_rv_img)
        NiceImageView mItem_home_special_rv_img;
        @BindView(R.id.item_home_special_rv_rv)
        RecyclerView mItem_home_special_rv_rv;
        @BindView(R.id.ll_root)
        RelativeLayout rlRoot;

        ItemSpecialRv3(@NonNull View itemView) {
            super(itemView);
            rlRoot = itemView.findViewById(R.id.ll_root);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Also mirrors ItemSpecialRv field for field, and is bound by its own generated binding class.
     */
    static class ItemSpecialRv4 extends RecyclerView.ViewHolder {

        @BindView(R.id.item_home_special_rv_img)
        NiceImageView mItem_home_special_rv_img;
        @BindView(R.id.item_home_special_rv_rv)
        RecyclerView mItem_home_special_rv_rv;
        @BindView(R.id.ll_root)
        RelativeLayout rlRoot;

        ItemSpecialRv4(@NonNull View itemView) {
            super(itemView);
            rlRoot = itemView.findViewById(R.id.ll_root);
            ButterKnife.bind(this, itemView);
        }
    }
}
