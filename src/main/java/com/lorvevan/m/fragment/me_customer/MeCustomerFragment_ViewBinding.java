/*
 * Connects MeCustomerFragment's annotated fields to the views in its layout by id and routes
 * submit-button clicks to onViewClicked. unbind undoes all of it and may run only once.
 */
package com.lorvevan.m.fragment.me_customer;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvevan.m.R;

public class MeCustomerFragment_ViewBinding implements Unbinder {
  private MeCustomerFragment target;

  private View btnSubmitView;

  public MeCustomerFragment_ViewBinding(final MeCustomerFragment target, View source) {
    this.target = target;

    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etOrderNumber = Utils.findRequiredViewAsType(source, R.id.et_order_number, "field 'etOrderNumber'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.rvImgs = Utils.findRequiredViewAsType(source, R.id.rv_imgs, "field 'rvImgs'", RecyclerView.class);
    // The description string names both the field and the method, so the error for a missing
    // button view identifies both.
    View view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MeCustomerFragment target = this.target;
    // The target is nulled first, so a second unbind fails with IllegalStateException instead of
    // silently re-clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etOrderNumber = null;
    target.etContent = null;
    target.rvImgs = null;
    target.btnSubmit = null;

    // Removing the listener stops the button from keeping a reference to the fragment after
    // unbinding.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
