/*
 * Connects a HotGoodAdapter.ViewHolder65 to its large-layout row. The image, name and price views
 * are found by id under source, type-checked and stored in the holder's fields. unbind nulls them
 * and drops the holder, so a second call throws.
 */
package com.lorvevan.m.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevan.m.R;

public class HotGoodAdapter$ViewHolder65_ViewBinding implements Unbinder {
  private HotGoodAdapter.ViewHolder65 target;

  public HotGoodAdapter$ViewHolder65_ViewBinding(HotGoodAdapter.ViewHolder65 target,
      View source) {
    this.target = target;

    // Each id must exist in item_home_hot_good_big, the layout HotGoodAdapter inflates for this
    // holder, or the lookup fails at once.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    HotGoodAdapter.ViewHolder65 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.tvName = null;
    target.tvPrice = null;
  }
}
