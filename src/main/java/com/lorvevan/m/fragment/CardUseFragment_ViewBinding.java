/*
 * Binds the rv and srl fields of a CardUseFragment to views found by id under the given root view,
 * and nulls them again on unbind so the fragment stops holding those views.
 */
package com.lorvevan.m.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorvevan.m.R;

public class CardUseFragment_ViewBinding implements Unbinder {
  private CardUseFragment target;

  @UiThread
  public CardUseFragment_ViewBinding(CardUseFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardUseFragment target = this.target;
    // target doubles as the bound flag: the first unbind clears it, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.srl = null;
  }
}
