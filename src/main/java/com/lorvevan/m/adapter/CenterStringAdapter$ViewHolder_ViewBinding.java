/*
 * Binds the single text view of CenterStringAdapter.ViewHolder by resource id and clears it on
 * unbind. A second unbind call throws IllegalStateException.
 */
package com.lorvevan.m.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevan.m.R;

public class CenterStringAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CenterStringAdapter.ViewHolder target;

  public CenterStringAdapter$ViewHolder_ViewBinding(CenterStringAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CenterStringAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
  }
}
