/*
 * Handles the personal-center requests: each public method asks MeModel for one request and turns
 * the reply into a call on MeView. A reply counts only when its retcode is the string "200". For
 * the profile and order-count requests, any other code puts the view into its no-login state
 * instead of reporting a failure. The user-status change broadcasts an event on the default
 * EventBus. Most handlers check mView before using it.
 */
package com.lorvevan.m.presenter;

import com.lorvevan.m.base.BaseBean;
import com.lorvevan.m.base.BasePresenter;
import com.lorvevan.m.bean.KefuMsgBean;
import com.lorvevan.m.bean.order_bean.QueryOrderStutasBean;
import com.lorvevan.m.bean.personal.PersonalCenterBean;
import com.lorvevan.m.event.BaseEvent;
import com.lorvevan.m.model.MeModel;
import com.lorvevan.m.utils.ResultCallBack;
import com.lorvevan.m.view.MeView;

import org.greenrobot.eventbus.EventBus;

public class MePresenter extends BasePresenter<MeView>{
    private MeModel meModel;

    @Override
    protected void initModel() {
        meModel=new MeModel();
        mModels.add(meModel);
    }

    public void getMe(){
        meModel.getPersonal(new ResultCallBack<PersonalCenterBean>(mView) {
            @Override
            public void onStart() {}

            @Override
            public void onSuccess(PersonalCenterBean bean) {
                if (bean!=null&&mView!=null){
                    // A null retcode also takes the else branch, because "200".equals(null) is
                    // false, so a reply without a code is treated as not logged in.
                    if ("200".equals(bean.getRetcode())){
                        mView.getPersonal(bean.getData());
                    }else {
                        mView.initNoLoginStatus();
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                // A failure whose message equals this literal returns quietly, and any other
                // message goes to the inherited onFail.
                if("解析异常".equals(msg))
                    return;
                super.onFail(msg);
            }
        });
    }

    public void changeUserStatus(){
        meModel.changeUserStatus(new ResultCallBack<BaseBean>(mView) {
            @Override
            public void onSuccess(BaseBean bean) {
                if (bean!=null){
                    if ("200".equals(bean.getRetcode())){
                        // The view is not called here; success reaches listeners of
                        // TYPE_CHANGE_USER_STATUS on the default bus, which is why mView is not
                        // checked.
                        EventBus.getDefault().post(new BaseEvent(BaseEvent.TYPE_CHANGE_USER_STATUS));

                    }else {
                        onFail(bean.getRetmsg());
                    }
                }
            }
        });
    }

    public  void getOrderNum(String status){
        // status is forwarded as given; as in getMe, the empty onStart skips the inherited start
        // step and a non-200 reply means no-login.
        meModel.getOrderNum(status, new ResultCallBack<QueryOrderStutasBean>(mView) {
            @Override
            public void onStart() {}

            @Override
            public void onSuccess(QueryOrderStutasBean bean) {
                if (bean!=null&&mView!=null){
                    if ("200".equals(bean.getRetcode())){
                        mView.getOrderNumSuccess(bean.getData());
                    }else {
                        mView.initNoLoginStatus();
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                if("解析异常".equals(msg))
                    return;
                super.onFail(msg);
            }
        });
    }

    public void getKefu() {
        meModel.getKefu(new ResultCallBack<KefuMsgBean>(mView) {
            @Override
            public void onSuccess(KefuMsgBean kefuMsgBean) {
                if (kefuMsgBean!=null && mView!=null){
                    // Unlike getMe, a non-200 reply here goes to onFail with retmsg rather than
                    // the no-login state.
                    if ("200".equals(kefuMsgBean.getRetcode())){
                        mView.getKefuSuccess(kefuMsgBean);
                    }else {
                        onFail(kefuMsgBean.getRetmsg());
                    }
                }
            }
        });
    }
}
