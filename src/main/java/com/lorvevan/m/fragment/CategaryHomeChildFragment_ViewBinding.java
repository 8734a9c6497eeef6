/*
 * Binds homeChildCategaryRv and imgGoTop of a CategaryHomeChildFragment to views by id under a
 * root view, throwing if either is missing, and releases both references on unbind.
 */
package com.lorvevan.m.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevan.m.R;

public class CategaryHomeChildFragment_ViewBinding implements Unbinder {
  private CategaryHomeChildFragment target;

  @UiThread
  public CategaryHomeChildFragment_ViewBinding(CategaryHomeChildFragment target, View source) {
    this.target = target;

    target.homeChildCategaryRv = Utils.findRequiredViewAsType(source, R.id.home_child_categary_rv, "field 'homeChildCategaryRv'", RecyclerView.class);
    target.imgGoTop = Utils.findRequiredViewAsType(source, R.id.img_go_top, "field 'imgGoTop'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategaryHomeChildFragment target = this.target;
    // A second unbind throws, because the first one cleared target before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeChildCategaryRv = null;
    target.imgGoTop = null;
  }
}
