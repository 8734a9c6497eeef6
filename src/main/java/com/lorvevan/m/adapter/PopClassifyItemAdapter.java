/*
 * Shows third-level category children as buttons and tracks one selected position, drawn with a
 * highlight text colour and background. onCreateViewHolder inflates the row, and PopRv finds the
 * button by id. onBindViewHolder sets the name, styles the row by comparing its position with
 * select, and forwards button taps to the OnListener registered through setOnItemClick. Tapping
 * does not change the selection itself; only setSelect does, and it then redraws the whole list.
 */
package com.lorvevan.m.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvevan.m.R;
import com.lorvevan.m.bean.ThreeCateBean;

import java.util.ArrayList;

public class PopClassifyItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<ThreeCateBean.Children> tabList;
    private Context mContext;
    private OnListener mItemClick;//定义接口变量，属于回调
    /**
     * Index of the highlighted row. It starts at 0, so the first item is highlighted before any
     * setSelect call.
     */
    int select = 0;
    public PopClassifyItemAdapter(ArrayList<ThreeCateBean.Children> tabList, Context mContext) {
        this.tabList = tabList;

        this.mContext = mContext;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with a null parent, so layout parameters on the row's root are not
        // applied against the RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_item_rv,null);

        return new PopRv(view);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        PopRv rv = (PopRv) holder;

        rv.mClassify_pop.setText(tabList.get(position).getName()); //textview设置为三级分类title

        rv.mClassify_pop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClick != null) {
                    mItemClick.setOnItemClick(tabList.get(position),position);
                      //将点击回调出去   position表示点击的位置   tabList.get(position)   获取的是tabList的值
                }
            }
        });

        // Colour and background are set in both cases, so a recycled button loses any earlier
        // highlight.
        rv.mClassify_pop.setTextColor((position==select)?
                mContext.getResources().getColor(R.color.main2):
                mContext.getResources().getColor(R.color.black_333333));

        rv.mClassify_pop.setBackground((position==select)?
                mContext.getResources().getDrawable(R.drawable.main_group_shop):
                mContext.getResources().getDrawable(R.drawable.main_rob_shop_false));
    }

    public void setSelect(int position) {
        // Positions out of range are ignored and the selection stays as it was. With 5 items only
        // 0 to 4 are accepted, and with an empty list every value is rejected.
        if (position < 0 || position > tabList.size() - 1)
            return;
        this.select = position;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound.
        return tabList == null ? 0 : tabList.size();
    }

    static class PopRv extends RecyclerView.ViewHolder {

        private Button mClassify_pop;

        PopRv(@NonNull View view) {
            super(view);

            mClassify_pop = view.findViewById(R.id.classify_pop);

        }
    }

    public void setOnItemClick(OnListener mItemClick) {           //设置点击回调
        this.mItemClick = mItemClick;
    }

    public interface OnListener {   //设置接口 用于回调
        void setOnItemClick(ThreeCateBean.Children Children, int i);
    }


}
