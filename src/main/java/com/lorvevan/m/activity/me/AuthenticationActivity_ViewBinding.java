/*
 * Binds AuthenticationActivity's fields to views by id and attaches click listeners to the back
 * button and the row layout. Both listeners forward to onClick with the clicked view. unbind nulls
 * the fields, then detaches both listeners, and may run only once.
 */
package com.lorvevan.m.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvevan.m.R;

public class AuthenticationActivity_ViewBinding implements Unbinder {
  private AuthenticationActivity target;

  private View viewImgBack;

  /**
   * Kept beside viewImgBack because each clickable view needs its own reference for unbind.
   */
  private View viewRl;

  public AuthenticationActivity_ViewBinding(AuthenticationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuthenticationActivity_ViewBinding(final AuthenticationActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'mmImgBack' and method 'onClick'");
    target.mmImgBack = Utils.castView(view, R.id.img_back, "field 'mmImgBack'", ImageView.class);
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mmTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mmTvTitle'", TextView.class);
    target.mmTvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'mmTvTitleRight'", TextView.class);
    target.mMTvAuthentication = Utils.findRequiredViewAsType(source, R.id.mTv_authentication, "field 'mMTvAuthentication'", TextView.class);
    // The same local variable is reused, so each clickable view must be saved to its field before
    // the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.rl, "field 'mRl' and method 'onClick'");
    target.mRl = Utils.castView(view, R.id.rl, "field 'mRl'", RelativeLayout.class);
    viewRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AuthenticationActivity target = this.target;
    // Calling unbind again fails here instead of clearing references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mmImgBack = null;
    target.mmTvTitle = null;
    target.mmTvTitleRight = null;
    target.mMTvAuthentication = null;
    target.mRl = null;

    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    // Both listeners capture the activity, so each one must be removed.
    viewRl.setOnClickListener(null);
    viewRl = null;
  }
}
