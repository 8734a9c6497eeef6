/*
 * Connects NewShipAddressActivity's annotated fields and its onClick handler to views in its
 * layout. The constructor looks up each required view by id and assigns it to the target's field.
 * For the back icon, area label and save button, it installs listeners that forward clicks to
 * target.onClick. unbind reverses all of this and may run only once.
 */
package com.lorvevan.m.activity.me;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvevan.m.R;

public class NewShipAddressActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; once it is null, the bindings count as cleared.
   */
  private NewShipAddressActivity target;

  /**
   * Clickable views are kept so unbind can remove their listeners.
   */
  private View imgBackClickView;

  private View newAddressAreaClickView;

  private View newMeAddressInsertClickView;

  public NewShipAddressActivity_ViewBinding(NewShipAddressActivity target) {
    // With no explicit root, views are searched from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public NewShipAddressActivity_ViewBinding(final NewShipAddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field and method if the layout lacks
    // this id, so every id listed here must exist in the layout.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackClickView = view;
    // DebouncingOnClickListener ignores further clicks that arrive before a pending one has been
    // handled, then passes the clicked view to the activity's shared onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.newAddressReceipt = Utils.findRequiredViewAsType(source, R.id.new_address_receipt, "field 'newAddressReceipt'", EditText.class);
    target.newAddressPhone = Utils.findRequiredViewAsType(source, R.id.new_address_phone, "field 'newAddressPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.new_address_area, "field 'newAddressArea' and method 'onClick'");
    target.newAddressArea = Utils.castView(view, R.id.new_address_area, "field 'newAddressArea'", TextView.class);
    newAddressAreaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.newAddressAreaJuti = Utils.findRequiredViewAsType(source, R.id.new_address_area_juti, "field 'newAddressAreaJuti'", EditText.class);
    target.newAddressDefultSelect = Utils.findRequiredViewAsType(source, R.id.new_address_defult_select, "field 'newAddressDefultSelect'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.new_me_address_insert, "field 'newMeAddressInsert' and method 'onClick'");
    target.newMeAddressInsert = Utils.castView(view, R.id.new_me_address_insert, "field 'newMeAddressInsert'", Button.class);
    newMeAddressInsertClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.newMeAddressTv = Utils.findRequiredViewAsType(source, R.id.new_me_address_tv, "field 'newMeAddressTv'", TextView.class);
    target.newAddressDefult = Utils.findRequiredViewAsType(source, R.id.new_address_defult, "field 'newAddressDefult'", TextView.class);
  }

  @Override
  public void unbind() {
    NewShipAddressActivity target = this.target;
    // A second unbind call throws instead of repeating the clean-up.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.newAddressReceipt = null;
    target.newAddressPhone = null;
    target.newAddressArea = null;
    target.newAddressAreaJuti = null;
    target.newAddressDefultSelect = null;
    target.newMeAddressInsert = null;
    target.newMeAddressTv = null;
    target.newAddressDefult = null;

    // Removing the listeners drops their references to the activity, which the anonymous listeners
    // hold.
    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
    newAddressAreaClickView.setOnClickListener(null);
    newAddressAreaClickView = null;
    newMeAddressInsertClickView.setOnClickListener(null);
    newMeAddressInsertClickView = null;
  }
}
