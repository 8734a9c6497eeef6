/*
 * Butter Knife view binder for NormalWebActivity: construction finds the web view, back image and
 * title text under a root view and assigns them to the activity's fields, and unbind() clears them
 * again. The one-argument constructor searches the window's decor view, so it must run after the
 * layout is set.
 */
package com.lorvevan.m.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevan.m.R;

public class NormalWebActivity_ViewBinding implements Unbinder {
    private NormalWebActivity target;

    public NormalWebActivity_ViewBinding(NormalWebActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NormalWebActivity_ViewBinding(NormalWebActivity target, View source) {
        this.target = target;

        target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
        target.mImgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'mImgBack'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        NormalWebActivity target = this.target;
        // A second unbind() throws, because the first call already nulled target; this turns a
        // repeated unbind into an immediate error instead of a silent no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.web = null;
        target.mImgBack = null;
        target.mTvTitle = null;
    }
}
