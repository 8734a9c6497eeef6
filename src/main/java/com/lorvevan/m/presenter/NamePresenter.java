/*
 * Registers a NameModel for NameView and defines no requests beyond that model setup.
 */
package com.lorvevan.m.presenter;

import com.lorvevan.m.base.BasePresenter;
import com.lorvevan.m.model.NameModel;
import com.lorvevan.m.view.NameView;

public class NamePresenter extends BasePresenter<NameView> {
    private NameModel mNameModel;

    @Override
    protected void initModel() {
        mNameModel=new NameModel();
        mModels.add(mNameModel);
    }
}
