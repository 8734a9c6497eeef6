/*
 * Connects a RlvClassifyItemChildAdapter.ClassifyItemVh holder to the nine views of its product
 * row: the constructor resolves each id in the row view and casts it to the declared widget type,
 * and unbind releases them all. A lookup throws at once if the layout lacks the id or holds a
 * different widget type, so the holder's fields and the layout must change together. unbind may
 * run only once per binding, since the first call clears the target reference.
 */
package com.lorvevan.m.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevan.m.R;

public class RlvClassifyItemChildAdapter$ClassifyItemVh_ViewBinding implements Unbinder {
  private RlvClassifyItemChildAdapter.ClassifyItemVh target;

  public RlvClassifyItemChildAdapter$ClassifyItemVh_ViewBinding(
      RlvClassifyItemChildAdapter.ClassifyItemVh target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.itemClassifItemChildTitle = Utils.findRequiredViewAsType(source, R.id.item_classif_item_child_title, "field 'itemClassifItemChildTitle'", TextView.class);
    target.itemClassifyItemChildPrice = Utils.findRequiredViewAsType(source, R.id.item_classify_item_child_price, "field 'itemClassifyItemChildPrice'", TextView.class);
    target.itemClassifyItemNumber = Utils.findRequiredViewAsType(source, R.id.item_classify_item_number, "field 'itemClassifyItemNumber'", TextView.class);
    // The add button is found under the item_classify_insert id even though the field is named
    // imgAdd, so renaming either side means keeping both in step.
    target.imgAdd = Utils.findRequiredViewAsType(source, R.id.item_classify_insert, "field 'imgAdd'", ImageView.class);
    target.tvGuige = Utils.findRequiredViewAsType(source, R.id.tv_guige, "field 'tvGuige'", TextView.class);
    target.imgYoudian = Utils.findRequiredViewAsType(source, R.id.img_youdian, "field 'imgYoudian'", ImageView.class);
    target.tvCanSell = Utils.findRequiredViewAsType(source, R.id.tv_can_sell, "field 'tvCanSell'", TextView.class);
    target.tvSprice = Utils.findRequiredViewAsType(source, R.id.tv_sprice, "field 'tvSprice'", TextView.class);
  }

  @Override
  public void unbind() {
    RlvClassifyItemChildAdapter.ClassifyItemVh target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.itemClassifItemChildTitle = null;
    target.itemClassifyItemChildPrice = null;
    target.itemClassifyItemNumber = null;
    target.imgAdd = null;
    target.tvGuige = null;
    target.imgYoudian = null;
    target.tvCanSell = null;
    target.tvSprice = null;
  }
}
