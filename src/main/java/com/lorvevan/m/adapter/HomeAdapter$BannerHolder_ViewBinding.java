/*
 * Binds the banner view of a BannerHolder from its item view and clears it again on unbind,
 * following the ButterKnife Unbinder contract.
 */
package com.lorvevan.m.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevan.m.R;
import com.youth.banner.Banner;

public class HomeAdapter$BannerHolder_ViewBinding implements Unbinder {
  private HomeAdapter.BannerHolder target;

  public HomeAdapter$BannerHolder_ViewBinding(HomeAdapter.BannerHolder target, View source) {
    this.target = target;

    // Fails with an exception naming field 'banner' if the item view has no R.id.banner or it is
    // not a Banner.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
  }

  @Override
  public void unbind() {
    HomeAdapter.BannerHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
  }
}
