/*
 * Backs the main category screen through ClassifyItemModel. getFenleiVtab loads the category tabs,
 * getClassifyChild loads a sorted page of goods for one category, and getInsertShopping adds goods
 * to the cart. Every callback acts only on a non-null reply while the view exists, treats retcode
 * "200" as success and sends retmsg to onFail otherwise. A failed list load also calls
 * requestListFail. A successful cart add posts one EventBus event per item, each carrying that
 * item's spec id.
 */
package com.lorvevan.m.presenter;

import com.lorvevan.m.R;
import com.lorvevan.m.base.BaseApp;
import com.lorvevan.m.base.BasePresenter;
import com.lorvevan.m.base.FenLeiBean;
import com.lorvevan.m.bean.CategaryFenleiIdBean;
import com.lorvevan.m.bean.shopping_bean.DataBean;
import com.lorvevan.m.bean.shopping_bean.InsertShoppingBean;
import com.lorvevan.m.event.BaseEvent;
import com.lorvevan.m.model.ClassifyItemModel;
import com.lorvevan.m.utils.ResultCallBack;
import com.lorvevan.m.view.ClassifyItemView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class ClassifyItemPresenter extends BasePresenter<ClassifyItemView> {


    private ClassifyItemModel classifyItemModel;


    @Override
    protected void initModel() {
        classifyItemModel = new ClassifyItemModel();

        mModels.add(classifyItemModel);
    }


    /**
     * 获取分类主界面应用标签
     */
    public void getFenleiVtab() {

        // The whole tab reply goes to getFenLeiSuccess, and no field is checked beyond the
        // retcode.
        classifyItemModel.getFenleiVtab(new ResultCallBack<FenLeiBean>(mView) {
            @Override
            public void onSuccess(FenLeiBean data) {

                if (data != null && mView != null) {
                    if ("200".equals(data.getRetcode())) {

                        mView.getFenLeiSuccess(data);

                    } else {

                        onFail(data.getRetmsg());

                    }

                }



            }

        });
    }


    /**
     * 获取分类左边条目右边具体标签fragment的数据
     *
     * @param categoryId 品类id
     * @param currentPage    当前页数
     * @param pageSize   每页多少条数
     * @param salesSortType  销量排序方式
     * @param priceSortType   价格排序方式
     */
    public void getClassifyChild(final long categoryId, final int currentPage, int pageSize,
                                 final int salesSortType, final int priceSortType) {
        // The sales and price sort types go to the model unchanged. currentPage is captured from
        // the call and handed back with the reply.
        classifyItemModel.getClassifyChild(new ResultCallBack<CategaryFenleiIdBean>(mView) {
            @Override
            public void onSuccess(CategaryFenleiIdBean categaryFenleiIdBean) {
                if (categaryFenleiIdBean != null && mView != null) {
                    if ("200".equals(categaryFenleiIdBean.getRetcode())) {
                        mView.getClassifyChild(categaryFenleiIdBean, currentPage);
                    } else {
                        onFail(categaryFenleiIdBean.getRetmsg());
                    }
                }
            }

            @Override
            public void onFail(String message) {
                // Base failure handling runs first. requestListFail follows only if the view still
                // exists, and it covers both non-200 replies and any other call of onFail.
                super.onFail(message);
                if (mView != null) {
                    mView.requestListFail();
                }
            }
        }, categoryId, currentPage, pageSize, salesSortType, priceSortType);
    }

    /**
     * 点击加入购物车之后调用
     *
     * @param arrayList 商品数据
     */
    public void getInsertShopping(final ArrayList<DataBean> arrayList) {
        classifyItemModel.addShopping(arrayList, new ResultCallBack<InsertShoppingBean>(mView) {
            @Override
            public void onSuccess(InsertShoppingBean data) {

                if (data != null && mView != null) {
                    if ("200".equals(data.getRetcode())) {

                        mView.toastShort(BaseApp.getRes().
                                getString(R.string.add_success));
                        // One TYPE_ADD_SHOP_SUCCESS event is posted per item after the toast, so
                        // adding three goods posts three events, each with that item's spec id.
                        for (DataBean bean : arrayList) {
                            EventBus.getDefault().post(new BaseEvent(BaseEvent.TYPE_ADD_SHOP_SUCCESS,bean.getSpecsId()));
                        }

                    } else {

                        onFail(data.getRetmsg());

                    }

                }


            }

            // The empty start hook applies to the cart request only; the two list requests keep
            // the base behaviour.
            @Override
            public void onStart() {

            }

        });
    }

}
