/*
 * Presenter for EmptyView with no model and no requests; initModel registers nothing.
 */
package com.lorvevan.m.presenter;

import com.lorvevan.m.base.BasePresenter;
import com.lorvevan.m.view.EmptyView;

public class EmptyPresenter extends BasePresenter<EmptyView> {
    @Override
    protected void initModel() {
    }
}
