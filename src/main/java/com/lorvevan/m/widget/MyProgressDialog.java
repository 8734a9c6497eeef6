/*
 * Loading dialog built in code as a rounded translucent panel with a spinner above a message line.
 * show() is overridden so that, when the dialog was created with a BaseActivity, each show reads
 * the cancelable flag and the message from that activity's loadingCanCancel and loadingMsg fields.
 * This lets one dialog instance be reused with different settings.
 */
package com.lorvevan.m.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorvevan.m.base.BaseActivity;
import com.lorvevan.m.utils.SystemUtil;

/**
 * 加载中对话框；宿主是BaseActivity时，每次显示按它的loadingMsg、loadingCanCancel
 */
public class MyProgressDialog extends Dialog {
    private final Context mContext;
    private final TextView mTvMsg;

    public MyProgressDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        LinearLayout ll = new LinearLayout(context);
        ll.setOrientation(LinearLayout.VERTICAL);
        ll.setGravity(Gravity.CENTER);
        int p = SystemUtil.dp2px(16);
        ll.setPadding(p, p, p, p);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#B3000000"));
        bg.setCornerRadius(SystemUtil.dp2px(8));
        ll.setBackground(bg);
        ll.addView(new ProgressBar(context));
        mTvMsg = new TextView(context);
        mTvMsg.setTextColor(Color.WHITE);
        mTvMsg.setPadding(0, SystemUtil.dp2px(8), 0, 0);
        ll.addView(mTvMsg);
        setContentView(ll);
        // Touches outside never dismiss it; whether Back cancels it is decided in show().
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void show() {
        if (mContext instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) mContext;
            // Read before super.show() so the dialog appears already configured. With any other
            // kind of context, the previous message and cancelable setting stay in place.
            setCancelable(activity.loadingCanCancel);
            mTvMsg.setText(activity.loadingMsg);
        }
        super.show();
    }
}
