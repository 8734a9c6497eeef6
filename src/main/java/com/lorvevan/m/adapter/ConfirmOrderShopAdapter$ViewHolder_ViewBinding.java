/*
 * Binds each view field of ConfirmOrderShopAdapter.ViewHolder to its view in an inflated row, and
 * clears those fields again on unbind. The constructor looks up every id under the given source
 * view. With ButterKnife's Utils, a missing view or a view of the wrong type fails right away
 * instead of leaving a null field. Unbind may run only once per binding object.
 */
package com.lorvevan.m.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevan.m.R;

public class ConfirmOrderShopAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields were filled; unbind sets it to null so that a second call can be
   * detected.
   */
  private ConfirmOrderShopAdapter.ViewHolder target;

  public ConfirmOrderShopAdapter$ViewHolder_ViewBinding(ConfirmOrderShopAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.llSave = Utils.findRequiredViewAsType(source, R.id.ll_save, "field 'llSave'", LinearLayout.class);
    target.tvSavePrice = Utils.findRequiredViewAsType(source, R.id.tv_save_price, "field 'tvSavePrice'", TextView.class);
    target.tvEmsPrice = Utils.findRequiredViewAsType(source, R.id.tv_ems_price, "field 'tvEmsPrice'", TextView.class);
    target.emsMoneyLabel = Utils.findRequiredViewAsType(source, R.id.tv_ems_money_label, "field 'emsMoneyLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    ConfirmOrderShopAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.tvShopName = null;
    target.etRemark = null;
    target.llSave = null;
    target.tvSavePrice = null;
    target.tvEmsPrice = null;
    target.emsMoneyLabel = null;
  }
}
