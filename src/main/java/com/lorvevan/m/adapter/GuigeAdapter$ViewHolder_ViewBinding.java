/*
 * Connects a specification holder to its views by resolving the title text and the wrapping chip
 * layout from the item view, and clears both fields on unbind.
 */
package com.lorvevan.m.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevan.m.R;
import com.lorvevan.m.widget.AutoNewLineLayout;

public class GuigeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GuigeAdapter.ViewHolder target;

  public GuigeAdapter$ViewHolder_ViewBinding(GuigeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.all = Utils.findRequiredViewAsType(source, R.id.all, "field 'all'", AutoNewLineLayout.class);
  }

  @Override
  public void unbind() {
    GuigeAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws because the target was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.all = null;
  }
}
