/*
 * Binds ThreeClassifyFragment's six view fields to the views with matching ids, and unbind nulls
 * them again. No listeners are attached here; the fragment registers its own click, tab and scroll
 * handlers.
 */
package com.lorvevan.m.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.lorvevan.m.R;
import com.youth.banner.Banner;

public class ThreeClassifyFragment_ViewBinding implements Unbinder {
  private ThreeClassifyFragment target;

  /**
   * Every lookup is required, so a missing id or a view of the wrong class throws here instead of
   * leaving a null field.
   */
  public ThreeClassifyFragment_ViewBinding(ThreeClassifyFragment target, View source) {
    this.target = target;

    target.mTv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTv'", TextView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mLl = Utils.findRequiredViewAsType(source, R.id.ll, "field 'mLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ThreeClassifyFragment target = this.target;
    // A second unbind is rejected, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv = null;
    target.mBanner = null;
    target.mTabLayout = null;
    target.mIvArrow = null;
    target.mRv = null;
    target.mLl = null;
  }
}
