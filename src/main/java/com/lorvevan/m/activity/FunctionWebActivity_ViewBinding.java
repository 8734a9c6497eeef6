/*
 * Butter Knife binding for FunctionWebActivity: the constructor finds the four annotated views
 * under a root view, assigns them to the activity's fields and routes back-icon clicks to onClick,
 * while unbind clears them all. The one-argument constructor uses the window's decor view as that
 * root.
 */
package com.lorvevan.m.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;
import com.lorvevan.m.R;

public class FunctionWebActivity_ViewBinding implements Unbinder {
  private FunctionWebActivity target;

  private View imgBackView;

  public FunctionWebActivity_ViewBinding(FunctionWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FunctionWebActivity_ViewBinding(final FunctionWebActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this description if the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'mImgBack' and method 'onClick'");
    target.mImgBack = Utils.castView(view, R.id.img_back, "field 'mImgBack'", ImageView.class);
    imgBackView = view;
    // Debounces repeated clicks before calling the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'mTvTitleRight'", TextView.class);
    target.functionWeb = Utils.findRequiredViewAsType(source, R.id.function_web, "field 'functionWeb'", WebView.class);
  }

  @Override
  public void unbind() {
    FunctionWebActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgBack = null;
    target.mTvTitle = null;
    target.mTvTitleRight = null;
    target.functionWeb = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
