/*
 * Binds the title bar, tab layout and pager views of PreciousOpinionsActivity onto the activity's
 * fields, attaching a debounced click forwarder only to the back icon. unbind, which may be called
 * once, nulls those fields and detaches that listener.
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

public class PreciousOpinionsActivity_ViewBinding implements Unbinder {
  private PreciousOpinionsActivity target;

  private View view7f08015c;

  /**
   * Searches from the window's decor view, so the content view must be set before this runs.
   */
  public PreciousOpinionsActivity_ViewBinding(PreciousOpinionsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PreciousOpinionsActivity_ViewBinding(final PreciousOpinionsActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'mImgBack' and method 'onClick'");
    target.mImgBack = Utils.castView(view, R.id.img_back, "field 'mImgBack'", ImageView.class);
    view7f08015c = view;
    // Only img_back forwards clicks to target.onClick, which matches the single id that method
    // handles.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'mTvTitleRight'", TextView.class);
    target.tabOptions = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabOptions'", SlidingTabLayout.class);
    target.vpOptions = Utils.findRequiredViewAsType(source, R.id.vp_options, "field 'vpOptions'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PreciousOpinionsActivity target = this.target;
    // Clearing this.target before the fields makes a repeated call fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgBack = null;
    target.mTvTitle = null;
    target.mTvTitleRight = null;
    target.tabOptions = null;
    target.vpOptions = null;

    view7f08015c.setOnClickListener(null);
    view7f08015c = null;
  }
}
