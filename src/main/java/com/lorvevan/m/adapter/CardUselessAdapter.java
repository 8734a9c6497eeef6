/*
 * Shows a list of cards that can no longer be used, one row per CardsBean.Data.Card. For each row,
 * bindDataToHolder fills the bound views from the card and splits the formatted balance into whole
 * and fractional parts. It also sizes the background image from the screen width and wires the
 * detail icon to the shared item click listener. The isPay flag is fixed at construction and
 * decides whether that icon shows.
 */
package com.lorvevan.m.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.lorvevan.m.R;
import com.lorvevan.m.base.BaseAdapter;
import com.lorvevan.m.base.BaseViewHolder;
import com.lorvevan.m.bean.CardsBean;
import com.lorvevan.m.listener.NoDoubleClickListener;
import com.lorvevan.m.utils.NumUtli;
import com.lorvevan.m.utils.SystemUtil;
import com.lorvevan.m.widget.CircleImageView;

import java.util.List;

/**
 * 失效卡adapter
 */

public class CardUselessAdapter extends BaseAdapter<CardsBean.Data.Card> {

    /**
     * When true, the detail icon is GONE, and a GONE view receives no taps, so the item click
     * callback below cannot fire.
     */
    boolean isPay;
    public CardUselessAdapter(Context context, List<CardsBean.Data.Card> dataS, boolean isPay) {
        super(context, dataS);
        this.isPay = isPay;
    }

    @Override
    public BaseViewHolder getNormalViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindDataToHolder(RecyclerView.ViewHolder holder, int p) {
        ViewHolder viewHolder = (ViewHolder) holder;
        CardsBean.Data.Card datasBean = dataS.get(p);
        if (isPay)
            viewHolder.imgDetail.setVisibility(View.GONE);
        else viewHolder.imgDetail.setVisibility(View.VISIBLE);
        viewHolder.tvName.setText(datasBean.getCardName());
        viewHolder.tvDes.setText(datasBean.getRemark());
        viewHolder.tvMoney.setText("面值：" + datasBean.getParValue());
        // A status of exactly "3" picks card_over. Any other value, null included, picks
        // card_overdue.
        viewHolder.imgStutus.setImageResource("3".equals(datasBean.getStatus())?R.mipmap.card_over:R.mipmap.card_overdue);
        // Reset first because holders are reused. Without this, a card with no balance, or no dot
        // in its formatted balance, would show the previous card's digits.
        viewHolder.tvMoneyAfter.setText("");
        viewHolder.tvMoneyBefore.setText("");
        if (datasBean.getBalance() != null) {
            // Double.valueOf throws NumberFormatException for text it cannot parse. If format
            // returns "12.50", the split gives "12" for before and "50" for after; a result with
            // no dot leaves both empty.
            String balances = NumUtli.format(Double.valueOf(datasBean.getBalance()));
            String[] balance = balances.split("\\.");
            if (balance.length == 2) {
                viewHolder.tvMoneyAfter.setText(balance[1]);
                viewHolder.tvMoneyBefore.setText(balance[0]);
            }
        }
        ViewGroup.LayoutParams layoutParams = viewHolder.imgBg.getLayoutParams();
        // Half of the screen width minus 16dp. For example, on a 1080px screen where dp2px(16)
        // returns 48, this gives (1080 - 48) / 2 = 516px.
        layoutParams.height = (ScreenUtils.getAppScreenWidth() - SystemUtil.dp2px(16))/2;
        viewHolder.imgBg.setLayoutParams(layoutParams);
        viewHolder.tvTime.setText(datasBean.getCreateTime() + " - " + datasBean.getExpiryDate());
        // Captures this card and the bind-time position p. A new listener replaces the old one on
        // every bind.
        viewHolder.imgDetail.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onClick() {
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onItemClick(datasBean, p);
            }
        });
    }

    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.img_logo)
        CircleImageView imgLogo;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.img_detail)
        ImageView imgDetail;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_money_before)
        TextView tvMoneyBefore;
        @BindView(R.id.tv_money_after)
        TextView tvMoneyAfter;
        @BindView(R.id.tv_des)
        TextView tvDes;
        @BindView(R.id.img_bg)
        ImageView imgBg;
        @BindView(R.id.img_status)
        ImageView imgStutus;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public int getNormalViewId() {
        return R.layout.item_useless_card;
    }
}
