/*
 * Fills the five view fields of EmsAdapter.ViewHolder from an item_ems row's views by id, and
 * nulls them on unbind. A lookup fails when an id is missing or the view has a different type.
 * Unbind throws if it is called a second time.
 */
package com.lorvevan.m.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevan.m.R;

public class EmsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The bound holder; it becomes null after the first unbind.
   */
  private EmsAdapter.ViewHolder target;

  public EmsAdapter$ViewHolder_ViewBinding(EmsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    target.rvImgs = Utils.findRequiredViewAsType(source, R.id.rv_imgs, "field 'rvImgs'", RecyclerView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EmsAdapter.ViewHolder target = this.target;
    // Guards against releasing the same binding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrder = null;
    target.tvCopy = null;
    target.rvImgs = null;
    target.rv = null;
    target.llAll = null;
  }
}
