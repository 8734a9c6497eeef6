/*
 * Binds KeFuActivity's five view fields to views in its layout and forwards back-button clicks to
 * KeFuActivity.onClick. Lookups go through Utils, which fails on a missing or wrongly typed view.
 * unbind clears the fields and the listener, and may run only once.
 */
package com.lorvevan.m.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.lorvevan.m.R;

public class KeFuActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private KeFuActivity target;

  /**
   * Kept so unbind can remove the back button's listener.
   */
  private View imgBackView;

  public KeFuActivity_ViewBinding(KeFuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KeFuActivity_ViewBinding(final KeFuActivity target, View source) {
    this.target = target;

    View view;
    // Only the back button is both a field and a click target, so it is looked up first and then
    // cast separately.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'mImgBack' and method 'onClick'");
    target.mImgBack = Utils.castView(view, R.id.img_back, "field 'mImgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'mTvTitleRight'", TextView.class);
    target.tabService = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabService'", SlidingTabLayout.class);
    target.vpService = Utils.findRequiredViewAsType(source, R.id.vp_service, "field 'vpService'", ViewPager.class);
  }

  @Override
  public void unbind() {
    KeFuActivity target = this.target;
    // Calling unbind twice throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgBack = null;
    target.mTvTitle = null;
    target.mTvTitleRight = null;
    target.tabService = null;
    target.vpService = null;

    // Detaching the listener releases the view's reference to the activity through the click
    // handler.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
