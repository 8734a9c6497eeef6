/*
 * Wires a ReasonAdapter row holder to its views: the constructor looks up the text view and the
 * checkbox by id and stores them on the holder, and unbind later nulls both fields so the holder
 * no longer references the row's views.
 */
package com.lorvevan.m.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevan.m.R;

public class ReasonAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReasonAdapter.ViewHolder target;

  public ReasonAdapter$ViewHolder_ViewBinding(ReasonAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    ReasonAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
    target.checkbox = null;
  }
}
