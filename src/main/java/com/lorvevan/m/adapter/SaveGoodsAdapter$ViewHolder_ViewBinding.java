/*
 * Attaches a SaveGoodsAdapter.ViewHolder to the seven views of the shared product row layout and
 * detaches them again. The constructor looks up each id in the row view and casts it to its widget
 * type, throwing at once if the layout lacks one. unbind nulls every field and then refuses a
 * second call. The set matches the holder's @BindView fields, so both lists must change together.
 */
package com.lorvevan.m.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevan.m.R;

public class SaveGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SaveGoodsAdapter.ViewHolder target;

  public SaveGoodsAdapter$ViewHolder_ViewBinding(SaveGoodsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.itemClassifItemChildTitle = Utils.findRequiredViewAsType(source, R.id.item_classif_item_child_title, "field 'itemClassifItemChildTitle'", TextView.class);
    target.tvGuige = Utils.findRequiredViewAsType(source, R.id.tv_guige, "field 'tvGuige'", TextView.class);
    target.itemClassifyItemChildPrice = Utils.findRequiredViewAsType(source, R.id.item_classify_item_child_price, "field 'itemClassifyItemChildPrice'", TextView.class);
    target.itemClassifyItemNumber = Utils.findRequiredViewAsType(source, R.id.item_classify_item_number, "field 'itemClassifyItemNumber'", TextView.class);
    target.itemClassifyInsert = Utils.findRequiredViewAsType(source, R.id.item_classify_insert, "field 'itemClassifyInsert'", ImageView.class);
    target.imgYoudian = Utils.findRequiredViewAsType(source, R.id.img_youdian, "field 'imgYoudian'", ImageView.class);
  }

  @Override
  public void unbind() {
    SaveGoodsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.itemClassifItemChildTitle = null;
    target.tvGuige = null;
    target.itemClassifyItemChildPrice = null;
    target.itemClassifyItemNumber = null;
    target.itemClassifyInsert = null;
    target.imgYoudian = null;
  }
}
