/*
 * Shows a list of cards, one row per YouXian entry from the inherited dataS list, with its name,
 * remaining uses, validity range, status badge and front image. The usable flag passed to the
 * constructor decides two things: whether the bg overlay is shown, and whether tapping a row opens
 * YXGoodsActivity with the card number. The detail icon instead forwards the entry and its
 * position to the inherited item click listener. Rows use the item_use_yxc layout and are wrapped
 * by getNormalViewHolder.
 */
package com.lorvevan.m.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.lorvevan.m.R;
import com.lorvevan.m.activity.YXGoodsActivity;
import com.lorvevan.m.base.BaseAdapter;
import com.lorvevan.m.base.BaseViewHolder;
import com.lorvevan.m.bean.YouXianCardBean;
import com.lorvevan.m.listener.NoDoubleClickListener;
import com.lorvevan.m.utils.GlideUtil;
import com.lorvevan.m.utils.SystemUtil;

/**
 * 优享卡adapter
 */
public class YouXianCardAdapter extends BaseAdapter<YouXianCardBean.Data.YouXian> {
    /**
     * Set only by the constructor. When true, bg is hidden and row taps open the goods screen;
     * when false, bg is shown and row taps do nothing.
     */
    boolean use = true;


    public YouXianCardAdapter(Context context, boolean usable) {
        super(context);
        use = usable;
    }


    @Override
    public BaseViewHolder getNormalViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindDataToHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        final YouXianCardBean.Data.YouXian data = dataS.get(position);
        holder.tvName.setText(data.getCard_name());
        holder.tvMoney.setText("剩余：" + data.getEnableNums() + " 次");
        // A status of 1 or lower hides the badge. Status 3 shows card_over, and any other status
        // above 1 shows card_overdue; for example, status 2 gives card_overdue.
        holder.imgStutus.setVisibility(data.getStatus() > 1 ? View.VISIBLE : View.GONE);
        holder.imgStutus.setImageResource(data.getStatus() == 3 ? R.mipmap.card_over : R.mipmap.card_overdue);
        ViewGroup.LayoutParams layoutParams = holder.imgBg.getLayoutParams();
        // The height is half of the screen width minus 16dp. For example, if the width is 1080px
        // and 16dp converts to 48px, the height is (1080 - 48) / 2 = 516px.
        layoutParams.height = (ScreenUtils.getAppScreenWidth() - SystemUtil.dp2px(16)) / 2;
        holder.imgBg.setLayoutParams(layoutParams);
        GlideUtil.loadUrlImageNoAddType(R.mipmap.card_use, 0, data.getFrontImg(), holder.imgBg, mContext);
        holder.bg.setVisibility(use ? View.GONE : View.VISIBLE);
        holder.tvTime.setText(data.getActiviteDate() + " - " + data.getExpiryDate());
        // Both listeners are set again on every bind, so a recycled holder reports the data and
        // position captured in this call.
        holder.imgDetail.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onClick() {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(data, position);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lists built as unusable ignore row taps entirely.
                if (!use) return;
                mContext.startActivity(new Intent(mContext, YXGoodsActivity.class)
                        .putExtra("cardNo", data.getCard_no())
                );

            }
        });

    }

    /**
     * The view fields are filled by YouXianCardAdapter$ViewHolder_ViewBinding; this constructor
     * does not bind them itself.
     */
    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.img_detail)
        ImageView imgDetail;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.img_bg)
        ImageView imgBg;
        @BindView(R.id.img_status)
        ImageView imgStutus;
        @BindView(R.id.bg)
        View bg;

        public ViewHolder(View itemView) {
            super(itemView);

        }

    }


    @Override
    public int getNormalViewId() {
        // Inflated for every row, so it must hold each id that the binding class looks up.
        return R.layout.item_use_yxc;
    }
}
