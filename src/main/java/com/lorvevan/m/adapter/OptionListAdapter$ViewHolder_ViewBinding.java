/*
 * Wires the row views of an OptionListAdapter.ViewHolder to its fields, and later releases them.
 * The constructor looks up each required view by id under the source view and casts it to the
 * field's type. unbind clears the same seven fields and drops the holder reference.
 */
package com.lorvevan.m.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvevan.m.R;

public class OptionListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set only until unbind; null afterwards marks the bindings as cleared.
   */
  private OptionListAdapter.ViewHolder target;

  @UiThread
  public OptionListAdapter$ViewHolder_ViewBinding(OptionListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, with the field name in the message, if the id is missing under the
    // source view or the view has another type, so item_optionlist must hold all seven ids.
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.mTv_commit_time = Utils.findRequiredViewAsType(source, R.id.tv_commit_time, "field 'mTv_commit_time'", TextView.class);
    target.mBt_commit_reply = Utils.findRequiredViewAsType(source, R.id.bt_commit_reply, "field 'mBt_commit_reply'", Button.class);
    target.mTv_et = Utils.findRequiredViewAsType(source, R.id.tv_et, "field 'mTv_et'", TextView.class);
    target.mMe_img_back = Utils.findRequiredViewAsType(source, R.id.me_img_back, "field 'mMe_img_back'", ImageView.class);
    target.mBt_commit_crey = Utils.findRequiredViewAsType(source, R.id.bt_commit_crey, "field 'mBt_commit_crey'", Button.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OptionListAdapter.ViewHolder target = this.target;
    // A second unbind call fails here instead of silently doing nothing, so the bindings can be
    // cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl = null;
    target.mTv_commit_time = null;
    target.mBt_commit_reply = null;
    target.mTv_et = null;
    target.mMe_img_back = null;
    target.mBt_commit_crey = null;
    target.tvDelete = null;
  }
}
