/*
 * Wires EmsActivity's view fields and back-button click to views found under a root view, and
 * undoes that in unbind. Each view is looked up by id and cast to its field type; a missing view
 * fails with the given description. unbind clears the fields and the listener, and a second call
 * throws.
 */
package com.lorvevan.m.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvevan.m.R;

/**
 * 告诉Butter Knife 绑定EmsActivity类里面的字段和方法
 */
public class EmsActivity_ViewBinding implements Unbinder {

    private EmsActivity target;
    private View imgBackView;

    public EmsActivity_ViewBinding(EmsActivity target) {
        // 以Activity的DecorView作为查找控件的根布局
        this(target, target.getWindow().getDecorView());
    }

    public EmsActivity_ViewBinding(EmsActivity target, View source) {
        this.target = target;
        //找到Layout里面的界面控件“R.id.img_back”,找不到直接抛异常
        View view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");

        //然后自动赋值
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);

        // Kept so unbind can remove the listener after the target's fields have been cleared.
        imgBackView = view;
        //给上面找到的View 设置点击事件监听
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);

        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        EmsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any later unbind call hit the exception above.
        this.target = null;


        target.imgBack = null;
        target.tvTitle = null;
        target.tvTitleRight = null;
        target.rv = null;


        // Detaches the listener so the view no longer holds the activity.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
    }
}
