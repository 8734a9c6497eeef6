/*
 * Binds the five views that DeleteCodeActivity reads, found by id under the decor view or a given
 * root, and releases them on unbind.
 */
package com.lorvevan.m.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevan.m.R;

public class DeleteCodeActivity_ViewBinding implements Unbinder {
  private DeleteCodeActivity target;

  public DeleteCodeActivity_ViewBinding(DeleteCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeleteCodeActivity_ViewBinding(DeleteCodeActivity target, View source) {
    this.target = target;

    // Each lookup is required and type-checked, so a missing id or a view of the wrong class fails
    // here at bind time instead of later.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", Button.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    DeleteCodeActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.cb = null;
    target.btn = null;
    target.imgBack = null;
    target.tvTitle = null;
  }
}
