/*
 * Binds CateAdapter.ViewHolder's ImageView and TextView fields to views in an item layout, and
 * clears them on unbind.
 */
package com.lorvevan.m.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevan.m.R;

public class CateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CateAdapter.ViewHolder target;

  public CateAdapter$ViewHolder_ViewBinding(CateAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if either id is missing or the view found has another type.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  public void unbind() {
    CateAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.tv = null;
  }
}
