/*
 * Connects LimitBuyFragment's rv field to the view with id R.id.rv when constructed, and drops
 * both the fragment and that field on unbind.
 */
package com.lorvevan.m.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.stone.persistent.recyclerview.library.ChildRecyclerView;
import com.lorvevan.m.R;

/**
 * Binds LimitBuyFragment's goods list from R.id.rv. unbind clears it and may run only once.
 */
public class LimitBuyFragment_ViewBinding implements Unbinder {
  private LimitBuyFragment target;

  public LimitBuyFragment_ViewBinding(final LimitBuyFragment target, View source) {
    this.target = target;

    // Throws at bind time if no view has R.id.rv or that view is not a ChildRecyclerView, so a
    // layout mismatch fails here rather than later.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", ChildRecyclerView.class);
  }

  @Override
  public void unbind() {
    LimitBuyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
