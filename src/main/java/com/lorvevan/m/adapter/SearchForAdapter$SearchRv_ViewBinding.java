/*
 * Fills the nine view fields of a SearchForAdapter.SearchRv from an item view by id and nulls them
 * all again in unbind. Each lookup is required, so an item layout without any one of these ids
 * makes construction fail rather than leave a null field. unbind may run only once: the first call
 * clears target, and a second call finds it null and throws IllegalStateException.
 */
package com.lorvevan.m.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevan.m.R;

public class SearchForAdapter$SearchRv_ViewBinding implements Unbinder {
    private SearchForAdapter.SearchRv target;

    public SearchForAdapter$SearchRv_ViewBinding(SearchForAdapter.SearchRv target, View source) {
        this.target = target;

        // The string argument names the field in the error raised when the id is missing, so it
        // matches the holder's field name.
        target.imgSearchFor = Utils.findRequiredViewAsType(source, R.id.img_search_for, "field 'imgSearchFor'", ImageView.class);
        target.tvSearchTitle = Utils.findRequiredViewAsType(source, R.id.tv_search_title, "field 'tvSearchTitle'", TextView.class);
        target.tvGuige = Utils.findRequiredViewAsType(source, R.id.tv_guige, "field 'tvGuige'", TextView.class);
        target.tvSprice = Utils.findRequiredViewAsType(source, R.id.tv_sprice, "field 'tvSprice'", TextView.class);
        target.tvSearchPrice = Utils.findRequiredViewAsType(source, R.id.tv_search_price, "field 'tvSearchPrice'", TextView.class);
        target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
        target.tvCanSell = Utils.findRequiredViewAsType(source, R.id.tv_can_sell, "field 'tvCanSell'", TextView.class);
        target.imgShopping = Utils.findRequiredViewAsType(source, R.id.img_shopping, "field 'imgShopping'", ImageView.class);
        target.imgYoudian = Utils.findRequiredViewAsType(source, R.id.img_youdian, "field 'imgYoudian'", ImageView.class);
    }

    @Override
    public void unbind() {
        SearchForAdapter.SearchRv target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the holder's references to the views of this item.
        target.imgSearchFor = null;
        target.tvSearchTitle = null;
        target.tvGuige = null;
        target.tvSprice = null;
        target.tvSearchPrice = null;
        target.tvOldPrice = null;
        target.tvCanSell = null;
        target.imgShopping = null;
        target.imgYoudian = null;
    }
}
