/*
 * Looks up the image, title and quantity views of a PopRv row by id and stores them in the holder.
 * Utils.findRequiredViewAsType fails at once if a view is missing or of the wrong type. unbind
 * nulls all three fields and the target, and a second call throws IllegalStateException.
 */
package com.lorvevan.m.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevan.m.R;

public class PopConFirmRvAdapter$PopRv_ViewBinding implements Unbinder {
  private PopConFirmRvAdapter.PopRv target;

  public PopConFirmRvAdapter$PopRv_ViewBinding(PopConFirmRvAdapter.PopRv target, View source) {
    this.target = target;

    target.imgPopCon = Utils.findRequiredViewAsType(source, R.id.img_pop_con, "field 'imgPopCon'", ImageView.class);
    target.tvPopTitle = Utils.findRequiredViewAsType(source, R.id.tv_pop_title, "field 'tvPopTitle'", TextView.class);
    target.tvPopNumber = Utils.findRequiredViewAsType(source, R.id.tv_pop_number, "field 'tvPopNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    PopConFirmRvAdapter.PopRv target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPopCon = null;
    target.tvPopTitle = null;
    target.tvPopNumber = null;
  }
}
