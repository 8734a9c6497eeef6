/*
 * Lists cards either for browsing or for choosing cards to pay with, depending on isPay. In pay
 * mode, tapping a row adds or removes the card's number in a SelectCardsBean and updates its
 * summed balance. After each change, it posts the whole bean on the default EventBus as a
 * TYPE_SELECT_CARD event. The bean given by a caller is kept by reference, so the caller sees
 * every change. Without one, a new bean is created on the first tap. Row checkmarks are redrawn
 * from the bean's id list on each bind.
 */
package com.lorvevan.m.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.lorvevan.m.R;
import com.lorvevan.m.base.BaseAdapter;
import com.lorvevan.m.base.BaseViewHolder;
import com.lorvevan.m.bean.CardsBean;
import com.lorvevan.m.bean.SelectCardsBean;
import com.lorvevan.m.event.BaseEvent;
import com.lorvevan.m.listener.NoDoubleClickListener;
import com.lorvevan.m.utils.GlideUtil;
import com.lorvevan.m.utils.NumUtli;
import com.lorvevan.m.utils.SystemUtil;
import com.lorvevan.m.utils.ToastUtil;
import com.lorvevan.m.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CardUseAdapter extends BaseAdapter<CardsBean.Data.Card> {

    /**
     * When true, rows show a checkbox and root taps change the selection. When false, rows show
     * the detail button and root taps do nothing.
     */
    boolean isPay;
    /**
     * May be null until the first selection tap creates it.
     */
    SelectCardsBean selectCards;


    public CardUseAdapter(Context context, List<CardsBean.Data.Card> m, boolean isPay) {
        super(context, m);
        this.isPay = isPay;
        selectCards = null;
    }

    public CardUseAdapter(Context context, List<CardsBean.Data.Card> m, boolean isPay, SelectCardsBean selectCards) {
        super(context, m);
        this.isPay = isPay;
        this.selectCards = selectCards;
    }

    @Override
    public BaseViewHolder getNormalViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindDataToHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder mHolder = (ViewHolder) holder;
        CardsBean.Data.Card data = dataS.get(position);
        mHolder.imgDetail.setVisibility(isPay ? View.GONE : View.VISIBLE);
        mHolder.cbImg.setVisibility(isPay ? View.VISIBLE : View.GONE);
        mHolder.tvName.setText(data.getCardName());
        mHolder.tvDes.setText(data.getRemark());
        mHolder.tvMoney.setText("面值：" + data.getParValue());
        // The checkmark is derived from the bean, not from the row, so a recycled row shows the
        // right state for its new card.
        if (isPay && selectCards != null && selectCards.cardIds != null && selectCards.cardIds.contains(data.getCartNo())) {
            mHolder.cbImg.setImageResource(R.mipmap.gouwuche_lest_sel);
        } else {
            mHolder.cbImg.setImageResource(R.mipmap.gouwuche_lest_nor);
        }
        // Both parts are cleared first, so a recycled row never keeps the previous card's figures
        // when this balance is null or does not split into two parts.
        mHolder.tvMoneyAfter.setText("");
        mHolder.tvMoneyBefore.setText("");
        if (data.getBalance() != null) {
            // The formatted balance is split at the dot. For example, "12.50" shows "12" and "50".
            // If the text has no single dot, both views stay empty.
            String[] s = NumUtli.format(Double.valueOf(data.getBalance())).split("\\.");
            if (s.length == 2) {
                mHolder.tvMoneyAfter.setText(s[1]);
                mHolder.tvMoneyBefore.setText(s[0]);
            }
        }
        ViewGroup.LayoutParams imgLayoutParams = mHolder.imgBg.getLayoutParams();
        //按照比例设置宽高
        imgLayoutParams.height = (ScreenUtils.getAppScreenWidth() - SystemUtil.dp2px(16)) / 2;
        mHolder.imgBg.setLayoutParams(imgLayoutParams);
        GlideUtil.loadUrlImageNoAddType(R.mipmap.card_use, 0, data.getFrontImg(), mHolder.imgBg, mContext);
        mHolder.tvTime.setText(data.getCreateTime() + " - " + data.getExpiryDate());
        // The listener comes from BaseAdapter and gets the card with the position captured when
        // the row was bound.
        mHolder.imgDetail.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onClick() {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(data, position);
                }
            }
        });
        mHolder.flRoot.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onClick() {
                // Root taps change the selection only in pay mode.
                if (!isPay) {
                    return;
                }
                if (selectCards == null) {
                    selectCards = new SelectCardsBean();
                }
                if (selectCards.cardIds == null) {
                    selectCards.cardIds = new ArrayList<>();
                }
                // If the card is already chosen, it is removed and its balance subtracted, with a
                // null balance counting as 0. A non-numeric balance makes parseDouble throw.
                if (selectCards.cardIds.contains(data.getCartNo())) {
                    selectCards.cardIds.remove(data.getCartNo());
                    selectCards.sumMoney -= data.getBalance() == null ? 0 : Double.parseDouble(data.getBalance());
                    mHolder.cbImg.setImageResource(R.mipmap.gouwuche_lest_nor);
                } else {
                    // Both limits are checked before adding, so the last card may push the sum
                    // past orderMoney. For example, with orderMoney 100 and a sum of 80, a card of
                    // 50 is added, the sum becomes 130, and the next add is refused.
                    if (selectCards.sumMoney>=selectCards.orderMoney){
                        ToastUtil.showCenterToast("已经达到最大付款金额");
                        return;
                    }
                    // At most ten cards can be selected, so the check refuses an add once the list
                    // holds ten.
                    if (selectCards.cardIds.size()>=10){
                        ToastUtil.showCenterToast("最多只能选择十张券");
                        return;
                    }
                    selectCards.cardIds.add(data.getCartNo());
                    selectCards.sumMoney += data.getBalance() == null ? 0 : Double.parseDouble(data.getBalance());
                    mHolder.cbImg.setImageResource(R.mipmap.gouwuche_lest_sel);
                }
                // The event is posted after every add or removal, but not when a limit refuses an
                // add, because those branches return first.
                EventBus.getDefault().post(new BaseEvent(BaseEvent.TYPE_SELECT_CARD, selectCards));
            }
        });
    }


    @Override
    public int getNormalViewId() {
        return R.layout.item_use_card;
    }

    class ViewHolder extends BaseViewHolder {

        @BindView(R.id.fl_root)
        FrameLayout flRoot;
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
        @BindView(R.id.cb)
        ImageView cbImg;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
