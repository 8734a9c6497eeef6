/*
 * Butter Knife view binding for SameToFragmentActivity. It binds the one container FrameLayout and
 * clears it on unbind.
 */
package com.lorvevan.m.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevan.m.R;

public class SameToFragmentActivity_ViewBinding implements Unbinder {
  private SameToFragmentActivity target;

  public SameToFragmentActivity_ViewBinding(SameToFragmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SameToFragmentActivity_ViewBinding(SameToFragmentActivity target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SameToFragmentActivity target = this.target;
    // Throws on a second unbind because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
  }
}
