/*
 * Looks up the function-grid RecyclerView for a FuncHolder and releases it on unbind, following
 * the ButterKnife Unbinder contract.
 */
package com.lorvevan.m.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevan.m.R;

public class HomeAdapter$FuncHolder_ViewBinding implements Unbinder {
  private HomeAdapter.FuncHolder target;

  public HomeAdapter$FuncHolder_ViewBinding(HomeAdapter.FuncHolder target, View source) {
    this.target = target;

    // The view id is R.id.rv while the field is rvFunc; the quoted string only labels the error
    // when the view is missing or has another type.
    target.rvFunc = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rvFunc'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeAdapter.FuncHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFunc = null;
  }
}
