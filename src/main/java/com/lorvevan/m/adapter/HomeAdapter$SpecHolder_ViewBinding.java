/*
 * Binds the vertical special list of a SpecHolder, inflated from home_spec, and clears it on
 * unbind.
 */
package com.lorvevan.m.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevan.m.R;

public class HomeAdapter$SpecHolder_ViewBinding implements Unbinder {
  private HomeAdapter.SpecHolder target;

  public HomeAdapter$SpecHolder_ViewBinding(HomeAdapter.SpecHolder target, View source) {
    this.target = target;

    // HotGoodHolder is built on the same home_spec layout and binds this same rv id under another
    // field name.
    target.rvSpec = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rvSpec'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeAdapter.SpecHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSpec = null;
  }
}
