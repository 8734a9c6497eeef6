/*
 * Loads a user's profile and submits profile edits, each through its own model, and hands the
 * results to the view. initModel builds both models and adds them to mModels, the personal model
 * first and then the name model. Each reply needs retcode "200". A loaded profile goes to
 * getPersonal. A successful edit shows a success toast and then calls upDateSuccess.
 */
package com.lorvevan.m.presenter;

import com.lorvevan.m.R;
import com.lorvevan.m.base.BaseApp;
import com.lorvevan.m.base.BasePresenter;
import com.lorvevan.m.bean.personal.PersonalCenterBean;
import com.lorvevan.m.bean.personal.UpdatePersonalBean;
import com.lorvevan.m.model.NameModel;
import com.lorvevan.m.model.PersonalModel;
import com.lorvevan.m.utils.ResultCallBack;
import com.lorvevan.m.view.PersonalView;

/**
 * describe： 人员信息页与 昵称修改，
 */

public class PersonalPresenter extends BasePresenter<PersonalView> {
    private PersonalModel personalModel;
    private NameModel mNameModel;//昵称录入

    @Override
    protected void initModel() {
        personalModel = new PersonalModel();
        mModels.add(personalModel);

        mNameModel = new NameModel();
        mModels.add(mNameModel);
    }


    //获取个人信息
    public void getPersonal(String userId) {
        // The callback comes first and userId follows it, which is the order the model's argument
        // list takes.
        personalModel.getPersonal(new ResultCallBack<PersonalCenterBean>(mView) {
            @Override
            public void onSuccess(PersonalCenterBean bean) {
                // If the bean is null or no view is attached, the reply is dropped.
                if (bean != null && mView != null) {
                    if ("200".equals(bean.getRetcode())) {
                        mView.getPersonal(bean);
                    } else {
                        // Any other retcode goes to the callback's onFail with the server message.
                        onFail(bean.getRetmsg());
                    }
                }
            }
        }, userId);
    }


    //个人信息 修改

    public void updateUserInfo(String nickname, String avatar, String sex, String birthday) {

        // The four fields are passed on exactly as given, and nothing here checks the nickname,
        // sex or birthday values.
        mNameModel.modifyUserInfo(nickname, avatar, sex, birthday, new ResultCallBack<UpdatePersonalBean>(mView) {
            @Override
            public void onSuccess(UpdatePersonalBean bean) {
                if (bean != null && mView != null) {
                    if ("200".equals(bean.getRetcode())) {
                        // The toast text is read from app resources through BaseApp. upDateSuccess
                        // then follows without any of the reply's contents.
                        mView.toastShort(BaseApp.getRes().getString(R.string.modify_success));
                        mView.upDateSuccess();
                    } else {
                        onFail(bean.getRetmsg());
                    }
                }
            }

        });

    }
}
