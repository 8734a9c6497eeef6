/*
 * Binds the six views of a YXConfirmOrderGoodAdapter row holder by id: image, name, price,
 * quantity, a second image and a spec line. unbind nulls them all once. A second call throws
 * because the target reference is cleared first.
 */
package com.lorvevan.m.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevan.m.R;

public class YXConfirmOrderGoodAdapter$ViewHolder_ViewBinding implements Unbinder {
  private YXConfirmOrderGoodAdapter.ViewHolder target;

  public YXConfirmOrderGoodAdapter$ViewHolder_ViewBinding(YXConfirmOrderGoodAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if source lacks the id or the view has another class. So the
    // inflated item layout must contain all six ids.
    target.imgConfrim = Utils.findRequiredViewAsType(source, R.id.img_confrim, "field 'imgConfrim'", ImageView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.tvConfirmPrice = Utils.findRequiredViewAsType(source, R.id.tv_confirm_price, "field 'tvConfirmPrice'", TextView.class);
    target.tvConfirmNumber = Utils.findRequiredViewAsType(source, R.id.tv_confirm_number, "field 'tvConfirmNumber'", TextView.class);
    target.imgYoudian = Utils.findRequiredViewAsType(source, R.id.img_youdian, "field 'imgYoudian'", ImageView.class);
    target.tvGuige = Utils.findRequiredViewAsType(source, R.id.tv_guige, "field 'tvGuige'", TextView.class);
  }

  @Override
  public void unbind() {
    YXConfirmOrderGoodAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row views.
    target.imgConfrim = null;
    target.tvConfirm = null;
    target.tvConfirmPrice = null;
    target.tvConfirmNumber = null;
    target.imgYoudian = null;
    target.tvGuige = null;
  }
}
