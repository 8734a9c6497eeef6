/*
 * Looks up six views of DeleteCodeConfirmActivity by id and stores them in its fields, then clears
 * those fields again in unbind. The one-argument constructor searches the activity window's decor
 * view, so it only works once the content view has been set. findRequiredViewAsType fails when an
 * id is missing or the view has a different type.
 */
package com.lorvevan.m.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevan.m.R;

public class DeleteCodeConfirmActivity_ViewBinding implements Unbinder {
  private DeleteCodeConfirmActivity target;

  public DeleteCodeConfirmActivity_ViewBinding(DeleteCodeConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeleteCodeConfirmActivity_ViewBinding(DeleteCodeConfirmActivity target, View source) {
    this.target = target;

    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
  }

  /**
   * Keeps target until the first unbind so that a second call can be detected and rejected with an
   * exception. Nulling the fields drops the activity's references to the layout's views.
   */
  @Override
  public void unbind() {
    DeleteCodeConfirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.tvTitle = null;
    target.tvSend = null;
    target.tvConfirm = null;
    target.et = null;
    target.imgBack = null;
  }
}
