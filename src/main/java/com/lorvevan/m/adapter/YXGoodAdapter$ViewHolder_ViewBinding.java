/*
 * Binds the nine views of a YXGoodAdapter row holder by id: rounded image, name, price, spec,
 * select icon, minus and plus buttons, and two count labels. unbind nulls them once, and a second
 * call throws.
 */
package com.lorvevan.m.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shehuan.niv.NiceImageView;
import com.lorvevan.m.R;

public class YXGoodAdapter$ViewHolder_ViewBinding implements Unbinder {
  private YXGoodAdapter.ViewHolder target;

  public YXGoodAdapter$ViewHolder_ViewBinding(YXGoodAdapter.ViewHolder target, View source) {
    this.target = target;

    // The image view is looked up as a NiceImageView from the niv library, so the layout must use
    // that class for img.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", NiceImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvGg = Utils.findRequiredViewAsType(source, R.id.tv_gg, "field 'tvGg'", TextView.class);
    target.cbImg = Utils.findRequiredViewAsType(source, R.id.cb_img, "field 'cbImg'", ImageView.class);
    // The minus and plus controls are bound as LinearLayouts, so the layout must use that type for
    // ll_jian and ll_jia.
    target.llJian = Utils.findRequiredViewAsType(source, R.id.ll_jian, "field 'llJian'", LinearLayout.class);
    target.llJia = Utils.findRequiredViewAsType(source, R.id.ll_jia, "field 'llJia'", LinearLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvGoodNum = Utils.findRequiredViewAsType(source, R.id.tv_good_num, "field 'tvGoodNum'", TextView.class);
  }

  @Override
  public void unbind() {
    YXGoodAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops all holder references to the row views.
    target.img = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvGg = null;
    target.cbImg = null;
    target.llJian = null;
    target.llJia = null;
    target.tvNum = null;
    target.tvGoodNum = null;
  }
}
