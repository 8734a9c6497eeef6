/*
 * Binds, and later clears, CateAddrAdapter.ViewHolder's single TextView field to the view with
 * that id in the item layout.
 */
package com.lorvevan.m.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevan.m.R;

public class CateAddrAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CateAddrAdapter.ViewHolder target;

  public CateAddrAdapter$ViewHolder_ViewBinding(CateAddrAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws when the holder is created if the layout lacks this id or the view is not a TextView.
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  public void unbind() {
    CateAddrAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
  }
}
