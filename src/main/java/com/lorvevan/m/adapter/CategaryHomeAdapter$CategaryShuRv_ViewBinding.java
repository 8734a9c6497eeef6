/*
 * Binds the ten view fields of a CategaryHomeAdapter.CategaryShuRv holder to child views of its
 * item layout, and later releases them. The constructor looks up each view by resource id under
 * the given source view and casts it to the field's widget type. unbind clears the stored holder
 * reference before it nulls the fields, so the binding can be released only once.
 */
package com.lorvevan.m.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevan.m.R;

public class CategaryHomeAdapter$CategaryShuRv_ViewBinding implements Unbinder {
  private CategaryHomeAdapter.CategaryShuRv target;

  public CategaryHomeAdapter$CategaryShuRv_ViewBinding(CategaryHomeAdapter.CategaryShuRv target,
      View source) {
    this.target = target;

    // If an id is missing or its view has another widget type, the lookup throws, and the quoted
    // field name appears in the error.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.itemCategaryChildTitle = Utils.findRequiredViewAsType(source, R.id.item_categary_child_title, "field 'itemCategaryChildTitle'", TextView.class);
    target.itemCategaryChildPrice = Utils.findRequiredViewAsType(source, R.id.item_categary_child_price, "field 'itemCategaryChildPrice'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    target.imgYoudian = Utils.findRequiredViewAsType(source, R.id.img_youdian, "field 'imgYoudian'", ImageView.class);
    target.tvGuige = Utils.findRequiredViewAsType(source, R.id.tv_guige, "field 'tvGuige'", TextView.class);
    target.tvSprice = Utils.findRequiredViewAsType(source, R.id.tv_sprice, "field 'tvSprice'", TextView.class);
    target.tvCanSell = Utils.findRequiredViewAsType(source, R.id.tv_can_sell, "field 'tvCanSell'", TextView.class);
    target.imgShop = Utils.findRequiredViewAsType(source, R.id.img_shopping, "field 'imgShop'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategaryHomeAdapter.CategaryShuRv target = this.target;
    // A second unbind call ends here with an exception, because the first call already set the
    // holder reference to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.tvShopName = null;
    target.itemCategaryChildTitle = null;
    target.itemCategaryChildPrice = null;
    target.tvOldPrice = null;
    target.imgYoudian = null;
    target.tvGuige = null;
    target.tvSprice = null;
    target.tvCanSell = null;
    target.imgShop = null;
  }
}
