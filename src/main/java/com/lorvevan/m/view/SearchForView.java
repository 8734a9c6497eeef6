/*
 * Extends BaseView with methods that take a SearchForBean, an InquiryShopping result, goods lists
 * and a list of strings with the etSearch text, plus setEtNoFocus and requestListFail, which take
 * no arguments.
 */
package com.lorvevan.m.view;

import com.lorvevan.m.base.BaseView;
import com.lorvevan.m.bean.shopping_bean.DataBean;
import com.lorvevan.m.bean.shopping_bean.InquiryShopping;
import com.lorvevan.m.bean.shopping_bean.SearchForBean;

import java.util.ArrayList;
import java.util.List;

public interface SearchForView extends BaseView{
    void getSearchFor(SearchForBean result);

    void setEtNoFocus();

    void getGouwuSuccess(InquiryShopping result);

    /**
     * Takes an ArrayList, while getPushGoodsSuccess below accepts any List of the same DataBean
     * type.
     */
    void addGoodSuccess(ArrayList<DataBean> result);

    void getPushGoodsSuccess(List<DataBean> result);

    void requestListFail();

    void searchNoticeSuccess(List<String> dataList, String etSearch);
}
