/*
 * Submits goods evaluations through SendPjM and uploads their local pictures first when there are
 * any. upLoadPics sends every image path through RequestRefoundModel. It then writes the returned
 * addresses back into the same params map under each goods entry's "images" key, and hands that
 * map to upPicsSuccess. pjSend and pjAllGood both report success through pjSendSuccess.
 */
package com.lorvevan.m.presenter;

import com.lorvevan.m.base.BaseBean;
import com.lorvevan.m.base.BasePresenter;
import com.lorvevan.m.bean.ImageItemBean;
import com.lorvevan.m.model.RequestRefoundModel;
import com.lorvevan.m.model.SendPjM;
import com.lorvevan.m.utils.ResultCallBack;
import com.lorvevan.m.view.SendPjView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SendPjP extends BasePresenter<SendPjView> {


    private SendPjM mModel;

    @Override
    protected void initModel() {

        mModel = new SendPjM();
        mModels.add(mModel);
    }

    /**
     * The map is passed to the model unchanged. A "200" reply is given to the view as is.
     */
    public void pjSend(Map<String,Object> map) {
        mModel.pjSend(new ResultCallBack<BaseBean>(mView) {
            @Override
            public void onSuccess(BaseBean sdkPoints) {

                if (sdkPoints != null) {
                    if (mView != null) {
                        if ("200".equals(sdkPoints.getRetcode())) {
                            mView.pjSendSuccess(sdkPoints);
                        } else {
                            //请求成功 请求数据不对
                            onFail(sdkPoints.getRetmsg());
                        }
                    }
                }
            }
        },map);

    }

    /**
     * Takes only an order id, and its outcome is reported through the same pjSendSuccess as
     * pjSend.
     */
    public void pjAllGood(String orderId) {
        mModel.pjAllGood(new ResultCallBack<BaseBean>(mView) {
            @Override
            public void onSuccess(BaseBean sdkPoints) {

                if (sdkPoints != null) {
                    if (mView != null) {
                        if ("200".equals(sdkPoints.getRetcode())) {
                            mView.pjSendSuccess(sdkPoints);
                        } else {
                            //请求成功 请求数据不对
                            onFail(sdkPoints.getRetmsg());
                        }
                    }
                }
            }
        },orderId);

    }


    public void upLoadPics(List<ImageItemBean> goodPCList, final Map<String, Object> params) {

        mView.showLoading();
        // Paths are collected in goodPCList order. Returned addresses are assigned by position
        // below, so that order must match the order of the "localImages" lists in params.
        List<String> filePaths = new ArrayList<>();
        for (ImageItemBean s : goodPCList) {
            filePaths.add(s.getImagePath());
        }
        // This model is created per call and is not added to mModels.
        new RequestRefoundModel().upLoadPics(filePaths,
                new ResultCallBack<List<String>>(mView) {
                    @Override
                    public void onSuccess(List<String> picPaths) {
                        if (mView!=null){
                            // k runs across all goods. For example, if goods A has 2 local images
                            // and goods B has 1, A gets picPaths[0] and picPaths[1], and B gets
                            // picPaths[2].
                            int k = 0;
                                // 按顺序把上传后的地址分配给每个商品的本地图片
                                List<Map> goodPcList = (List<Map>) params.get("goodsEvaluation");
                                for (Map map:goodPcList){
                                    List<ImageItemBean> picList = (List<ImageItemBean>) map.get("localImages");
                                    if (picList!=null&&picList.size()>0){
                                        StringBuilder sb = new StringBuilder();
                                        for ( ImageItemBean item: picList ) {
                                            sb.append(picPaths.get(k)+",");
                                            k++;
                                        }
                                        // Removes the trailing comma, so "u1,u2," becomes "u1,u2".
                                        // Goods without local images get no "images" key.
                                        String substring = sb.substring(0, sb.length() - 1);
                                        map.put("images",substring);
                                    }
                                }
                                mView.showLoading();
                                // params is the caller's own map, changed in place.
                                mView.upPicsSuccess(params);
                        }
                    }

                    // Overridden with an empty body, so the base completion handling does not run
                    // for the upload.
                    @Override
                    public void onComplete() {

                    }
                }
        );

    }
}
