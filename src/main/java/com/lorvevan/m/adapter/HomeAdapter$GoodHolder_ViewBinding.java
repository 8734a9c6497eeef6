/*
 * Fills the pager, the tab strip and the llAll row of a GoodHolder from one item view, and nulls
 * all three on unbind. The holder's constructor reaches this class through ButterKnife.bind.
 */
package com.lorvevan.m.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.lorvevan.m.R;

public class HomeAdapter$GoodHolder_ViewBinding implements Unbinder {
  private HomeAdapter.GoodHolder target;

  public HomeAdapter$GoodHolder_ViewBinding(HomeAdapter.GoodHolder target, View source) {
    this.target = target;

    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager2.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    // The field is llAll but the view id is R.id.ll, so renaming either side must keep the pair in
    // step.
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'llAll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeAdapter.GoodHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind() throw instead of silently nulling
    // again.
    this.target = null;

    target.vp = null;
    target.tab = null;
    target.llAll = null;
  }
}
