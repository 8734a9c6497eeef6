/*
 * Sends a pick-up request with a code and order number through ParticularModel. It reports
 * youPaySuccess on "200" and showPayFail on any failure.
 */
package com.lorvevan.m.presenter;

import com.lorvevan.m.base.BaseBean;
import com.lorvevan.m.base.BasePresenter;
import com.lorvevan.m.model.ParticularModel;
import com.lorvevan.m.utils.ResultCallBack;
import com.lorvevan.m.view.YXPayView;

public class YXPayPresenter extends BasePresenter<YXPayView> {

    private ParticularModel mModel;

    @Override
    protected void initModel() {

        mModel = new ParticularModel();
        mModels.add(mModel);

    }

    /**
     * 提货
     *
     * @param code
     * @param orderNo
     */
    public void pickUpGoods(String code, String orderNo) {

        // The model takes orderNo before code, the reverse of this method's order. The callback is
        // built without mView, and onSuccess here does not check mView.
        mModel.pickUpGoods(orderNo, code, new ResultCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean sdkPoints) {

                if (sdkPoints != null) {

                    if ("200".equals(sdkPoints.getRetcode())) {
                        mView.youPaySuccess();
                    } else {
                        //请求成功 请求数据不对
                        onFail(sdkPoints.getRetmsg());
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                // Non-"200" replies routed from onSuccess also end here and show the pay-failure
                // state.
                super.onFail(msg);
                mView.showPayFail();
            }

            // Empty override, so the base start hook does not run for pick-up.
            @Override
            public void onStart() {

            }
        });
    }
}
