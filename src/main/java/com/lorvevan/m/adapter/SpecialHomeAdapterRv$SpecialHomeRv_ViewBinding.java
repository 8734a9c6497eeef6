/*
 * Looks up the image and text views of one SpecialHomeAdapterRv goods cell by id and stores them
 * in the holder, throwing if either is missing or of another type. unbind nulls both fields and
 * throws if it is called a second time.
 */
package com.lorvevan.m.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevan.m.R;

public class SpecialHomeAdapterRv$SpecialHomeRv_ViewBinding implements Unbinder {
  private SpecialHomeAdapterRv.SpecialHomeRv target;

  public SpecialHomeAdapterRv$SpecialHomeRv_ViewBinding(SpecialHomeAdapterRv.SpecialHomeRv target,
      View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  public void unbind() {
    SpecialHomeAdapterRv.SpecialHomeRv target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.tv = null;
  }
}
