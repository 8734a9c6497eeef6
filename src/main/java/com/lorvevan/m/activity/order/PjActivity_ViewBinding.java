/*
 * Binds PjActivity's fields to their views. The constructor looks up each required id in the
 * source view and casts it to the field's type. unbind sets every field back to null and clears
 * the target, so the binding can be released once.
 */
package com.lorvevan.m.activity.order;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevan.m.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class PjActivity_ViewBinding implements Unbinder {
  private PjActivity target;

  /**
   * The one-argument form searches the activity's window decor view, so every id in the inflated
   * layout is reachable.
   */
  public PjActivity_ViewBinding(PjActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PjActivity_ViewBinding(PjActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type throws; the quoted field name is used in that error
    // message.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvRight'", TextView.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", Button.class);
    target.star1 = Utils.findRequiredViewAsType(source, R.id.star1, "field 'star1'", MaterialRatingBar.class);
    target.star2 = Utils.findRequiredViewAsType(source, R.id.star2, "field 'star2'", MaterialRatingBar.class);
    target.tvStarDes1 = Utils.findRequiredViewAsType(source, R.id.tv_star_des1, "field 'tvStarDes1'", TextView.class);
    target.tvStarDes2 = Utils.findRequiredViewAsType(source, R.id.tv_star_des2, "field 'tvStarDes2'", TextView.class);
  }

  @Override
  public void unbind() {
    PjActivity target = this.target;
    // Clearing the target first makes a second unbind call throw instead of silently nulling
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.rv = null;
    target.tvRight = null;
    target.btn = null;
    target.star1 = null;
    target.star2 = null;
    target.tvStarDes1 = null;
    target.tvStarDes2 = null;
  }
}
