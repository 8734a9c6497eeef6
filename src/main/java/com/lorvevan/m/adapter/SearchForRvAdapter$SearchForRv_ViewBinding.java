/*
 * Looks up the FlowLayout of a SearchForRvAdapter.SearchForRv by R.id.item_fl_search and stores it
 * in fl, failing construction if the id is missing. unbind nulls fl, and a second unbind throws
 * IllegalStateException because target is already cleared.
 */
package com.lorvevan.m.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevan.m.R;
import com.lorvevan.m.widget.FlowLayout;

public class SearchForRvAdapter$SearchForRv_ViewBinding implements Unbinder {
    private SearchForRvAdapter.SearchForRv target;

    public SearchForRvAdapter$SearchForRv_ViewBinding(SearchForRvAdapter.SearchForRv target, View source) {
        this.target = target;

        target.fl = Utils.findRequiredViewAsType(source, R.id.item_fl_search, "field 'fl'", FlowLayout.class);
    }

    @Override
    public void unbind() {
        SearchForRvAdapter.SearchForRv target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fl = null;
    }
}
