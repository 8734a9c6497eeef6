/*
 * Binds the ten views of one Spec4GoodAdapter row holder from an inflated row view, and releases
 * them again. The constructor looks up each view by resource id and stores it in the matching
 * holder field. unbind clears the same fields and drops the held target, so it can succeed only
 * once per binding.
 */
package com.lorvevan.m.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevan.m.R;

public class Spec4GoodAdapter$ViewHolder_ViewBinding implements Unbinder {
  private Spec4GoodAdapter.ViewHolder target;

  public Spec4GoodAdapter$ViewHolder_ViewBinding(Spec4GoodAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent from source or its view has
    // another type. A row layout without any one of these ten ids therefore fails here, when the
    // holder is created.
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    target.tvTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_time, "field 'tvTimeTitle'", TextView.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.tvH = Utils.findRequiredViewAsType(source, R.id.tv_h, "field 'tvH'", TextView.class);
    target.tvM = Utils.findRequiredViewAsType(source, R.id.tv_m, "field 'tvM'", TextView.class);
    target.tvS = Utils.findRequiredViewAsType(source, R.id.tv_s, "field 'tvS'", TextView.class);
    target.tvPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'tvPrice1'", TextView.class);
    target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'tvPrice2'", TextView.class);
    target.imgGood1 = Utils.findRequiredViewAsType(source, R.id.img_good1, "field 'imgGood1'", ImageView.class);
    target.imgGood2 = Utils.findRequiredViewAsType(source, R.id.img_good2, "field 'imgGood2'", ImageView.class);
  }

  @Override
  public void unbind() {
    Spec4GoodAdapter.ViewHolder target = this.target;
    // A null target means unbind has already run, so a repeated call is reported as an error
    // rather than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so any later call is caught by the
    // check above.
    this.target = null;

    target.tvTitle1 = null;
    target.tvTimeTitle = null;
    target.llTime = null;
    target.tvH = null;
    target.tvM = null;
    target.tvS = null;
    target.tvPrice1 = null;
    target.tvPrice2 = null;
    target.imgGood1 = null;
    target.imgGood2 = null;
  }
}
