/*
 * Uploads pictures and submits an option entry for OptionView through OptionModel. upLoadPics
 * returns the uploaded strings to the view. setOption sends the content and the photos string, and
 * on a 200 reply it updates the view and then shows a centred toast.
 */
package com.lorvevan.m.presenter;

import com.lorvevan.m.base.BasePresenter;
import com.lorvevan.m.bean.MeOptionBean;
import com.lorvevan.m.model.OptionModel;
import com.lorvevan.m.utils.ResultCallBack;
import com.lorvevan.m.utils.ToastUtil;
import com.lorvevan.m.view.OptionView;

import java.util.List;

public class OptionPresenter extends BasePresenter<OptionView> {
    private OptionModel optionModel;

    @Override
    protected void initModel() {
        optionModel=new OptionModel();
        mModels.add(optionModel);
    }

    public void upLoadPics(List<String> list){
        // This callback is built without the view and with an empty onComplete, and onSuccess does
        // no retcode check, so the list is forwarded as received, even if empty.
        optionModel.upLoadPics(list, new ResultCallBack<List<String>>() {
            @Override
            public void onComplete() {}

            @Override
            public void onSuccess(List<String> strings) {
                if (mView!=null){
                    mView.upPicsSuccess(strings);
                }
            }
        });
    }

    public void setOption(String content,String photos){
        optionModel.setOption(new ResultCallBack<MeOptionBean>(mView) {
            @Override
            public void onSuccess(MeOptionBean meOptionBean) {
                if (meOptionBean!=null&&mView!=null){
                    if ("200".equals(meOptionBean.getRetcode())){
                        mView.setOption(meOptionBean);
                        ToastUtil.showCenterToast("提交成功");
                    }else {
                        // A non-200 reply shows no toast and goes to onFail with retmsg.
                        onFail(meOptionBean.getRetmsg());
                    }
                }
            }
        },content,photos);
    }
}
