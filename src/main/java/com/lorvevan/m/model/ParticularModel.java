/*
 * Groups product-page requests: product check, cart check, settlement, purchase check, cart
 * insertion, the getKefuMsg lookup, postAddSave and pick-up. Each method gets the InterfaceSeriver
 * client for BaseUrl.youjia, composes RxUtils' transformer and lets BaseObserver route the result
 * to the caller's ResultCallBack. Two methods do local work before the request: addShopping
 * serializes cart items with org.json, using the stored user's id from SpUtil, and pickUpGoods
 * parses a fastjson string into separate request fields.
 */
package com.lorvevan.m.model;

import android.text.TextUtils;

import com.lorvevan.m.base.BaseBean;
import com.lorvevan.m.base.BaseModel;
import com.lorvevan.m.base.BaseObserver;
import com.lorvevan.m.bean.CheckProductBean;
import com.lorvevan.m.bean.KefuMsgBean;
import com.lorvevan.m.bean.SaleAddressBean;
import com.lorvevan.m.bean.shopping_bean.DataBean;
import com.lorvevan.m.bean.shopping_bean.InquiryShopping;
import com.lorvevan.m.bean.shopping_bean.InsertShoppingBean;
import com.lorvevan.m.bean.shopping_bean.SettlementBean;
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

public class ParticularModel extends BaseModel {
    public void getGuiGe(String id, ResultCallBack<CheckProductBean> callBack) {
        HttpUtils.getInstance().getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .requestCheckProduct(id)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver<CheckProductBean>(callBack,this));
    }

    /**
     * cartIds is one string, forwarded unchanged, so any joining of several ids is left to the
     * caller.
     */
    public void getGouWu(String cartIds, ResultCallBack<InquiryShopping> callBack) {
        HttpUtils.getInstance().getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .requestCheckShopping(cartIds)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver<InquiryShopping>(callBack,this));
    }
    /**
     * Parameters arrive as goodsId, specsId, address, num, invoice, but requestGoodsGoSettle takes
     * goodsId, specsId, num, invoice, address; keep this mapping when adding fields.
     */
    public void getConfirmWeb(ResultCallBack<SettlementBean> callBack, String goodsId, String specsId,
                              String address,int num,String invoice) {
        HttpUtils.getInstance().getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .requestGoodsGoSettle(goodsId,specsId,num,invoice,address)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver<SettlementBean>(callBack,this));
    }

    /**
     * orderToken, num and mode are forwarded unchanged alongside the single-item string and
     * address id.
     */
    public void checkBuyPermision(ResultCallBack<SaleAddressBean> callBack,String singleString,
                                  String addressId,String orderToken,int num,String mode) {
        HttpUtils.getInstance().getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .requestSaleAddress(singleString,addressId,orderToken,num,mode)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver<SaleAddressBean>(callBack,this));
    }

    /**
     * shoppingData and SpUtil.getUser() are dereferenced without checks, so both must be non-null.
     * An empty list still sends a request whose body is "[]".
     */
    public void addShopping(List<DataBean> shoppingData, ResultCallBack<InsertShoppingBean> callBack) {
        JSONArray array=new JSONArray();
        for (int i=0;i<shoppingData.size();i++){
            DataBean dataBean = shoppingData.get(i);
            JSONObject json=new JSONObject();
            // The user id is read again for each item, so every element carries the stored user's
            // id at the time it is built.
            String userId = SpUtil.getUser().getId();
            try {
                // Each item becomes an object with keys userid, goodsid, goodsspecid, goodsprice
                // and cartnum. The array keeps list order, so two items give "[{…},{…}]".
                json.put("userid",userId);
                json.put("goodsid",dataBean.getGoodsId());
                json.put("goodsspecid",dataBean.getSpecsId());
                json.put("goodsprice",dataBean.getGoodsPrice());
                json.put("cartnum",dataBean.getNum());
            } catch (JSONException e) {
                // A failing put is only logged. The object keeps the keys added before the failure
                // and is still appended, so the body may contain an item with fewer keys.
                e.printStackTrace();
            }
            array.put(json);
        }

        HttpUtils.getInstance().getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .requestInsertShopping(array.toString())
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver<InsertShoppingBean>(callBack,this));
    }

    public void getKefu(ResultCallBack<KefuMsgBean> callBack) {
        HttpUtils.getInstance().getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .getKefuMsg()
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver<KefuMsgBean>(callBack,this));
    }

    /**
     * goodId, goodStans and type are forwarded as given; the fourth request argument is fixed at
     * 1.
     */
    public void doSave(String goodId, String goodStans,int type, ResultCallBack<BaseBean> callBack) {
        HttpUtils.getInstance().getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                .postAddSave(goodId,goodStans,type,1)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(new BaseObserver<BaseBean>(callBack,this));
    }

    public void pickUpGoods(String token,String goodsJson,ResultCallBack<BaseBean> callBack) {
        // Null, empty or "{}" input sends nothing and never calls callBack, so the caller gets no
        // result or completion in that case.
        if(!TextUtils.isEmpty(goodsJson)&&!"{}".equals(goodsJson)){
            // Each field comes from its own parse of goodsJson; malformed JSON throws from this
            // first parse before any request is made.
            String goods = com.alibaba.fastjson.JSONObject.parseObject(goodsJson).getString("goods");
            String cardNo = com.alibaba.fastjson.JSONObject.parseObject(goodsJson).getString("cardNo");
            // A missing addrId yields null here, which the concatenation below turns into the text
            // "null"; a value of 42 becomes "42".
            Long addrId = com.alibaba.fastjson.JSONObject.parseObject(goodsJson).getLong("addrId");
            String business = com.alibaba.fastjson.JSONObject.parseObject(goodsJson).getString("business");
            // The remark key is sent as the last request argument, after token.
            String msg = com.alibaba.fastjson.JSONObject.parseObject(goodsJson).getString("remark");
            HttpUtils.getInstance().getApiserver(BaseUrl.youjia, InterfaceSeriver.class)
                    .pickUpGoods(goods,cardNo,addrId+"",business,token,msg)
                    .compose(RxUtils.rxObserableSchedulerHelper())
                    .subscribe(new BaseObserver<BaseBean>(callBack,this));
        }
    }
}
