/*
 * Binds the view fields of AddressMeActivity and routes clicks on the back icon and the add button
 * to the activity's onClick. It keeps those two views so that their listeners can be removed on
 * unbind.
 */
package com.lorvevan.m.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvevan.m.R;

public class AddressMeActivity_ViewBinding implements Unbinder {
  private AddressMeActivity target;

  private View imgBackView;
  private View meAddressInsertView;

  /**
   * Looks every id up under the window's decor view.
   */
  @UiThread
  public AddressMeActivity_ViewBinding(AddressMeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressMeActivity_ViewBinding(final AddressMeActivity target, View source) {
    this.target = target;

    View view;
    // The lookup and the cast are split so that the same view both fills the field and receives a
    // listener; a missing id or a wrong type throws.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks and passes the rest to doClick,
    // which forwards the view to target.onClick, where the switch on its id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.meAddressRv = Utils.findRequiredViewAsType(source, R.id.me_address_rv, "field 'meAddressRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.me_address_insert, "field 'meAddressInsert' and method 'onClick'");
    target.meAddressInsert = Utils.castView(view, R.id.me_address_insert, "field 'meAddressInsert'", Button.class);
    meAddressInsertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.imgGoTop = Utils.findRequiredViewAsType(source, R.id.img_go_top, "field 'imgGoTop'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressMeActivity target = this.target;
    // Calling unbind twice throws, because target is set to null before anything else is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.meAddressRv = null;
    target.meAddressInsert = null;
    target.imgGoTop = null;

    // The anonymous listeners capture target, so detaching them stops these views from holding the
    // activity after unbind.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    meAddressInsertView.setOnClickListener(null);
    meAddressInsertView = null;
  }
}
