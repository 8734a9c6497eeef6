/*
 * Serves a category's goods list and the add-to-cart action for ClassifyItemChildView through
 * ClassifyItemChildModel. getClassifyChild loads one page for a category id and returns it with
 * the page number that was asked for. getInsertShopping uploads the chosen goods and shows a
 * success toast. Both callbacks act only on a non-null reply while the view exists, treat retcode
 * "200" as success and pass retmsg to onFail otherwise. Both also replace the start hook with an
 * empty one.
 */
package com.lorvevan.m.presenter;

import com.lorvevan.m.R;
import com.lorvevan.m.base.BaseApp;
import com.lorvevan.m.base.BasePresenter;
import com.lorvevan.m.bean.CategaryFenleiIdBean;
import com.lorvevan.m.bean.shopping_bean.DataBean;
import com.lorvevan.m.bean.shopping_bean.InsertShoppingBean;
import com.lorvevan.m.model.ClassifyItemChildModel;
import com.lorvevan.m.utils.ResultCallBack;
import com.lorvevan.m.view.ClassifyItemChildView;

import java.util.ArrayList;

public class ClassifyItemChildPresenter extends BasePresenter<ClassifyItemChildView> {


    private ClassifyItemChildModel classifyItemChildModel;

    @Override
    protected void initModel() {
        classifyItemChildModel = new ClassifyItemChildModel();

        mModels.add(classifyItemChildModel);
    }


    /**
     * 获取分类左边条目右边具体标签fragment的数据
     *
     * @param categoryId 品类id
     * @param currentPage    当前页数
     * @param pageSize   每页多少条数
     */
    public void getClassifyChild(final long categoryId, final int currentPage, int pageSize) {
        classifyItemChildModel.getClassifyChild(new ResultCallBack<CategaryFenleiIdBean>(mView) {
            @Override
            public void onSuccess(CategaryFenleiIdBean categaryFenleiIdBean) {
                if (categaryFenleiIdBean != null && mView != null) {
                    if ("200".equals(categaryFenleiIdBean.getRetcode())) {
                        // currentPage is captured from the call, not read from the reply, so the
                        // view learns which requested page this response belongs to.
                        mView.getClassifyChild(categaryFenleiIdBean, currentPage);
                    } else {
                        onFail(categaryFenleiIdBean.getRetmsg());
                    }
                }
            }

            // The empty body replaces the base start behaviour for this list request.
            @Override
            public void onStart() {
            }
        }, categoryId, currentPage, pageSize);
    }

    /**
     * 点击加入购物车之后调用
     *
     * @param arrayList 商品数据
     */
    public void getInsertShopping(final ArrayList<DataBean> arrayList) {
        classifyItemChildModel.addShopping(arrayList, new ResultCallBack<InsertShoppingBean>(mView) {
            @Override
            public void onSuccess(InsertShoppingBean data) {

                if (data != null && mView != null) {
                    if ("200".equals(data.getRetcode())) {

                        // Success here only shows the toast, with no EventBus posts, unlike the
                        // cart add in ClassifyItemPresenter.
                        mView.toastShort(BaseApp.getRes().
                                getString(R.string.add_success));

                    } else {

                        onFail(data.getRetmsg());

                    }

                }


            }

            @Override
            public void onStart() {

            }

        });
    }

}
