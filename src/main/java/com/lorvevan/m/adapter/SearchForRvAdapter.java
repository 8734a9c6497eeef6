/*
 * Shows a list of search words, one FlowLayout per row holding a single TextView with the word,
 * and reports the tapped word and its position to an OnItemClick listener. mSearchList is held by
 * reference, so the row count follows that list, and callers must notify the adapter after
 * changing it.
 */
package com.lorvevan.m.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvevan.m.R;
import com.lorvevan.m.widget.FlowLayout;

import java.util.ArrayList;

public class SearchForRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<String> mSearchList;
    private Context mContext;

    public SearchForRvAdapter(ArrayList<String> list, Context mContext) {
        this.mSearchList = list;
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_search_for, null, false);
        return new SearchForRv(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        SearchForRv mHolder = ((SearchForRv) holder);
        // 先移除所有之前的条目
        mHolder.fl.removeAllViews();
        // A fresh TextView is inflated from R.layout.item_name on every bind, so that layout's
        // root must be a TextView or the cast fails. The removeAllViews call above keeps a
        // recycled row from gaining an extra word with each rebind.
        TextView view = (TextView) View.inflate(mContext, R.layout.item_name, null);
        view.setText(mSearchList.get(position));
        // The click is set on the FlowLayout rather than the TextView and captures this bind's
        // position. mListener is read at click time, so setOnItemListener must be called before a
        // row is tapped.
        mHolder.fl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.setItemClick(mSearchList.get(position), position);
            }
        });
        mHolder.fl.addView(view);
    }

    @Override
    public int getItemCount() {
        // Equals the list size, so an empty list shows no rows.
        return mSearchList.size();
    }

    static class SearchForRv extends RecyclerView.ViewHolder {
        @BindView(R.id.item_fl_search)
        FlowLayout fl;

        SearchForRv(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClick {
        void setItemClick(String str,int postion);
    }

    private OnItemClick mListener;

    public void setOnItemListener(OnItemClick mListener) {
        this.mListener = mListener;
    }
}
