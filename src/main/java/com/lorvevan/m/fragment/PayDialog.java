/*
 * Dialog fragment whose content is the pop_pay layout, with no other behaviour.
 */
package com.lorvevan.m.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.lorvevan.m.R;

/**
 * @title 创建以及初始化弹出的视图
 */
public class PayDialog extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Passing false for attachToRoot leaves attaching the returned view to the dialog
        // fragment.
        View view = inflater.inflate(R.layout.pop_pay, container, false);

        return view;
    }
}
