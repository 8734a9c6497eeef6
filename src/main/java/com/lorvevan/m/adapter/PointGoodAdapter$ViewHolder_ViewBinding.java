/*
 * Binds the seven view fields of a PointGoodAdapter.ViewHolder to views found by id inside the row
 * view, and clears them again on unbind. The constructor fills each field through
 * Utils.findRequiredViewAsType, which fails at once if the id is absent or the view is of another
 * type. unbind nulls every field and the stored target, so the binding can be released only once.
 */
package com.lorvevan.m.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevan.m.R;

public class PointGoodAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PointGoodAdapter.ViewHolder target;

  public PointGoodAdapter$ViewHolder_ViewBinding(PointGoodAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.itemCategaryChildTitle = Utils.findRequiredViewAsType(source, R.id.item_categary_child_title, "field 'itemCategaryChildTitle'", TextView.class);
    target.itemCategaryChildPrice = Utils.findRequiredViewAsType(source, R.id.item_categary_child_price, "field 'itemCategaryChildPrice'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    target.imgYoudian = Utils.findRequiredViewAsType(source, R.id.img_youdian, "field 'imgYoudian'", ImageView.class);
    target.tvGuige = Utils.findRequiredViewAsType(source, R.id.tv_guige, "field 'tvGuige'", TextView.class);
  }

  @Override
  public void unbind() {
    PointGoodAdapter.ViewHolder target = this.target;
    // The target is cleared before the fields are nulled, so a second unbind finds null here and
    // throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.tvShopName = null;
    target.itemCategaryChildTitle = null;
    target.itemCategaryChildPrice = null;
    target.tvOldPrice = null;
    target.imgYoudian = null;
    target.tvGuige = null;
  }
}
