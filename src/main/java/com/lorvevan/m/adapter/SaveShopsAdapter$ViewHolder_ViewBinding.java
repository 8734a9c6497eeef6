/*
 * Binds the two views of a SaveShopsAdapter.ViewHolder from an item view by id and clears them
 * again in unbind. The constructor fills img and tv. unbind nulls both fields and may run only
 * once: the first call clears target, and a second call throws IllegalStateException.
 */
package com.lorvevan.m.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevan.m.R;

public class SaveShopsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SaveShopsAdapter.ViewHolder target;

    public SaveShopsAdapter$ViewHolder_ViewBinding(SaveShopsAdapter.ViewHolder target, View source) {
        this.target = target;

        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    }

    @Override
    public void unbind() {
        SaveShopsAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img = null;
        target.tv = null;
    }
}
