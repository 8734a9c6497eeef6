/*
 * Binds the three views that CardGoodDetailActivity needs, by id, from the window's decor view or
 * from a given root, and clears them again on unbind.
 */
package com.lorvevan.m.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;
import com.lorvevan.m.R;

public class CardGoodDetailActivity_ViewBinding implements Unbinder {
  private CardGoodDetailActivity target;

  public CardGoodDetailActivity_ViewBinding(CardGoodDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CardGoodDetailActivity_ViewBinding(CardGoodDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing or has the wrong view type, so a layout
    // change shows up here at bind time.
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", Button.class);
  }

  @Override
  public void unbind() {
    CardGoodDetailActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web = null;
    target.imgBack = null;
    target.btn = null;
  }
}
