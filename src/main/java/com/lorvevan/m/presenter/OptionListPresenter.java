/*
 * Loads one page of the option list for OptionListView through OptionListModel, with page and
 * pageNumber passed after the callback. A 200 reply goes to the view. Other codes and failed
 * requests both end in requestListFail.
 */
package com.lorvevan.m.presenter;

import com.lorvevan.m.base.BasePresenter;
import com.lorvevan.m.bean.MeOptionListBean;
import com.lorvevan.m.model.OptionListModel;
import com.lorvevan.m.utils.ResultCallBack;
import com.lorvevan.m.view.OptionListView;

public class OptionListPresenter extends BasePresenter<OptionListView>{
    private OptionListModel optionListModel;

    @Override
    protected void initModel() {
        optionListModel=new OptionListModel();
        mModels.add(optionListModel);
    }

    public void setOptionList(int page,int pageNumber){
        optionListModel.setOptionList(new ResultCallBack<MeOptionListBean>(mView) {
            @Override
            public void onStart() {}

            @Override
            public void onSuccess(MeOptionListBean meOptionListBean) {
                if (meOptionListBean!=null&&mView!=null){
                    if ("200".equals(meOptionListBean.getRetcode())){
                        mView.setOptionList(meOptionListBean);
                    }else {
                        onFail(meOptionListBean.getRetmsg());
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                // The inherited handling runs first, and requestListFail is called only while a
                // view is attached.
                super.onFail(msg);
                if (mView != null) {
                    mView.requestListFail();
                }
            }
        },page,pageNumber);
    }

}
