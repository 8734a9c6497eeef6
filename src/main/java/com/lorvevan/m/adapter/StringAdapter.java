/*
 * Lists strings one per row and colors each occurrence of the current keyword by wrapping it in a
 * font tag, then renders the row as HTML. upData replaces the list and keyword together and
 * refreshes every row. Tapping a row passes its string and position to the item click listener
 * held by the base class.
 */
package com.lorvevan.m.adapter;

import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorvevan.m.R;
import com.lorvevan.m.base.BaseAdapter;
import com.lorvevan.m.base.BaseViewHolder;

import java.util.List;

public class StringAdapter extends BaseAdapter<String> {
    /**
     * Stays null until upData sets it, and String.replace rejects a null target, so upData has to
     * run before rows are bound.
     */
    String label;

    public StringAdapter(Context mContext, List<String> dataS) {
        super(mContext, dataS);
    }

    @Override
    public BaseViewHolder getNormalViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Counts straight from dataS, so dataS must not be null here.
        return dataS.size();
    }


    @Override
    public int getItemViewType(int position) {
        return TYPE_NORMAL;
    }


    @Override
    protected void bindDataToHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        // 关键字按原文匹配并高亮
        String str = dataS.get(position).replace(label, "<font color='#fe5e5e'>" + label + "</font>");

        // The row text is parsed as HTML, so tags already in the string are rendered too. Example:
        // keyword "ab" turns "cab" into "c<font color='#fe5e5e'>ab</font>", and only "ab" shows in
        // red.
        viewHolder.tv.setText(Html.fromHtml(str));

        //文字靠左
        viewHolder.tv.setGravity(Gravity.LEFT | Gravity.START | Gravity.CENTER_VERTICAL);

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The string is read from dataS when the click happens, so it comes from the list
                // current at that moment.
                mOnItemClickListener.onItemClick(dataS.get(position), position);
            }
        });
    }


    public void upData(List<String> list, String label) {
        if (list != null) {
            dataS = list;
            // A null keyword is stored as an empty string. A null list changes nothing, not even
            // the keyword, and triggers no refresh.
            this.label = label == null ? "" : label;
            notifyDataSetChanged();
        }
    }




    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv)
        TextView tv;

        @BindView(R.id.rl)
        RelativeLayout rl;


        public ViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public int getNormalViewId() {
        return R.layout.item_name;
    }


}
