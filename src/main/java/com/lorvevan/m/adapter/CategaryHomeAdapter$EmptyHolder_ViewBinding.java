/*
 * Binds the single description text view of CategaryHomeAdapter.EmptyHolder and clears it on
 * unbind. As with the other bindings, a second unbind call throws IllegalStateException.
 */
package com.lorvevan.m.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevan.m.R;

public class CategaryHomeAdapter$EmptyHolder_ViewBinding implements Unbinder {
  private CategaryHomeAdapter.EmptyHolder target;

  public CategaryHomeAdapter$EmptyHolder_ViewBinding(CategaryHomeAdapter.EmptyHolder target,
      View source) {
    this.target = target;

    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategaryHomeAdapter.EmptyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDes = null;
  }
}
