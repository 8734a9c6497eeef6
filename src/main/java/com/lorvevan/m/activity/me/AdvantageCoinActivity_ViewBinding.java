/*
 * Connects AdvantageCoinActivity's annotated view fields, including its refresh layout, list and
 * scroll-to-top image, to the views with matching ids, and forwards back-button clicks to onClick.
 * The constructor must finish before the activity uses those fields. unbind reverses both the
 * field assignments and the listener, and fails if called twice.
 */
package com.lorvevan.m.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lorvevan.m.R;

public class AdvantageCoinActivity_ViewBinding implements Unbinder {
  private AdvantageCoinActivity target;

  /**
   * Holds the back-button view so its listener can still be removed after the activity's own field
   * is nulled.
   */
  private View viewImgBack;

  public AdvantageCoinActivity_ViewBinding(AdvantageCoinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AdvantageCoinActivity_ViewBinding(final AdvantageCoinActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws an exception naming the field and method if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'mImgBack' and method 'onClick'");
    target.mImgBack = Utils.castView(view, R.id.img_back, "field 'mImgBack'", ImageView.class);
    viewImgBack = view;
    // Clicks that arrive in quick succession are collapsed into one before they reach the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'mTvTitleRight'", TextView.class);
    target.imgYoudianbi = Utils.findRequiredViewAsType(source, R.id.img_youdianbi, "field 'imgYoudianbi'", ImageView.class);
    target.tvYoudianbi = Utils.findRequiredViewAsType(source, R.id.tv_youdianbi, "field 'tvYoudianbi'", TextView.class);
    target.tvYoudianbiNumber = Utils.findRequiredViewAsType(source, R.id.tv_youdianbi_number, "field 'tvYoudianbiNumber'", TextView.class);
    target.youdianbiTv = Utils.findRequiredViewAsType(source, R.id.youdianbi_tv, "field 'youdianbiTv'", TextView.class);
    target.rvYoudianbi = Utils.findRequiredViewAsType(source, R.id.rv_youdianbi, "field 'rvYoudianbi'", RecyclerView.class);
    // The layout must supply a SmartRefreshLayout here. A view of another type makes the cast fail
    // with the quoted description.
    target.smlYoudianbi = Utils.findRequiredViewAsType(source, R.id.sml_youdianbi, "field 'smlYoudianbi'", SmartRefreshLayout.class);
    target.imgGoTop = Utils.findRequiredViewAsType(source, R.id.img_go_top, "field 'imgGoTop'", ImageView.class);
  }

  @Override
  public void unbind() {
    AdvantageCoinActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgBack = null;
    target.mTvTitle = null;
    target.mTvTitleRight = null;
    target.imgYoudianbi = null;
    target.tvYoudianbi = null;
    target.tvYoudianbiNumber = null;
    target.youdianbiTv = null;
    target.rvYoudianbi = null;
    // After this, the activity's hideLoading sees a null refresh layout and does nothing.
    target.smlYoudianbi = null;
    target.imgGoTop = null;

    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
