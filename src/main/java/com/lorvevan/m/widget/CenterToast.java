/*
 * Toast shown at the screen centre with the toast_common layout, whose text is set through setMsg.
 */
package com.lorvevan.m.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvevan.m.R;

public class CenterToast extends Toast {


    /**
     * Kept so that setView can inflate the layout.
     */
    private Context mContext;
    private View toastRoot;

    /**
     * 构造方法
     *
     * @param context 传context对象
     */
    public CenterToast(Context context) {
        super(context);
        // Must be assigned before setView(null) runs, because the override inflates with it.
        this.mContext = context;
        setGravity(Gravity.CENTER, 0, 0);
        setView(null);

    }

    /**
     * The argument is ignored: each call inflates a fresh toast_common layout and replaces
     * toastRoot, so setMsg then targets the new layout.
     */
    @Override
    public void setView(View view) {
        toastRoot = LayoutInflater.from(mContext).inflate(R.layout.toast_common, null);
        super.setView(toastRoot);
    }

    /**
     * 拿到文本并赋值
     *
     * @param mesStr 要显示的文本
     * @return 返回自身
     */
    public CenterToast setMsg(String mesStr) {
        // Returns this so calls can chain, e.g. new CenterToast(context).setMsg(text).show().
        TextView mesTv = (TextView) toastRoot.findViewById(R.id.login_toast_textview);
        mesTv.setText(mesStr);
        return this;
    }
}
