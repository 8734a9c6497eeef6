/*
 * Wraps the search and cart requests. Each method gets the API service for BaseUrl.youjia from the
 * HttpUtils singleton, calls one endpoint and applies RxUtils.rxObserableSchedulerHelper. It then
 * hands the response to a BaseObserver built from the caller's ResultCallBack and this model.
 * addShopping is the only method that builds its payload locally: it turns the chosen goods into a
 * JSON array before the insert call.
 */
package com.lorvevan.m.model;

import com.lorvevan.m.base.BadBean;
import com.lorvevan.m.base.BaseModel;
import com.lorvevan.m.base.BaseObserver;
import com.lorvevan.m.bean.shopping_bean.DataBean;
import com.lorvevan.m.bean.shopping_bean.InquiryShopping;
import com.lorvevan.m.bean.shopping_bean.InsertShoppingBean;
import com.lorvevan.m.bean.shopping_bean.SearchForBean;
import com.lorvevan.m.http.BaseUrl;
import com.lorvevan.m.http.HttpUtils;
import com.lorvevan.m.http.InterfaceSeriver;
import com.lorvevan.m.utils.ResultCallBack;
import com.lorvevan.m.utils.RxUtils;
import com.lorvevan.m.utils.SpUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchForModel extends BaseModel {

    /**
     * Requests one page of search results. All fields are passed through unchanged, so their
     * format is whatever the caller supplies.
     */
    public void getSearchFor(ResultCallBack<SearchForBean> callBack, String name, String page, String size, String dingwei, String buchong, int sortType, int liftType) {
        HttpUtils.getInstance().getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .requestSearchFor(name, page, size, dingwei, buchong, sortType, liftType)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver<SearchForBean>(callBack, SearchForModel.this));
    }

    /**
     * Sends the search text unchanged to the suggestion endpoint; the reply is a BadBean wrapping
     * a list of strings.
     */
    public void searchNotice(ResultCallBack<BadBean<List<String>>> callBack, String search) {
        HttpUtils.getInstance().getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .searchNotice(search)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver<BadBean<List<String>>>(callBack, SearchForModel.this));
    }


    /**
     * Builds one JSON object per DataBean, in list order, and posts the whole array as one string.
     * Each object holds the stored user id, goods id, spec id, price and a cart quantity fixed at
     * 1, so two items give an array of two objects, each with cartnum 1. An empty list still sends
     * "[]".
     */
    public void addShopping(ArrayList<DataBean> goodsId, ResultCallBack<InsertShoppingBean> callBack) {
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < goodsId.size(); i++) {
            DataBean dataBean = goodsId.get(i);
            JSONObject jsonObject = new JSONObject();
            // The user id is read from SpUtil inside the loop, so it is fetched once per item.
            String userId = SpUtil.getUser().getId();
            try {
                jsonObject.put("userid", userId);
                jsonObject.put("goodsid", dataBean.getGoodsId());
                jsonObject.put("goodsspecid", dataBean.getSpecsId());
                jsonObject.put("goodsprice", dataBean.getGoodsPrice());
                jsonObject.put("cartnum", 1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonArray.put(jsonObject);
        }

        HttpUtils.getInstance().getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .requestInsertShopping(jsonArray.toString())
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver<InsertShoppingBean>(callBack, SearchForModel.this));

    }

    /**
     * builder is passed unchanged as the cart query argument, and the result arrives as
     * InquiryShopping.
     */
    public void getGouWu(String builder, ResultCallBack<InquiryShopping> callBack) {
        HttpUtils.getInstance().getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .requestCheckShopping(builder)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver<InquiryShopping>(callBack, SearchForModel.this));
    }
}
