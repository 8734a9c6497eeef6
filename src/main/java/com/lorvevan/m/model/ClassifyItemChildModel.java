/*
 * Loads one category's products page by page and adds chosen product specs to the shopping cart.
 * Both requests go through HttpUtils with BaseUrl.youjia and report to a ResultCallBack.
 */
package com.lorvevan.m.model;

import com.lorvevan.m.base.BaseModel;
import com.lorvevan.m.base.BaseObserver;
import com.lorvevan.m.bean.CategaryFenleiIdBean;
import com.lorvevan.m.bean.shopping_bean.DataBean;
import com.lorvevan.m.bean.shopping_bean.InsertShoppingBean;
import com.lorvevan.m.http.BaseUrl;
import com.lorvevan.m.http.HttpUtils;
import com.lorvevan.m.http.InterfaceSeriver;
import com.lorvevan.m.utils.ResultCallBack;
import com.lorvevan.m.utils.RxUtils;
import com.lorvevan.m.utils.SpUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClassifyItemChildModel extends BaseModel {

    public void getClassifyChild(final ResultCallBack<CategaryFenleiIdBean> mResultCallBack, long categaryId, int pageNum, int pageSize) {
        // The two trailing arguments are fixed at 0 here, unlike
        // ClassifyItemModel.getClassifyChild, which takes them from the caller.
        HttpUtils.getInstance().getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .requestCategaryChildId(categaryId,pageNum,pageSize,0,0)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver<CategaryFenleiIdBean>(mResultCallBack, this));
    }

    public void addShopping(List<DataBean> selectGoodSpec, final ResultCallBack<InsertShoppingBean> mResultCallBack) {
        // Builds one cart entry per selected spec: two DataBeans become a two-element JSON array
        // sent as one string, and an empty list sends "[]".
        final JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < selectGoodSpec.size(); i++) {
            DataBean dataBean = selectGoodSpec.get(i);
            //把dataBean的数据放到JSONObject里
            JSONObject jsonObject = new JSONObject();
            // Read on every pass, so each entry carries the id of the user stored at that moment.
            String uid = SpUtil.getUser().getId();//获取用户ID
            try {
                jsonObject.put("userid", uid);
                jsonObject.put("goodsid", dataBean.getGoodsId());
                jsonObject.put("goodsspecid", dataBean.getSpecsId());
                jsonObject.put("goodsprice", dataBean.getGoodsPrice());
                jsonObject.put("cartnum", dataBean.getNum());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Appended even after a JSONException, so an object holding only the keys set before
            // the failure can reach the server.
            jsonArray.put(jsonObject);
        }
        HttpUtils.getInstance().getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .requestInsertShopping(jsonArray.toString())
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver<InsertShoppingBean>(mResultCallBack, this));


    }
}
