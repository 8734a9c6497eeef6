/*
 * Butter Knife view binder for OptionParticularActivity. Construction finds the back image, title
 * views, text views and two recycler views under a root view and assigns them to the activity's
 * fields. It also attaches a click listener to the back image that calls onViewClicked(). unbind()
 * nulls every field, detaches that listener and drops the binder's own references. The
 * one-argument constructor searches the window's decor view, so the layout must already be set.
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

public class OptionParticularActivity_ViewBinding implements Unbinder {
    private OptionParticularActivity target;

    /**
     * Kept only so unbind() can remove the click listener it attached.
     */
    private View imgBackView;

    public OptionParticularActivity_ViewBinding(OptionParticularActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OptionParticularActivity_ViewBinding(final OptionParticularActivity target, View source) {
        this.target = target;

        View view;
        // The view is found and cast in two steps so the uncast view can be kept in imgBackView
        // and given the listener. The description names both the field and the method for the
        // error message.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        imgBackView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not call
        // finish twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        target.tvSubmitTime = Utils.findRequiredViewAsType(source, R.id.tv_submit_time, "field 'tvSubmitTime'", TextView.class);
        target.tvSubmitContent = Utils.findRequiredViewAsType(source, R.id.tv_submit_content, "field 'tvSubmitContent'", TextView.class);
        target.tvStatusBack = Utils.findRequiredViewAsType(source, R.id.tv_status_back, "field 'tvStatusBack'", TextView.class);
        target.tvContentBack = Utils.findRequiredViewAsType(source, R.id.tv_content_back, "field 'tvContentBack'", TextView.class);
        target.rvRequestImg = Utils.findRequiredViewAsType(source, R.id.rv_request_img, "field 'rvRequestImg'", RecyclerView.class);
        target.rvResponseImg = Utils.findRequiredViewAsType(source, R.id.rv_response_img, "field 'rvResponseImg'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        OptionParticularActivity target = this.target;
        // A second unbind() throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.tvTitle = null;
        target.tvTitleRight = null;
        target.tvSubmitTime = null;
        target.tvSubmitContent = null;
        target.tvStatusBack = null;
        target.tvContentBack = null;
        target.rvRequestImg = null;
        target.rvResponseImg = null;

        // Removing the listener stops the view from keeping the activity reachable through the
        // anonymous listener, which holds the final target.
        imgBackView.setOnClickListener(null);
        imgBackView = null;
    }
}
