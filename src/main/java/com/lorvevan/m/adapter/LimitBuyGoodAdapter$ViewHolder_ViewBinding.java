/*
 * Connects a LimitBuyGoodAdapter.ViewHolder to its row view. Seven views are found by id under
 * source, type-checked and stored in the matching fields; a missing or mistyped view fails at
 * once. unbind nulls all seven fields and drops the holder, so only its first call succeeds.
 */
package com.lorvevan.m.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevan.m.R;

public class LimitBuyGoodAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LimitBuyGoodAdapter.ViewHolder target;

  public LimitBuyGoodAdapter$ViewHolder_ViewBinding(LimitBuyGoodAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    // The field imgYoudian is bound from the id img_ydb, so the names differ; rename both sides
    // together.
    target.imgYoudian = Utils.findRequiredViewAsType(source, R.id.img_ydb, "field 'imgYoudian'", ImageView.class);
    target.tvGg = Utils.findRequiredViewAsType(source, R.id.tv_gg, "field 'tvGg'", TextView.class);
  }

  @Override
  public void unbind() {
    LimitBuyGoodAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvBuy = null;
    target.tvOldPrice = null;
    target.imgYoudian = null;
    target.tvGg = null;
  }
}
