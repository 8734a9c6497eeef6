/*
 * Butter Knife binding for ClassifyItemFragment: the constructor fills the fragment's nine
 * @BindView fields from the inflated layout, and unbind sets them back to null. Unbind works only
 * once, and after it the fragment's view fields are null.
 */
package com.lorvevan.m.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorvevan.m.R;

public class ClassifyItemFragment_ViewBinding implements Unbinder {
    private ClassifyItemFragment target;

    public ClassifyItemFragment_ViewBinding(ClassifyItemFragment target, View source) {
        this.target = target;

        // Each lookup finds the view by id in source and checks its type; a missing or mistyped
        // view fails here with the field name in the message, so the layout ids must match these
        // fields.
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'mRv'", RecyclerView.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
        target.mRl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'mRl'", RelativeLayout.class);
        target.imgGoTop = Utils.findRequiredViewAsType(source, R.id.img_go_top, "field 'imgGoTop'", ImageView.class);
        target.tvOp1 = Utils.findRequiredViewAsType(source, R.id.tv_op1, "field 'tvOp1'", TextView.class);
        target.tvOp2 = Utils.findRequiredViewAsType(source, R.id.tv_op2, "field 'tvOp2'", TextView.class);
        target.tvOp3 = Utils.findRequiredViewAsType(source, R.id.tv_op3, "field 'tvOp3'", TextView.class);
        target.imgTop = Utils.findRequiredViewAsType(source, R.id.img_top, "field 'imgTop'", ImageView.class);
        target.llOp3 = Utils.findRequiredViewAsType(source, R.id.ll_op3, "field 'llOp3'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ClassifyItemFragment target = this.target;
        // Clearing target marks this binding as used, so a second unbind throws instead of
        // clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRv = null;
        target.srl = null;
        target.mRl = null;
        target.imgGoTop = null;
        target.tvOp1 = null;
        target.tvOp2 = null;
        target.tvOp3 = null;
        target.imgTop = null;
        target.llOp3 = null;
    }
}
