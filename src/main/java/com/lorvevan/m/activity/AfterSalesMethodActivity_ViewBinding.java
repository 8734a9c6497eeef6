/*
 * Binds the nine view fields of AfterSalesMethodActivity by id and clears them on unbind; clicks
 * are not wired here, because the activity sets its own listeners in initListener.
 */
package com.lorvevan.m.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevan.m.R;

public class AfterSalesMethodActivity_ViewBinding implements Unbinder {
  private AfterSalesMethodActivity target;

  /**
   * Uses the window's decor view as the search root for every id.
   */
  @UiThread
  public AfterSalesMethodActivity_ViewBinding(AfterSalesMethodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of another type throws. The layout must
   * therefore define img_back, tv_title, img, img_youdian, tv_guige, tv_name, tv_price, tv_num and
   * rv.
   */
  @UiThread
  public AfterSalesMethodActivity_ViewBinding(AfterSalesMethodActivity target, View source) {
    this.target = target;

    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.imgYoudian = Utils.findRequiredViewAsType(source, R.id.img_youdian, "field 'imgYoudian'", ImageView.class);
    target.tvGuige = Utils.findRequiredViewAsType(source, R.id.tv_guige, "field 'tvGuige'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterSalesMethodActivity target = this.target;
    // Unbinding twice throws. Target is cleared before the fields, so a repeated call is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields are null, so code that runs later must not touch
    // them.
    target.imgBack = null;
    target.tvTitle = null;
    target.img = null;
    target.imgYoudian = null;
    target.tvGuige = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvNum = null;
    target.rv = null;
  }
}
