/*
 * Butter Knife view binder for NoticeManagerActivity: construction finds the back image, title,
 * four switches and the settings row under a root view and assigns them to the activity's fields,
 * and unbind() nulls the same fields. The one-argument constructor searches the window's decor
 * view, so the layout must already be set. The listeners on these views are attached by the
 * activity itself, not here.
 */
package com.lorvevan.m.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevan.m.R;

public class NoticeManagerActivity_ViewBinding implements Unbinder {
    private NoticeManagerActivity target;

    public NoticeManagerActivity_ViewBinding(NoticeManagerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NoticeManagerActivity_ViewBinding(NoticeManagerActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the id is absent or the view has
        // another type.
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.s1 = Utils.findRequiredViewAsType(source, R.id.s1, "field 's1'", Switch.class);
        target.s2 = Utils.findRequiredViewAsType(source, R.id.s2, "field 's2'", Switch.class);
        target.s3 = Utils.findRequiredViewAsType(source, R.id.s3, "field 's3'", Switch.class);
        target.s0 = Utils.findRequiredViewAsType(source, R.id.s0, "field 's0'", Switch.class);
        target.rlSet = Utils.findRequiredViewAsType(source, R.id.rl_set, "field 'rlSet'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        NoticeManagerActivity target = this.target;
        // A second unbind() throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.tvTitle = null;
        target.s1 = null;
        target.s2 = null;
        target.s3 = null;
        target.s0 = null;
        target.rlSet = null;
    }
}
