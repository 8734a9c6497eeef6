/*
 * Resolves the thirteen views of a HotGoodHolder3, which shows three goods side by side: one
 * label, and for each good a name, a buy text, an image and a clickable container. unbind() drops
 * every reference so the holder no longer keeps the item views reachable. Each lookup fails as
 * soon as the holder is built if the inflated layout lacks the id or holds another view type
 * there.
 */
package com.lorvevan.m.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevan.m.R;

public class HomeAdapter$HotGoodHolder3_ViewBinding implements Unbinder {
  private HomeAdapter.HotGoodHolder3 target;

  public HomeAdapter$HotGoodHolder3_ViewBinding(HomeAdapter.HotGoodHolder3 target, View source) {
    this.target = target;

    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    // The first good's ids carry no suffix (tv_name, tv_buy, img) while the second and third end
    // in 2 and 3, so field numbering and id numbering differ for good one.
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName1'", TextView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
    target.tvName3 = Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'tvName3'", TextView.class);
    target.tvBuy1 = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy1'", TextView.class);
    target.tvBuy2 = Utils.findRequiredViewAsType(source, R.id.tv_buy2, "field 'tvBuy2'", TextView.class);
    target.tvBuy3 = Utils.findRequiredViewAsType(source, R.id.tv_buy3, "field 'tvBuy3'", TextView.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img, "field 'img1'", ImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", ImageView.class);
    target.rlGood1 = Utils.findRequiredViewAsType(source, R.id.rl_good1, "field 'rlGood1'", RelativeLayout.class);
    target.rlGood2 = Utils.findRequiredViewAsType(source, R.id.rl_good2, "field 'rlGood2'", RelativeLayout.class);
    target.rlGood3 = Utils.findRequiredViewAsType(source, R.id.rl_good3, "field 'rlGood3'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HomeAdapter.HotGoodHolder3 target = this.target;
    // A repeated unbind() on the same object throws here, because the target reference is cleared
    // before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLabel = null;
    target.tvName1 = null;
    target.tvName2 = null;
    target.tvName3 = null;
    target.tvBuy1 = null;
    target.tvBuy2 = null;
    target.tvBuy3 = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.rlGood1 = null;
    target.rlGood2 = null;
    target.rlGood3 = null;
  }
}
