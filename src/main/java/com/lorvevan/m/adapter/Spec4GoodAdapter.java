/*
 * Shows special entries as rows, each with its name and the prices and images of its first two
 * goods, and opens an entry when its row is tapped. Only row 0 shows a countdown to the entry's
 * end time in hours, minutes and seconds; every other row shows a plain title instead. doTimer
 * starts a repeating one-second Timer that posts notifyItemChanged(0) on the UI thread, so row 0
 * re-binds and recomputes its countdown each second. Binding row 0 after the end time has passed
 * cancels that timer. The adapter's context must be an Activity for the timer's posting to work.
 */
package com.lorvevan.m.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorvevan.m.R;
import com.lorvevan.m.base.BaseAdapter;
import com.lorvevan.m.base.BaseViewHolder;
import com.lorvevan.m.bean.HomeBean;
import com.lorvevan.m.utils.DateUtil;
import com.lorvevan.m.utils.GlideUtil;
import com.lorvevan.m.utils.RouterUtil;
import com.lorvevan.m.utils.TextStringUtil;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class Spec4GoodAdapter extends BaseAdapter<HomeBean.DataBean.SpecialBeanX> {

    /**
     * mContext and dataS, which the bind code reads, come from this base constructor.
     */
    public Spec4GoodAdapter(Context mContext, List<HomeBean.DataBean.SpecialBeanX> datas) {
        super(mContext, datas);
    }

    @Override
    public BaseViewHolder getNormalViewHolder(View view) {
        return new Spec4GoodAdapter.ViewHolder(view);
    }

    @Override
    protected void bindDataToHolder(RecyclerView.ViewHolder holder, final int position) {
        final Spec4GoodAdapter.ViewHolder norHolder = (Spec4GoodAdapter.ViewHolder) holder;
       final HomeBean.DataBean.SpecialBeanX specialBeanX = dataS.get(position);

        // Both title views get the same text, and the position check below decides which one is
        // visible.
        norHolder.tvTimeTitle.setText(specialBeanX.getPartyName());
        norHolder.tvTitle1.setText(specialBeanX.getPartyName());
        if (position == 0) {
            norHolder.tvTimeTitle.setVisibility(View.VISIBLE);
            norHolder.llTime.setVisibility(View.VISIBLE);
            norHolder.tvTitle1.setVisibility(View.GONE);

            // Remaining time in milliseconds; for example, an end time 5,000 ms after now gives
            // miao 5000, and 5 seconds is passed on to the formatter.
            long now = System.currentTimeMillis();
            long miao = specialBeanX.getPartyEndTime() - now;
            // Once the end time is reached or passed, the remaining time is clamped to zero and
            // the refresh timer, if one exists, is cancelled so row 0 stops re-binding every
            // second.
            if (miao <= 0) {
                miao = 0;
                if (timer != null) {
                    timer.cancel();
                }
            }
            String[] strings;
            // After the clamp, miao is either positive or exactly zero, so the fixed "00" display
            // covers every ended entry.
            if (miao > 0) {
                strings = DateUtil.formatLongToArray(miao / 1000);
            } else {
                strings = new String[]{"00", "00", "00"};
            }
            // Array entries 0, 1 and 2 fill tvH, tvM and tvS in that order.
            norHolder.tvH.setText(strings[0]);
            norHolder.tvM.setText(strings[1]);
            norHolder.tvS.setText(strings[2]);
        } else {
            // Holders are reused across positions, so rows other than 0 must hide the countdown
            // views and show the plain title explicitly.
            norHolder .tvTitle1.setVisibility(View.VISIBLE);
            norHolder.tvTimeTitle.setVisibility(View.GONE);
            norHolder.llTime.setVisibility(View.GONE);
        }
        // Prices and images are set only when there are at least two goods; with fewer, these four
        // views are not touched by this binding.
        if (specialBeanX.getGoods() != null && specialBeanX.getGoods().size() >= 2) {
            norHolder.tvPrice1.setText(TextStringUtil.getMoneyStr(specialBeanX.getGoods().get(0).getGoodsPrice()));
            norHolder.tvPrice2.setText(TextStringUtil.getMoneyStr(specialBeanX.getGoods().get(1).getGoodsPrice()));
            GlideUtil.loadUrlRoundImg(8, R.mipmap.img_default, R.mipmap.img_default, specialBeanX.getGoods().get(0).getGoodsMainImgurl(), norHolder.imgGood1, GlideUtil.TYPE_B, mContext);
            GlideUtil.loadUrlRoundImg(8, R.mipmap.img_default, R.mipmap.img_default, specialBeanX.getGoods().get(1).getGoodsMainImgurl(), norHolder.imgGood2, GlideUtil.TYPE_B, mContext);

        }
        // The listener reads dataS when the row is clicked, using the captured position, so it
        // opens whatever entry the list holds at that index at click time.
        norHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterUtil.managerSpecUrl(mContext, dataS.get(position));
            }
        });

    }


    @Override
    public int getNormalViewId() {
        return R.layout.item_home_4special_item;
    }

    /**
     * Null until doTimer runs. doTimer replaces it, and bindDataToHolder cancels it once the
     * countdown at row 0 ends.
     */
    Timer timer;

    /**
     * The first tick comes after one second, then one every second. The tick runs on the Timer's
     * own thread, so it moves to the UI thread before notifying the adapter.
     */
    void doTimer() {
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only position 0 is refreshed, because only that row shows the countdown.
                        notifyItemChanged(0);
                    }
                });
            }
        }, 1000, 1000);
    }


    /**
     * Holds the views of one row. The generated binding fills each annotated field by id, so every
     * id must exist in the row layout.
     */
    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_title1)
        TextView tvTitle1;
        @BindView(R.id.tv_title_time)
        TextView tvTimeTitle;
        @BindView(R.id.ll_time)
        LinearLayout llTime;
        @BindView(R.id.tv_h)
        TextView tvH;
        @BindView(R.id.tv_m)
        TextView tvM;
        @BindView(R.id.tv_s)
        TextView tvS;
        @BindView(R.id.tv_price1)
        TextView tvPrice1;
        @BindView(R.id.tv_price2)
        TextView tvPrice2;
        @BindView(R.id.img_good1)
        ImageView imgGood1;
        @BindView(R.id.img_good2)
        ImageView imgGood2;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
