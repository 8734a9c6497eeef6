/*
 * Looks up each required view by id in the given root, casts it, stores it in a field of the
 * target activity, and sends clicks on the back image and the button to the activity's onClick
 * through debouncing listeners. The constructor does all the binding at once. unbind reverses it
 * by nulling the fields and detaching both listeners, and it works only once.
 */
package com.lorvevan.m.activity.me;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvevan.m.R;
import com.lorvevan.m.widget.IdentifyingCodeView;

public class PayPasswordActivity_ViewBinding implements Unbinder {
    private PayPasswordActivity target;

    /**
     * Kept so unbind can detach the click listener even after the target's own field has been
     * cleared.
     */
    private View imgBackView;
    private View btnView;

    public PayPasswordActivity_ViewBinding(PayPasswordActivity target) {
        // Uses the window's decor view as the root, so ids anywhere in the activity's content can
        // be resolved.
        this(target, target.getWindow().getDecorView());
    }

    public PayPasswordActivity_ViewBinding(final PayPasswordActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, and the description string names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'mmImgBack' and method 'onClick'");
        target.mmImgBack = Utils.castView(view, R.id.img_back, "field 'mmImgBack'", ImageView.class);
        imgBackView = view;
        // DebouncingOnClickListener ignores clicks that come right after another, so rapid taps
        // reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mmTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mmTvTitle'", TextView.class);
        target.mmTvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'mmTvTitleRight'", TextView.class);
        target.mTvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'mTvTop'", TextView.class);
        target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
        target.mIcv = Utils.findRequiredViewAsType(source, R.id.icv, "field 'mIcv'", IdentifyingCodeView.class);
        target.mLlBottom1 = Utils.findRequiredViewAsType(source, R.id.ll_bottom1, "field 'mLlBottom1'", LinearLayout.class);
        target.mLlBottom2 = Utils.findRequiredViewAsType(source, R.id.ll_bottom2, "field 'mLlBottom2'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn, "field 'mBtn' and method 'onClick'");
        target.mBtn = Utils.castView(view, R.id.btn, "field 'mBtn'", Button.class);
        btnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        PayPasswordActivity target = this.target;
        // A second call throws because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mmImgBack = null;
        target.mmTvTitle = null;
        target.mmTvTitleRight = null;
        target.mTvTop = null;
        target.mTvTips = null;
        target.mIcv = null;
        target.mLlBottom1 = null;
        target.mLlBottom2 = null;
        target.mBtn = null;

        // Removing the listeners drops the anonymous classes' references to the activity.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        btnView.setOnClickListener(null);
        btnView = null;
    }
}
