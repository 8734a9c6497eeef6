/*
 * Butter Knife view binding for SavesActivity. It binds four views, and it routes clicks on the
 * back image to onViewClicked through a debouncing listener. unbind nulls the activity fields and
 * removes that listener.
 */
package com.lorvevan.m.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.lorvevan.m.R;

public class SavesActivity_ViewBinding implements Unbinder {
  private SavesActivity target;

  /**
   * Kept so unbind can detach the click listener from the back image.
   */
  private View imgBackClickView;

  public SavesActivity_ViewBinding(SavesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SavesActivity_ViewBinding(final SavesActivity target, View source) {
    this.target = target;

    View view;
    // Throws if img_back is missing; the message names both the field and the click method that
    // depend on it.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // A debounced click on the back image calls onViewClicked, which finishes the activity.
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SavesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.tabLayout = null;
    target.vp = null;

    // Removing the listener releases the anonymous class that captured the activity.
    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
  }
}
