/*
 * Looks up the description TextView of a SearchForAdapter.EmptyHolder by R.id.tv_des and stores it
 * in tvDes. unbind nulls that field and throws IllegalStateException if it is called again after
 * target was cleared.
 */
package com.lorvevan.m.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevan.m.R;

public class SearchForAdapter$EmptyHolder_ViewBinding implements Unbinder {
    private SearchForAdapter.EmptyHolder target;

    public SearchForAdapter$EmptyHolder_ViewBinding(SearchForAdapter.EmptyHolder target, View source) {
        this.target = target;

        target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    }

    @Override
    public void unbind() {
        SearchForAdapter.EmptyHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDes = null;
    }
}
