/*
 * Binds OptionFragment's views by id. tvNumber, btCommit and etOption are assigned to their fields
 * and given debouncing click listeners that call OnClick(View), while rvImgs is only assigned. A
 * missing id or a wrong view class throws during construction. unbind clears the four fields and
 * the three listeners, and it throws if called a second time.
 */
package com.lorvevan.m.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorvevan.m.R;

public class OptionFragment_ViewBinding implements Unbinder {
    private OptionFragment target;

    /**
     * Kept only so unbind can remove the click listeners from these three views.
     */
    private View tvNumberView;
    private View btCommitView;
    private View etOptionView;

    public OptionFragment_ViewBinding(final OptionFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_number, "field 'tvNumber' and method 'OnClick'");
        target.tvNumber = Utils.castView(view, R.id.tv_number, "field 'tvNumber'", TextView.class);
        tvNumberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_commit, "field 'btCommit' and method 'OnClick'");
        target.btCommit = Utils.castView(view, R.id.bt_commit, "field 'btCommit'", Button.class);
        btCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_option, "field 'etOption' and method 'OnClick'");
        target.etOption = Utils.castView(view, R.id.et_option, "field 'etOption'", EditText.class);
        etOptionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        // The grid gets no listener here; its item clicks are handled through the fragment's
        // adapter.
        target.rvImgs = Utils.findRequiredViewAsType(source, R.id.rv_imgs, "field 'rvImgs'", RecyclerView.class);
    }

    /**
     * Nulls target first so a repeated call throws. Removing the listeners releases the fragment
     * captured by each anonymous listener.
     */
    @Override
    public void unbind() {
        OptionFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNumber = null;
        target.btCommit = null;
        target.etOption = null;
        target.rvImgs = null;

        tvNumberView.setOnClickListener(null);
        tvNumberView = null;
        btCommitView.setOnClickListener(null);
        btCommitView = null;
        etOptionView.setOnClickListener(null);
        etOptionView = null;
    }
}
