/*
 * Loads the category tree, pages through one category's products and adds chosen specs to the
 * cart. Each request is built through HttpUtils with BaseUrl.youjia and reported to a
 * ResultCallBack.
 */
package com.lorvevan.m.model;

import com.lorvevan.m.base.BaseModel;
import com.lorvevan.m.base.BaseObserver;
import com.lorvevan.m.base.FenLeiBean;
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

public class ClassifyItemModel extends BaseModel {


    public void getFenleiVtab(final ResultCallBack<FenLeiBean> resultCallBack) {
        // No parameters are sent; only the headers HttpUtils adds, such as areaIdPath, go along
        // with this request.
        HttpUtils.getInstance().getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .getThreeFenLei()
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver<FenLeiBean>(resultCallBack, this));
    }

    public void getClassifyChild(final ResultCallBack<CategaryFenleiIdBean> mResultCallBack, long categaryId, int pageNum, int pageSize, int zuidiId, int gaodiId) {
        // zuidiId and gaodiId are passed straight through in the last two positions, whereas
        // ClassifyItemChildModel sends 0 for both.
        HttpUtils.getInstance().getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .requestCategaryChildId(categaryId, pageNum, pageSize, zuidiId, gaodiId)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver<CategaryFenleiIdBean>(mResultCallBack, this));
    }

    public void addShopping(List<DataBean> selectGoodSpec, final ResultCallBack<InsertShoppingBean> mResultCallBack) {
        // Builds the cart payload: for one DataBean with num 2, the array holds one object whose
        // cartnum is 2, alongside userid, goodsid, goodsspecid and goodsprice.
        final JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < selectGoodSpec.size(); i++) {
            DataBean dataBean = selectGoodSpec.get(i);
            //把dataBean的数据放到JSONObject里
            JSONObject jsonObject = new JSONObject();
            // Reads the stored user on each pass, so every entry carries the same user id unless
            // the stored user changes during the loop.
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
            // A failed put still appends the object, holding only the keys set before the
            // exception.
            jsonArray.put(jsonObject);
        }
        HttpUtils.getInstance().getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .requestInsertShopping(jsonArray.toString())
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver<InsertShoppingBean>(mResultCallBack, this));


    }
}
