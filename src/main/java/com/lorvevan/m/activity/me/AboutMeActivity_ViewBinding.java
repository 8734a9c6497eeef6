/*
 * Binds AboutMeActivity's back button, two title text views and a WebView of the imported SDK type
 * to their layout ids, and sends back-button clicks to onClick with the clicked view. The
 * constructor fills the fields and unbind releases them; unbind may run only once.
 */
package com.lorvevan.m.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;
import com.lorvevan.m.R;

public class AboutMeActivity_ViewBinding implements Unbinder {
  private AboutMeActivity target;

  private View viewImgBack;

  public AboutMeActivity_ViewBinding(AboutMeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AboutMeActivity_ViewBinding(final AboutMeActivity target, View source) {
    this.target = target;

    View view;
    // The clicked view itself is passed on, so the activity's onClick can switch on its id.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'mImgBack' and method 'onClick'");
    target.mImgBack = Utils.castView(view, R.id.img_back, "field 'mImgBack'", ImageView.class);
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'mTvTitleRight'", TextView.class);
    target.meWeb = Utils.findRequiredViewAsType(source, R.id.me_web, "field 'meWeb'", WebView.class);
  }

  @Override
  public void unbind() {
    AboutMeActivity target = this.target;
    // A second unbind fails here instead of touching the already-nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgBack = null;
    target.mTvTitle = null;
    target.mTvTitleRight = null;
    target.meWeb = null;

    // Removing the listener releases the activity reference captured by the anonymous listener.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
