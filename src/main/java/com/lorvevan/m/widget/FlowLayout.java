/*
 * Thin subclass of AutoNewLineLayout that adds no behaviour; both constructors only pass through
 * to the parent.
 */
package com.lorvevan.m.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 流式标签布局，排法同AutoNewLineLayout
 */
public class FlowLayout extends AutoNewLineLayout {

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
