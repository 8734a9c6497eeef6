/*
 * Resolves the fifteen views of a SpecHolder3, the three-section special layout: three titles,
 * four prices, one large image, four goods images and three clickable section containers. unbind()
 * nulls each field after detaching the target, so each binding allows one unbind only. The field
 * types here must match the view classes in item_home_3special, or the casting lookup fails when
 * the holder is created.
 */
package com.lorvevan.m.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevan.m.R;

public class HomeAdapter$SpecHolder3_ViewBinding implements Unbinder {
  private HomeAdapter.SpecHolder3 target;

  public HomeAdapter$SpecHolder3_ViewBinding(HomeAdapter.SpecHolder3 target, View source) {
    this.target = target;

    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'tvTitle3'", TextView.class);
    target.tvPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'tvPrice1'", TextView.class);
    target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'tvPrice2'", TextView.class);
    target.tvPrice3 = Utils.findRequiredViewAsType(source, R.id.tv_price3, "field 'tvPrice3'", TextView.class);
    target.tvPrice4 = Utils.findRequiredViewAsType(source, R.id.tv_price4, "field 'tvPrice4'", TextView.class);
    // The large image belongs to the first section; prices and goods images 1 and 2 belong to the
    // second section and 3 and 4 to the third, as setSpecial3 fills them.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.imgGood1 = Utils.findRequiredViewAsType(source, R.id.img_good1, "field 'imgGood1'", ImageView.class);
    target.imgGood2 = Utils.findRequiredViewAsType(source, R.id.img_good2, "field 'imgGood2'", ImageView.class);
    target.imgGood3 = Utils.findRequiredViewAsType(source, R.id.img_good3, "field 'imgGood3'", ImageView.class);
    target.imgGood4 = Utils.findRequiredViewAsType(source, R.id.img_good4, "field 'imgGood4'", ImageView.class);
    // The first section container is a RelativeLayout while the other two are LinearLayouts, so
    // changing a container's type in the layout needs the matching change here and in the holder.
    target.rlSpec1 = Utils.findRequiredViewAsType(source, R.id.rl_spec1, "field 'rlSpec1'", RelativeLayout.class);
    target.llSpec2 = Utils.findRequiredViewAsType(source, R.id.ll_spec2, "field 'llSpec2'", LinearLayout.class);
    target.llSpec3 = Utils.findRequiredViewAsType(source, R.id.ll_spec3, "field 'llSpec3'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeAdapter.SpecHolder3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle1 = null;
    target.tvTitle2 = null;
    target.tvTitle3 = null;
    target.tvPrice1 = null;
    target.tvPrice2 = null;
    target.tvPrice3 = null;
    target.tvPrice4 = null;
    target.img = null;
    target.imgGood1 = null;
    target.imgGood2 = null;
    target.imgGood3 = null;
    target.imgGood4 = null;
    target.rlSpec1 = null;
    target.llSpec2 = null;
    target.llSpec3 = null;
  }
}
