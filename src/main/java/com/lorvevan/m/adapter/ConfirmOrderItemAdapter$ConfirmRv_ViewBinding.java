/*
 * Binds the six view fields of a ConfirmOrderItemAdapter.ConfirmRv holder: image, name, price,
 * quantity, badge icon and spec text. The constructor looks up each view by resource id under the
 * source view and casts it to the field's widget type. unbind nulls the holder reference first and
 * then each field, so a second call throws IllegalStateException. An id that is missing or has the
 * wrong view type makes construction throw, and the quoted field name appears in the error.
 */
package com.lorvevan.m.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevan.m.R;

public class ConfirmOrderItemAdapter$ConfirmRv_ViewBinding implements Unbinder {
  private ConfirmOrderItemAdapter.ConfirmRv target;

  public ConfirmOrderItemAdapter$ConfirmRv_ViewBinding(ConfirmOrderItemAdapter.ConfirmRv target,
      View source) {
    this.target = target;

    target.imgConfrim = Utils.findRequiredViewAsType(source, R.id.img_confrim, "field 'imgConfrim'", ImageView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.tvConfirmPrice = Utils.findRequiredViewAsType(source, R.id.tv_confirm_price, "field 'tvConfirmPrice'", TextView.class);
    target.tvConfirmNumber = Utils.findRequiredViewAsType(source, R.id.tv_confirm_number, "field 'tvConfirmNumber'", TextView.class);
    target.imgYoudian = Utils.findRequiredViewAsType(source, R.id.img_youdian, "field 'imgYoudian'", ImageView.class);
    target.tvGuige = Utils.findRequiredViewAsType(source, R.id.tv_guige, "field 'tvGuige'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmOrderItemAdapter.ConfirmRv target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgConfrim = null;
    target.tvConfirm = null;
    target.tvConfirmPrice = null;
    target.tvConfirmNumber = null;
    target.imgYoudian = null;
    target.tvGuige = null;
  }
}
