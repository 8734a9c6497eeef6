/*
 * Binds the goods list and the title of a HotGoodHolder and releases both on unbind; that holder
 * is built on the home_spec layout, so both ids must exist there.
 */
package com.lorvevan.m.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevan.m.R;

public class HomeAdapter$HotGoodHolder_ViewBinding implements Unbinder {
  private HomeAdapter.HotGoodHolder target;

  public HomeAdapter$HotGoodHolder_ViewBinding(HomeAdapter.HotGoodHolder target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // A layout without tv_title makes construction of the holder fail.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeAdapter.HotGoodHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.tvTitle = null;
  }
}
