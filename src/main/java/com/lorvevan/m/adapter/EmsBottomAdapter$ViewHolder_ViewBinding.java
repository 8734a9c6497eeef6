/*
 * Fills EmsBottomAdapter.ViewHolder's two connector lines, time text, content text and divider
 * from an item_ems_bottom row, and nulls them on unbind. The three line fields are looked up as
 * plain View and the texts as TextView. Any missing id fails at bind time.
 */
package com.lorvevan.m.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevan.m.R;

public class EmsBottomAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EmsBottomAdapter.ViewHolder target;

  public EmsBottomAdapter$ViewHolder_ViewBinding(EmsBottomAdapter.ViewHolder target, View source) {
    this.target = target;

    target.lineTop = Utils.findRequiredView(source, R.id.line_top, "field 'lineTop'");
    target.lineBottom = Utils.findRequiredView(source, R.id.line_bottom, "field 'lineBottom'");
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  public void unbind() {
    EmsBottomAdapter.ViewHolder target = this.target;
    // Throws on a repeated unbind, since target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineTop = null;
    target.lineBottom = null;
    target.tvTime = null;
    target.tvContent = null;
    target.line = null;
  }
}
