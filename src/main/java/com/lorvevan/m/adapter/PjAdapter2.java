/*
 * Lists review entries, one PjListBean.Data per row, with author, date, text, images and score.
 * Each row also gets a tv_jb menu and a tap that opens PjDetailActivity. The listeners cast
 * mContext to Activity and BaseActivity, so the adapter must be created with such an activity as
 * its context. bindDataToHolder rebuilds the nested image adapter and every listener on each bind.
 */
package com.lorvevan.m.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.shehuan.niv.NiceImageView;
import com.lorvevan.m.R;
import com.lorvevan.m.activity.order.PjDetailActivity;
import com.lorvevan.m.base.BaseActivity;
import com.lorvevan.m.base.BaseAdapter;
import com.lorvevan.m.base.BaseViewHolder;
import com.lorvevan.m.bean.PjListBean;
import com.lorvevan.m.utils.DateUtil;
import com.lorvevan.m.utils.DialogUtil;
import com.lorvevan.m.utils.GlideUtil;
import com.lorvevan.m.utils.ToastUtil;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class PjAdapter2 extends BaseAdapter<PjListBean.Data> {
    public PjAdapter2(Context context, List<PjListBean.Data> dataS) {
        super(context, dataS);
    }

    @Override
    public int getNormalViewId() {
        return R.layout.item_pj_detail;
    }

    @Override
    public BaseViewHolder getNormalViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindDataToHolder(RecyclerView.ViewHolder hol, int position) {
        final ViewHolder holder = (ViewHolder) hol;
        PjListBean.Data pj = dataS.get(position);
        // An empty or null user name shows "匿名" instead.
        holder.tvName.setText(TextUtils.isEmpty(pj.getUserName())?"匿名":pj.getUserName());
        // getTime is used as epoch milliseconds for Date and formatted as year-month-day.
        holder.tvTime.setText(DateUtil.parseDateToStr(new Date(pj.getTime()),"yyyy-MM-dd",""));
        holder.tvContent.setText(pj.getContent());
        GlideUtil.loadUrlImage(R.mipmap.head_default, R.mipmap.head_default,
                pj.getHeadportrait(), holder.img, GlideUtil.TYPE_L, mContext);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        // W2HImageAdapter receives the entry's image list directly at construction.
        W2HImageAdapter newImageAdapter = new W2HImageAdapter( mContext,pj.getImages());
        holder.rvImgs.setLayoutManager(gridLayoutManager);
        holder.rvImgs.setAdapter(newImageAdapter);
        holder.star.setRating(pj.getGoodsScore());

        // Choosing any entry sends nothing from here: it shows loading, waits one second on a
        // Timer, then hides loading and shows a success toast on the UI thread.
        String[] titles = new String[]{"色情低俗信息", "违禁品信息", "政治敏感信息", "广告信息","涉嫌辱骂及个人信息","涉未成年人不良信息"};
        holder.tv_jb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.showBottomListPop((Activity) mContext, Arrays.asList(titles), new BaseAdapter.OnItemClickListener<String>() {
                    @Override
                    public void onItemClick(String data, int position) {
                        ((BaseActivity)mContext).showLoading();
                        final Timer timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                // Cancelling inside run ends the Timer's thread after this single
                                // task.
                                timer.cancel();
                                ((BaseActivity)mContext).hideLoading();
                                ((BaseActivity)mContext).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtil.showCenterToast("举报成功");
                                    }
                                });
                            }
                        },1000);
                    }
                });
            }
        });

        // Opens PjDetailActivity with the entry's evaluation id under the extra key "id".
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivity)mContext).startActivity(new Intent(mContext, PjDetailActivity.class)
                .putExtra("id",pj.getEvaluationId()));
            }
        });

        // Touches on the image grid go to the row's own onTouchEvent, so tapping among the images
        // still reaches the row's click listener and opens the detail screen.
        holder.rvImgs.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return holder.itemView.onTouchEvent(event);
            }
        });
    }


    /**
     * Fields follow the BindView ids, which the item_pj_detail layout must contain.
     */
    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.img)
        NiceImageView img;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.rv_imgs)
        RecyclerView rvImgs;
        @BindView(R.id.tv_jb)
        TextView tv_jb;
        @BindView(R.id.star)
        RatingBar star;
        public ViewHolder(View view) {
            super(view);
        }
    }
}
