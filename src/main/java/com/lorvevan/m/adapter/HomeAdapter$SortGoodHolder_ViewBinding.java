/*
 * Binds the ViewPager2 of a SortGoodHolder, the pager that receives the sorted-goods fragment, and
 * clears it on unbind.
 */
package com.lorvevan.m.adapter;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevan.m.R;

public class HomeAdapter$SortGoodHolder_ViewBinding implements Unbinder {
  private HomeAdapter.SortGoodHolder target;

  public HomeAdapter$SortGoodHolder_ViewBinding(HomeAdapter.SortGoodHolder target, View source) {
    this.target = target;

    // Looked up in the fragment_sort_goods layout inflated for this holder, so the vp id must
    // exist there.
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    HomeAdapter.SortGoodHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
  }
}
