/*
 * Reads and writes notification settings for NoticeManagerV through NoticeManagerM. getSetting
 * gives the view only the settings map from a 200 reply. setSetting reports nothing on success
 * and, on any failure, calls setSettingFail with the type it was given.
 */
package com.lorvevan.m.presenter;

import com.lorvevan.m.base.BadBean;
import com.lorvevan.m.base.BaseBean;
import com.lorvevan.m.base.BasePresenter;
import com.lorvevan.m.model.NoticeManagerM;
import com.lorvevan.m.utils.ResultCallBack;
import com.lorvevan.m.view.NoticeManagerV;

import java.util.Map;

public class NoticeManagerP extends BasePresenter<NoticeManagerV> {
    private NoticeManagerM mModel;

    @Override
    protected void initModel() {
        mModel=new NoticeManagerM();
        mModels.add(mModel);
    }

    public void getSetting(){
        mModel.getSetting(new ResultCallBack<BadBean<Map<String,String>>>(mView) {
            @Override
            public void onSuccess(BadBean<Map<String,String>> bean) {
                if (bean!=null&&mView!=null){
                    if ("200".equals(bean.getRetcode())){
                        mView.getSettingSuccess(bean.getData());
                    }else{
                        onFail(bean.getRetmsg());
                    }
                }
            }
        });
    }

    /**
     * type is final because onFail reads it; value only goes to the model.
     */
    public void setSetting(final int type,int value){
        mModel.setSetting(type, value, new ResultCallBack<BaseBean>(mView) {
            @Override
            public void onSuccess(BaseBean bean) {
                if (bean!=null&&mView!=null){
                    // A 200 reply calls nothing on the view, and any other code is reported
                    // through onFail.
                    if (!"200".equals(bean.getRetcode())){
                        onFail(bean.getRetmsg());
                    }
                }
            }
            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                // Runs after the inherited handling for both transport failures and non-200
                // replies.
                mView.setSettingFail(type);
            }
        });
    }
}
