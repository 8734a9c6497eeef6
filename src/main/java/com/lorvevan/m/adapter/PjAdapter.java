/*
 * Renders one editable review row per order item and collects the entries into a request map.
 * bindDataToHolder copies the bean's stored text, rating, anonymity flag and picked images into
 * the row. It installs listeners that write each change back into that same bean, so the beans,
 * not the views, keep the user's input across scrolling. getParams later reads those bean fields,
 * and image taps go out through OnImageItemClick, set with setOnImageItemClick.
 */
package com.lorvevan.m.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorvevan.m.R;
import com.lorvevan.m.base.BaseAdapter;
import com.lorvevan.m.base.BaseRlvAdapter;
import com.lorvevan.m.base.BaseViewHolder;
import com.lorvevan.m.bean.ImageItemBean;
import com.lorvevan.m.bean.order_bean.QueryOrderBean;
import com.lorvevan.m.utils.GlideUtil;
import com.lorvevan.m.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class PjAdapter extends BaseAdapter<QueryOrderBean.DataBean.ResultBean> {
    /**
     * Caption per whole-star rating, indexed by the rating value: index 0 pairs with an unrated
     * item and 1 to 5 with the star counts.
     */
    String [] des=new String[]{"","非常差","差","一般","好","非常好"};
    public PjAdapter(Context context, List<QueryOrderBean.DataBean.ResultBean> dataS) {
        super(context, dataS);
    }

    @Override
    public int getNormalViewId() {
        return R.layout.item_pj;
    }

    @Override
    public BaseViewHolder getNormalViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected void bindDataToHolder(RecyclerView.ViewHolder hol, int position) {
        final PjAdapter.ViewHolder holder = (PjAdapter.ViewHolder) hol;
        QueryOrderBean.DataBean.ResultBean bean = dataS.get(position);
        GlideUtil.loadUrlImage(R.mipmap.img_default, R.mipmap.img_default, bean.getGoodsMainImgurl(), holder.img, GlideUtil.TYPE_L, mContext);
        holder.name.setText(bean.getGoods_name());

        // A fresh four-column grid and a fresh NewImageAdapter are made on each bind, so the
        // nested list shows this bean's images rather than a previous row's.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        holder.rvImgs.setLayoutManager(gridLayoutManager);
        NewImageAdapter newImageAdapter = new NewImageAdapter(mContext);
        holder.rvImgs.setAdapter(newImageAdapter);
        List<ImageItemBean> selectImgs = bean.getSelectImgs();
        // Creating the list and storing it on the bean lets the nested adapter and the delete
        // callback share one list object for this item.
        if (selectImgs==null){
            selectImgs=new ArrayList<>();
            bean.setSelectImgs(selectImgs);
        }
        newImageAdapter.setListDate(selectImgs);
        newImageAdapter.setDeleteClickListener(new NewImageAdapter.DeleteClickListener() {
            @Override
            public void delete(ImageItemBean item) {
                // Removes from the bean's list, the same list handed to setListDate above.
                bean.getSelectImgs().remove(item);
            }
        });


        newImageAdapter.setOnItemClickListener(new BaseRlvAdapter.OnItemClickListener<ImageItemBean>() {
            @Override
            public void onItemClick(ImageItemBean data, int childPos) {
                if (onImageItemClick != null) {
                    onImageItemClick.onItemCLick(data, bean, position, childPos);
                }
            }
        });

        // The old watcher must go before setText, or filling this row would fire it and write this
        // text into the bean the holder showed before reuse.
        if (holder.watcher != null) {
            holder.et.removeTextChangedListener(holder.watcher);
        }
        holder.et.setText(bean.getEditContent());
        holder.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                bean.setEditContent(holder.et.getText().toString().trim());
            }
        };
        holder.et.addTextChangedListener(holder.watcher);

        // The listener is set before setRating, so restoring the stored level also rewrites the
        // caption and stores the same level back; for example a stored 4 gives rating 4.0 and
        // caption des[4].
        holder.star.setOnRatingChangeListener(new MaterialRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(MaterialRatingBar ratingBar, float rating) {
                holder.tv_star_des.setText(des[(int)rating]);
                bean.setPjLevel((int)rating);
            }
        });
        holder.star.setRating(bean.getPjLevel());
        holder.tv_star_des.setText(des[bean.getPjLevel()]);

        // The checkbox listener is attached before setChecked, so restoring the flag writes it
        // back to this row's bean.
        holder.cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                bean.setHideName(isChecked);
            }
        });
        holder.cb.setChecked(bean.isHideName());

    }


    /**
     * Builds one map per item, in list order, under goodsEvaluation; the first item with level 0
     * shows a toast and makes the whole call return null, so callers must check for null before
     * sending.
     */
    public Map<String, Object> getParams(){
        Map<String, Object> map = new HashMap<>();
        List<Map<String, Object>> list = new ArrayList<>();
        for (QueryOrderBean.DataBean.ResultBean bean:dataS){
            Map<String, Object> temp = new HashMap<>();
            temp.put("goodsId",bean.getGoods_id());
            temp.put("specsId",bean.getGoods_specsId());
            if (bean.getPjLevel()==0){
                ToastUtil.showCenterToast("请给商品打分");
                return null;
            }
            temp.put("goodsScore",bean.getPjLevel());
            temp.put("content",bean.getEditContent());
            // localImages carries the bean's own image list, while images is set to an empty
            // string.
            temp.put("localImages",bean.getSelectImgs());
            temp.put("images","");
            temp.put("unName",bean.isHideName()?1:0);
            list.add(temp);
        }
        map.put("goodsEvaluation",list);


        return map;
    }

    public interface OnImageItemClick {
        void onItemCLick(ImageItemBean data, QueryOrderBean.DataBean.ResultBean cart, int parentPos, int childPos);
    }


    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.et)
        AppCompatEditText et;
        @BindView(R.id.rv_imgs)
        RecyclerView rvImgs;
        @BindView(R.id.cb)
        CheckBox cb;
        @BindView(R.id.star)
        MaterialRatingBar star;
        @BindView(R.id.tv_star_des)
        TextView tv_star_des;
        /**
         * The watcher last attached to et, kept so the next bind can remove it first.
         */
        TextWatcher watcher;
        public ViewHolder(View view) {
            super(view);
        }
    }


    OnImageItemClick onImageItemClick;

    public void setOnImageItemClick(OnImageItemClick onImageItemClick) {
        this.onImageItemClick = onImageItemClick;
    }
}
