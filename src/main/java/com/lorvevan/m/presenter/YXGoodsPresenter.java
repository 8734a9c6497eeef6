package com.lorvevan.m.presenter;

import com.lorvevan.m.base.BadBean;
import com.lorvevan.m.base.BasePresenter;
import com.lorvevan.m.bean.YXGoodBean;
import com.lorvevan.m.model.YXGoodsModel;
import com.lorvevan.m.utils.ResultCallBack;
import com.lorvevan.m.view.YXGoodsView;

/**
 * Presenter for the goods list tied to a card, plus re-checking the delivery address for a
 * product.
 */
public class YXGoodsPresenter extends BasePresenter<YXGoodsView> {

    YXGoodsModel mModel;
    @Override
    protected void initModel() {

        mModel = new YXGoodsModel();
        mModels.add(mModel);

    }


    /**
     * 获取商品并判断地址
     *
     * @param userId
     * @param cardNo
     */
    public void getGoods(String userId,String cardNo) {

        // Both arguments are forwarded to the model exactly as given. Only "200" reaches
        // getGoodSuccess.
        mModel.getGoods(userId,cardNo,new ResultCallBack<YXGoodBean>(mView) {
            @Override
            public void onSuccess( YXGoodBean sdkPoints) {

                if (sdkPoints != null) {
                    if (mView != null) {
                        if ("200".equals(sdkPoints.getRetcode())) {
                            mView.getGoodSuccess(sdkPoints);
                        } else {
                            //请求成功 请求数据不对
                            onFail(sdkPoints.getRetmsg());
                        }
                    }
                }
            }
        });

    }

    /**
     *重新判断地址
     * @param userId
     * @param cardNo
     * @param areaIdPath
     */
    public void checkAddress(String userId, String cardNo,String areaIdPath) {

        // Re-checks whether the address can deliver this card's goods. A "200" reply passes the
        // BadBean to checkAddressSuccess, and other codes go to onFail.
        mModel.checkAddress(userId,cardNo,areaIdPath,new ResultCallBack<BadBean>(mView) {
            @Override
            public void onSuccess( BadBean sdkPoints) {

                if (sdkPoints != null) {
                    if (mView != null) {
                        if ("200".equals(sdkPoints.getRetcode())) {
                            mView.checkAddressSuccess(sdkPoints);
                        } else {
                            //请求成功 请求数据不对
                            onFail(sdkPoints.getRetmsg());
                        }
                    }
                }
            }
        });

    }

}
