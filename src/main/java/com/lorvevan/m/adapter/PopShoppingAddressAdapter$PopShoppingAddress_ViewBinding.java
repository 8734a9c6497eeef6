/*
 * Looks up two status images, the address text and the row layout of a PopShoppingAddress holder
 * by id. Utils.findRequiredViewAsType fails at once if a view is missing or of the wrong type.
 * unbind nulls all four fields and the stored target. A second unbind throws
 * IllegalStateException, so the binding is released exactly once.
 */
package com.lorvevan.m.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevan.m.R;

public class PopShoppingAddressAdapter$PopShoppingAddress_ViewBinding implements Unbinder {
  private PopShoppingAddressAdapter.PopShoppingAddress target;

  public PopShoppingAddressAdapter$PopShoppingAddress_ViewBinding(
      PopShoppingAddressAdapter.PopShoppingAddress target, View source) {
    this.target = target;

    target.imgPopFormit = Utils.findRequiredViewAsType(source, R.id.img_pop_formit, "field 'imgPopFormit'", ImageView.class);
    target.imgDingwei = Utils.findRequiredViewAsType(source, R.id.img_dingwei, "field 'imgDingwei'", ImageView.class);
    target.tvShoppingDingwei = Utils.findRequiredViewAsType(source, R.id.tv_shopping_dingwei, "field 'tvShoppingDingwei'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PopShoppingAddressAdapter.PopShoppingAddress target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPopFormit = null;
    target.imgDingwei = null;
    target.tvShoppingDingwei = null;
    target.ll = null;
  }
}
