/*
 * Connects MeCustomerLineFragment's list, refresh layout and go-top image to the views in its
 * layout by id. unbind nulls them again and may run only once.
 */
package com.lorvevan.m.fragment.me_customer;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorvevan.m.R;

public class MeCustomerLineFragment_ViewBinding implements Unbinder {
  private MeCustomerLineFragment target;

  public MeCustomerLineFragment_ViewBinding(MeCustomerLineFragment target, View source) {
    this.target = target;

    // Each lookup fails with a message naming the field if its id is missing from the layout.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.imgGoTop = Utils.findRequiredViewAsType(source, R.id.img_go_top, "field 'imgGoTop'", ImageView.class);
  }

  @Override
  public void unbind() {
    MeCustomerLineFragment target = this.target;
    // A second unbind throws, because the target reference is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.srl = null;
    target.imgGoTop = null;
  }
}
