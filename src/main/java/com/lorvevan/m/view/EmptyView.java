/*
 * Adds nothing to BaseView, so implementers take on only BaseView's methods.
 */
package com.lorvevan.m.view;

import com.lorvevan.m.base.BaseView;

public interface EmptyView extends BaseView {
}
