/*
 * Backs a list or grid of function entries built from FuncBean items, each with an icon and a
 * name. Taps are forwarded to an OnItemClickListener with the bean and its index. The red dot's
 * visibility is set only on the entry whose name equals 消息通知, and only while msgShowRed is true.
 * setMsgRed updates that flag and redraws the whole list.
 */
package com.lorvevan.m.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvevan.m.R;
import com.lorvevan.m.bean.FuncBean;
import com.lorvevan.m.listener.OnItemClickListener;

import java.util.List;

public class FunAdapter extends BaseAdapter {
    Context context;
    boolean msgShowRed = false;//是否显示消息通知的红点
    List<FuncBean> datas;
    OnItemClickListener listener;

    public FunAdapter(Context context, List<FuncBean> datas) {
        this.datas = datas;
        this.context = context;
    }


    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public FuncBean getItem(int i) {
        return datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the item id.
        return i;
    }

    /**
     * 设置消息通知红点
     */
    public void setMsgRed(boolean msgShowRed) {
        this.msgShowRed = msgShowRed;
        // The refresh makes getView run again, so the dot reflects the new flag.
        notifyDataSetChanged();
    }


    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call rather than reusing the passed view. Each row
        // therefore starts from the layout's defaults, including the dot on entries other than
        // 消息通知.
        View view1 = View.inflate(context, R.layout.item_fun, null);
        ImageView img = (ImageView) view1.findViewById(R.id.img);
        TextView text = (TextView) view1.findViewById(R.id.text);
        View red = view1.findViewById(R.id.red);

        img.setImageResource(datas.get(i).resId);
        text.setText(datas.get(i).name);
        if ("消息通知".equals(datas.get(i).name)) {
            red.setVisibility(msgShowRed ? View.VISIBLE : View.GONE);
        }
        view1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, taps do nothing.
                if (listener != null) {
                    listener.onItemClick(datas.get(i), i);
                }
            }
        });
        return view1;
    }


    /**
     * Replaces any earlier listener; passing null turns tap handling off.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
