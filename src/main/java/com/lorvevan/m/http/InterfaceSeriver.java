/*
 * Declares a Retrofit service for a backend. Each method maps to one relative endpoint path, and
 * Retrofit builds the request from the annotations: @Field arguments become a form body, @Query
 * arguments go into the URL, @Path values are substituted into the path and a @Body map is
 * serialized. Every method returns an RxJava 2 Observable, so no request is sent until something
 * subscribes, and each new subscription sends it again. The interface also holds named string and
 * int constants for callers to pass in or compare against.
 */
package com.lorvevan.m.http;

import com.lorvevan.m.base.BadBean;
import com.lorvevan.m.base.BaseBean;
import com.lorvevan.m.base.FenLeiBean;
import com.lorvevan.m.bean.AdBean;
import com.lorvevan.m.bean.AddressSelectPop;
import com.lorvevan.m.bean.AliPayBean;
import com.lorvevan.m.bean.BaseCommonBean;
import com.lorvevan.m.bean.CardPayDetailBean;
import com.lorvevan.m.bean.CardsBean;
import com.lorvevan.m.bean.CategaryFenLeiBean;
import com.lorvevan.m.bean.CategaryFenleiIdBean;
import com.lorvevan.m.bean.CheckProductBean;
import com.lorvevan.m.bean.ConfirmPointOrderMsgBean;
import com.lorvevan.m.bean.DisLoginBean;
import com.lorvevan.m.bean.EmsBean;
import com.lorvevan.m.bean.HomeCategaryBean;
import com.lorvevan.m.bean.IdentityVerificationBean;
import com.lorvevan.m.bean.IntegralBean;
import com.lorvevan.m.bean.KefuMsgBean;
import com.lorvevan.m.bean.LimitBuyTabBean;
import com.lorvevan.m.bean.LimitGoods;
import com.lorvevan.m.bean.MeOptionBean;
import com.lorvevan.m.bean.MeOptionListBean;
import com.lorvevan.m.bean.MsgBean;
import com.lorvevan.m.bean.NewHomeBean;
import com.lorvevan.m.bean.PjDetailBean;
import com.lorvevan.m.bean.PjListBean;
import com.lorvevan.m.bean.PjNumBean;
import com.lorvevan.m.bean.PointBannerBean;
import com.lorvevan.m.bean.PointShopBean;
import com.lorvevan.m.bean.SaleAddressBean;
import com.lorvevan.m.bean.SalesMethodBean;
import com.lorvevan.m.bean.SaveGoodsBean;
import com.lorvevan.m.bean.SaveShopsBean;
import com.lorvevan.m.bean.SignBean;
import com.lorvevan.m.bean.SignSetBean;
import com.lorvevan.m.bean.UploadBean;
import com.lorvevan.m.bean.VerityBean;
import com.lorvevan.m.bean.VersionBean;
import com.lorvevan.m.bean.WechatPayBean;
import com.lorvevan.m.bean.YXDetailBean;
import com.lorvevan.m.bean.YXGoodBean;
import com.lorvevan.m.bean.YouXianCardBean;
import com.lorvevan.m.bean.ZixunDetailBean;
import com.lorvevan.m.bean.address_me.CheckShipAddressBean;
import com.lorvevan.m.bean.address_me.DeleteAddressBean;
import com.lorvevan.m.bean.address_me.NewShipAddressBean;
import com.lorvevan.m.bean.address_me.UpdateAddressBean;
import com.lorvevan.m.bean.after_sales.AfterListBean;
import com.lorvevan.m.bean.after_sales.AfterSaleBean;
import com.lorvevan.m.bean.after_sales.AfterSaleDetailsBaen;
import com.lorvevan.m.bean.order_bean.PayMethodBean;
import com.lorvevan.m.bean.order_bean.QueryOrderBean;
import com.lorvevan.m.bean.order_bean.QueryOrderDetailBean;
import com.lorvevan.m.bean.order_bean.QueryOrderStutasBean;
import com.lorvevan.m.bean.personal.BindWxQQBean;
import com.lorvevan.m.bean.personal.CheckPayPassBean;
import com.lorvevan.m.bean.personal.PersonalCenterBean;
import com.lorvevan.m.bean.personal.ReleaseWxQQBean;
import com.lorvevan.m.bean.personal.SetPayPassBean;
import com.lorvevan.m.bean.personal.UpdatePersonalBean;
import com.lorvevan.m.bean.shopping_bean.DeleteShoppingBean;
import com.lorvevan.m.bean.shopping_bean.InquiryShopping;
import com.lorvevan.m.bean.shopping_bean.InsertShoppingBean;
import com.lorvevan.m.bean.shopping_bean.SearchForBean;
import com.lorvevan.m.bean.shopping_bean.SettlementBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * When the service is created through Retrofit.create, the Retrofit instance needs an RxJava 2
 * call adapter factory to return Observable, and a converter for each response type, including
 * plain String and the generic BadBean forms.
 */
public interface InterfaceSeriver {
    /**
     * The value ends with a slash. Retrofit rejects a base URL without one, and with it a relative
     * path such as admin/login resolves to .../boot/admin/login.
     */
    String youjia = "https://shop.example/boot/";
    /**
     * Interface fields are implicitly public static final, so these string and int values are
     * compile-time constants inlined into every caller. A changed value only reaches a caller once
     * that caller is recompiled.
     */
    String SUCCESS_CODE = "200";
    String TOKEN_EXPIRED = "1802";
    String LOGIN_TYPE_SMS = "1";
    String LOGIN_TYPE_WECHAT = "2";
    String LOGIN_TYPE_QQ = "3";
    String SMS_TYPE_REGISTER = "1";
    String SMS_TYPE_LOGIN = "2";
    String SMS_TYPE_BIND = "3";
    String SMS_TYPE_VERIFY = "4";
    /**
     * The value "1" is shared by BINDED, LOGIN_TYPE_SMS, SMS_TYPE_REGISTER and TIME_WEEK, so a
     * bare string cannot show which group it came from. Compare with equals against the specific
     * constant meant.
     */
    String UNBIND = "0";
    String BINDED = "1";
    String NOT_SALE = "0";

    /**
     * One word value and three numeric strings. If one is passed as a time field it is sent
     * exactly as written, for example time=30 for TIME_MONTH.
     */
    String TIME_ALL = "ALL";
    String TIME_WEEK = "1";
    String TIME_MONTH = "30";
    String TIME_QUARTER = "3";
    /**
     * Order type values run 0 through 5, and TYPE_ALL sits apart at 100, so it can never equal any
     * of the six specific values.
     */
    int TYPE_ALL = 100;
    int TYPE_CANCEL = 0;
    int TYPE_WAIT_PAY = 1;
    int TYPE_WAIT_DELIVERY = 2;
    int TYPE_WAIT_RECEIVE = 3;
    int TYPE_WAIT_EVALUE = 4;
    int TYPE_COMPLETED = 5;


    /**
     * These are mixed-case strings, so comparisons against server values must use exact,
     * case-sensitive equals.
     */
    String TYPE_WECHAT = "WeChat";
    String TYPE_ALI = "Alipay";
    String TYPE_YOUDIANCOIN = "YouDianBi";
    String TYPE_CARD = "GiftCard";
    String NO_GIVEAWAY = "5";//不能赠送

    /**
     * Takes no parameters and sends an empty POST body, so the request carries only what the
     * client adds to every call.
     */
    @POST("admin/logout")
    Observable<DisLoginBean> requestDisLogin();


    /**
     * Declaring Observable<String> means the raw response body must be turned into a String, which
     * needs a converter able to produce String. If phone is null, Retrofit drops that field rather
     * than sending it.
     */
    @FormUrlEncoded
    @POST("admin/createCaptcha")
    Observable<String> requestImgCode(@Field("phone") String phone);//获取图片验证码

    /**
     * Shares admin/sendShortMsgCode with sendDeleteMsg. This variant also sends appIp and sign.
     */
    @FormUrlEncoded
    @POST("admin/sendShortMsgCode")
    Observable<VerityBean> requestVerity(@Field("phone") String phone, @Field("type") String type, @Field("appIp") String appIp, @Field("sign") String sign);

    /**
     * Posts to the same path as requestVerity but with only two fields. The parameter called name
     * is sent under the key phone.
     */
    @FormUrlEncoded
    @POST("admin/sendShortMsgCode")
    Observable<BadBean> sendDeleteMsg(@Field("phone") String name, @Field("type") String type);

    /**
     * The parameter name is sent as phone and code as shortMsgCode.
     */
    @FormUrlEncoded
    @POST("admin/submitLogout")
    Observable<BaseBean> confirmDeleteCode(@Field("phone") String name, @Field("shortMsgCode") String code);

    @FormUrlEncoded
    @POST("admin/login")
    Observable<PersonalCenterBean> requestLogin(@Field("phone") String phone, @Field("shortMsgCode") String verity, @Field("type") String type, @Field("code") String code,
                                                @Field("equipment") String devices, @Field("imei") String imei, @Field("appVersion") String version);

    /**
     * A parameterless POST with an empty body.
     */
    @POST("app/admin/selectInitAdvertByType")
    Observable<AdBean> postAd();

    @POST("app/goods/findCategory")
    Observable<CategaryFenLeiBean> requestFenlei();


    /**
     * Has no parameters, so the request identifies the user only through data added to every
     * request.
     */
    @POST("app/my/personalCore")
    Observable<PersonalCenterBean> requestPersonal();

    @POST("app/admin/findGoodByCategry")
    Observable<HomeCategaryBean> getPushGood();

    /**
     * Sends time as a string, so a constant such as TIME_ALL can be passed straight through.
     */
    @FormUrlEncoded
    @POST("app/order/countOrderStatusListV236")
    Observable<QueryOrderStutasBean> requestQuestStutas(@Field("time") String time);

    @FormUrlEncoded
    @POST("app/my/checkPassword")
    Observable<CheckPayPassBean> requestCheckPayPass(@Field("oldPassword") String password);

    /**
     * orderStatus is a primitive int, so it is always sent, even as 0. Here the status is an int,
     * while requestQueryOrder takes its type as a String.
     */
    @FormUrlEncoded
    @POST("app/order/orderDetails")
    Observable<QueryOrderDetailBean> requestDetail(@Field("orderId") String orderid, @Field("orderStatus") int status);

    /**
     * file is an ordinary form field holding a string, not a multipart part, so it carries
     * whatever text the caller supplies rather than file bytes.
     */
    @FormUrlEncoded
    @POST("app/my/replacePersonalResume")
    Observable<UpdatePersonalBean> requestUpdatePersonal(@Field("file") String path, @Field("nickname") String name, @Field("sex") String sex, @Field("userBirthday") String birth);

    /**
     * score, page and size are primitives and always appear in the body, for example
     * evaluationScore=0&page=1&size=10. Only goodsId and specsId can be omitted, by passing null.
     */
    @FormUrlEncoded
    @POST("app/goods/findEvaluationList")
    Observable<PjListBean> pjList(@Field("goodsId") String goodsId, @Field("specsId") String specsId, @Field("evaluationScore") int score, @Field("page") int page, @Field("size") int size);

    @FormUrlEncoded
    @POST("app/order/orderClickEvaluate")
    Observable<BaseBean> pjAllGood(@Field("orderId") String orderid);

    @POST("app/order/orderEvaluate")
    Observable<BaseBean> pjSend(@Body Map<String, Object> params);

    /**
     * time and type are strings here, while page and size are always-sent ints.
     */
    @FormUrlEncoded
    @POST("app/order/findOrderList")
    Observable<QueryOrderBean> requestQueryOrder(@Field("time") String time, @Field("type") String type, @Field("page") int page, @Field("size") int size);

    @FormUrlEncoded
    @POST("app/goods/findEvaluationHead")
    Observable<PjNumBean> pjNum(@Field("goodsId") String goodsId, @Field("specsId") String specsId);

    @FormUrlEncoded
    @POST("app/goods/findGoodsSpecs")
    Observable<CheckProductBean> requestCheckProduct(@Field("goodsId") String id);

    /**
     * Parameterless, so the request carries only what the client adds to every call.
     */
    @POST("app/address/findUserAddress")
    Observable<CheckShipAddressBean> requestCheckShip();

    @FormUrlEncoded
    @POST("app/goods/findEvaluationDetail")
    Observable<PjDetailBean> pjDetail(@Field("evaluationId") String id);

    /**
     * areaIdPath travels as one string field. A null value drops the field entirely.
     */
    @FormUrlEncoded
    @POST("app/admin/findShoppingCart")
    Observable<InquiryShopping> requestCheckShopping(@Field("areaIdPath") String areaIdPath);

    /**
     * Whatever string is passed goes under the form key cartids.
     */
    @FormUrlEncoded
    @POST("app/admin/removeShoppingCart")
    Observable<DeleteShoppingBean> requestDeleteShopping(@Field("cartids") String areaIdPath);

    /**
     * The argument is sent under the key userAddressId.
     */
    @FormUrlEncoded
    @POST("app/address/removeUserAddress")
    Observable<DeleteAddressBean> requestDeleteAddress(@Field("userAddressId") String areaIdPath);

    /**
     * Every key is lower case, such as userid and areaidpath, and isdefault is sent as a string.
     */
    @FormUrlEncoded
    @POST("app/address/addUserAddress")
    Observable<NewShipAddressBean> requestNewShipAddress(@Field("userid") String userId, @Field("username") String userName,
                                                         @Field("userphone") String phone, @Field("areaidpath") String areaIdPath,
                                                         @Field("areapathname") String areaPathName, @Field("useraddress") String userAddress,
                                                         @Field("zipcode") String zipcode, @Field("isdefault") String isdefault);

    /**
     * Sends addressid to pick the record. Unlike requestNewShipAddress, it has no zipcode field.
     */
    @FormUrlEncoded
    @POST("app/address/updateUserAddress")
    Observable<UpdateAddressBean> requestUpdateAddress(@Field("addressid") String addressId, @Field("userid") String userId, @Field("username") String userName,
                                                       @Field("userphone") String phone, @Field("areaidpath") String areaIdPath,
                                                       @Field("areapathname") String areaPathName, @Field("useraddress") String userAddress,
                                                       @Field("isdefault") String isdefault);

    /**
     * num is an int and always sent. The spec id goes under the lower-case key goodsspecid.
     */
    @FormUrlEncoded
    @POST("app/goods/findGoodsSalable")
    Observable<SaleAddressBean> requestSaleAddress(@Field("goodsId") String goodsId, @Field("userId") String userId, @Field("areaIdPath") String areaIdPath, @Field("num") int num, @Field("goodsspecid") String goodsspecid);

    /**
     * The whole cart payload is one form field, so the caller must serialize it to a JSON array
     * string before calling. Retrofit form-encodes brackets and quotes.
     */
    @FormUrlEncoded
    @POST("app/admin/addShopingCart")
    Observable<InsertShoppingBean> requestInsertShopping(@Field("jsonArray") String jsonArray);

    /**
     * The spec id goes under the key spacesId. number is an int and always sent.
     */
    @FormUrlEncoded
    @POST("app/order/goodsGoSettlementB")
    Observable<SettlementBean> requestGoodsGoSettle(@Field("goodsId") String goodsId, @Field("areaIdPath") String areaIdPath, @Field("number") int number, @Field("spacesId") String spacesId, @Field("areaId") String areaId);

    /**
     * Posts to a different path than requestGoodsGoSettle but parses the reply into the same
     * SettlementBean. The note goes under remark.
     */
    @FormUrlEncoded
    @POST("app/order/goodsSubmissionOrder")
    Observable<SettlementBean> requestGoodsOrder(@Field("goodsId") String goodsId, @Field("number") int number, @Field("addrId") String addrId, @Field("dontGiftIds") String dontGiftId, @Field("remark") String remark, @Field("spacesId") String spacesId);

    /**
     * page and size are strings here, while sortType and liftType are ints, so page="1" produces
     * the same form text as an int 1.
     */
    @FormUrlEncoded
    @POST("app/goods/findGoodsLikeName")
    Observable<SearchForBean> requestSearchFor(@Field("name") String name, @Field("page") String page, @Field("size") String size, @Field("dingwei") String dingwei, @Field("buchong") String buchong, @Field("sortType") int sortType, @Field("liftType") int liftType);

    /**
     * categoryId is an int here, while requestCategaryChildId sends a long. Both are written as
     * decimal text in the form.
     */
    @FormUrlEncoded
    @POST("app/admin/findIndexGoodsB")
    Observable<HomeCategaryBean> requestCategaryChild(@Field("categoryId") int categaryId, @Field("partyId") String partyId, @Field("page") String page, @Field("size") String size, @Field("sortType") int sortType, @Field("liftType") int liftType);

    @FormUrlEncoded
    @POST("app/goods/findGoodsByCategoryId4level2")
    Observable<CategaryFenleiIdBean> requestCategaryChildId(@Field("categoryId") long categoryId, @Field("page") int page, @Field("size") int size, @Field("sortType") int sortType, @Field("liftType") int liftType);

    /**
     * The only cart call using GET. cartid and number are appended as query parameters, for
     * example ?cartid=5&number=2, and a null value leaves its parameter out.
     */
    @GET("app/admin/modifyCart")
    Observable<BaseBean> requestUpdateShopping(@Query("cartid") String carId, @Query("number") String number);

    /**
     * Sends the cart ids under cartIds, so callers pass them as a single string.
     */
    @FormUrlEncoded
    @POST("app/order/goToSettlementB")
    Observable<SettlementBean> requestSettlement(@Field("cartIds") String cardIds, @Field("areaIdPath") String areaidpath, @Field("areaId") String areaId, @Field("dontGiftIds") String dontGiftId);

    /**
     * Uses the key remarks, whereas requestGoodsOrder uses remark for its note field.
     */
    @FormUrlEncoded
    @POST("app/order/submissionOrder")
    Observable<SettlementBean> requestOrder(@Field("cartIds") String cartIds, @Field("addrId") String addressId, @Field("dontGiftIds") String dontGiftId, @Field("remarks") String orderDesc);

    @FormUrlEncoded
    @POST("app/order/orderSearch")
    Observable<QueryOrderBean> requestOrderSearch(@Field("content") String content, @Field("page") int page, @Field("size") int pageSize);

    /**
     * Shares app/pay/appUserPayC with requestAliPay and requestYoudianPay. Retrofit parses the
     * body into the declared return type, so the method called must match the payType sent.
     */
    @FormUrlEncoded
    @POST("app/pay/appUserPayC")
    Observable<WechatPayBean> requestWechatPay(@Field("orderId") String orderId, @Field("payType") String payType);

    @FormUrlEncoded
    @POST("app/pay/appUserPayC")
    Observable<AliPayBean> requestAliPay(@Field("orderId") String orderId, @Field("payType") String payType);

    /**
     * payMoney is a double turned to text by Retrofit's string conversion, so 12.5 becomes "12.5"
     * and 10 becomes "10.0". giftCardNo is dropped when null.
     */
    @FormUrlEncoded
    @POST("app/pay/appUserPayC")
    Observable<BaseCommonBean> requestYoudianPay(@Field("orderId") String orderId, @Field("payType") String payType, @Field("payPassword") String pass, @Field("payMoney") double money, @Field("giftCardNo") String cardNo);

    @FormUrlEncoded
    @POST("app/express/findExpress")
    Observable<EmsBean> requestQueryLogistics(@Field("orderId") String orderId);

    @FormUrlEncoded
    @POST("app/order/moveoutOrder")
    Observable<BaseBean> deleteOrder(@Field("orderId") String orderId);

    @FormUrlEncoded
    @POST("app/order/cancelOrder")
    Observable<BaseBean> requestCancelOrder(@Field("orderId") String orderId);

    @FormUrlEncoded
    @POST("app/order/goToPayPage")
    Observable<PayMethodBean> requestPayMethod(@Field("orderId") String orderId);

    /**
     * Returns the raw BadBean type, so any payload must be read without a type argument.
     */
    @FormUrlEncoded
    @POST("app/pickcard/findPickcartSalable")
    Observable<BadBean> checkAddress(@Field("cardNo") String cardNo, @Field("userId") String userId, @Field("areaIdPath") String areaPath, @Field("goods") String goods);

    /**
     * The pay password goes as a plain form field in the body, next to the goods string and card
     * number.
     */
    @FormUrlEncoded
    @POST("app/pickcard/submissionOrder")
    Observable<BaseBean> pickUpGoods(@Field("goods") String goods, @Field("cardNo") String cardNo, @Field("addrId") String addrId, @Field("business") String business, @Field("payPassword") String pass, @Field("remark") String remark);

    @FormUrlEncoded
    @POST("app/express/confirmReceipt")
    Observable<BaseBean> requestConfrimReceipt(@Field("orderId") String orderId);

    @FormUrlEncoded
    @POST("app/my/untyingQQOrWX")
    Observable<ReleaseWxQQBean> requestReleaseWxQQ(@Field("type") String type);

    /**
     * Passes appToken explicitly as a form field, alongside phone, code and type.
     */
    @FormUrlEncoded
    @POST("admin/bindPhone")
    Observable<PersonalCenterBean> postBindPhone(@Field("phone") String phone, @Field("shortMsgCode") String code, @Field("type") String type, @Field("appToken") String appToken);

    @FormUrlEncoded
    @POST("admin/bindWXOrQQ")
    Observable<BindWxQQBean> requestBindWxQQ(@Field("type") String type, @Field("code") String code);


    /**
     * parentId is an int and always sent, so fetching a top level still needs an explicit value.
     */
    @FormUrlEncoded
    @POST("app/address/findJDAreasByParentId")
    Observable<AddressSelectPop> requestAddressSelect(@Field("parentId") int parentId);


    /**
     * type and classes are primitives and always sent. Each call sends whichever type value the
     * caller gives, so the same method is used both to add and to cancel.
     */
    @FormUrlEncoded
    @POST("app/goods/addOrCancelCollection")
    Observable<BaseBean> postAddSave(@Field("goodsId") String id, @Field("specsId") String specsId, @Field("type") int type, @Field("classes") int classes);

    /**
     * Shares app/my/findCollectionList with postSaveShops. The caller must pass the type value
     * that makes the server return the shape of SaveGoodsBean.
     */
    @FormUrlEncoded
    @POST("app/my/findCollectionList")
    Observable<SaveGoodsBean> postSaveGoods(@Field("page") int page, @Field("size") int size, @Field("type") int type);

    /**
     * Same path and fields as postSaveGoods, but parsed into SaveShopsBean, so the type argument
     * decides which call fits.
     */
    @FormUrlEncoded
    @POST("app/my/findCollectionList")
    Observable<SaveShopsBean> postSaveShops(@Field("page") int page, @Field("size") int size, @Field("type") int type);

    @FormUrlEncoded
    @POST("app/pickcard/findUserGiftCartList")
    Observable<YouXianCardBean> getYXCards(@Field("type") int type, @Field("userId") String userId);

    @FormUrlEncoded
    @POST("app/pickcard/findPickcartOptionalRange")
    Observable<YXGoodBean> getYXGoods(@Field("cardNo") String cardNo, @Field("userId") String userId);

    /**
     * The parameter cardNo is sent under the key cartNo.
     */
    @FormUrlEncoded
    @POST("app/pickcard/findPickcartLog")
    Observable<YXDetailBean> getYXDetail(@Field("cartNo") String cardNo, @Field("page") int page, @Field("size") int size, @Field("userId") String userId);

    /**
     * Returns raw BadBean, so the count has to be read without a type argument.
     */
    @FormUrlEncoded
    @POST("app/infoNotice/num")
    Observable<BadBean> postMsgNum(@Field("type") int type);

    @FormUrlEncoded
    @POST("app/infoNotice/list")
    Observable<MsgBean> postMsgList(@Field("type") int type, @Field("page") int page, @Field("size") int size);

    @FormUrlEncoded
    @POST("app/infoNotice/readAll")
    Observable<BaseBean> readAll(@Field("type") int type);

    @FormUrlEncoded
    @POST("app/infoNotice/remove")
    Observable<BaseBean> removeMsg(@Field("ids") String ids);

    @FormUrlEncoded
    @POST("app/infoNotice/detail")
    Observable<BaseBean> postMsgDetail(@Field("id") String ids);

    @FormUrlEncoded
    @POST("app/giftCard/findUserGiftCartList")
    Observable<CardsBean> postCards(@Field("type") int type);

    /**
     * Uses the key cartNo, as getYXDetail does.
     */
    @FormUrlEncoded
    @POST("app/giftCard/findGiftCart")
    Observable<CardPayDetailBean> postCardDetail(@Field("cartNo") String id, @Field("page") int page, @Field("size") int size);

    @FormUrlEncoded
    @POST("app/assemble/findRob")
    Observable<LimitBuyTabBean> getLimitTab(@Field("partyId") String partyId, @Field("userId") String userId);

    /**
     * scene is a string and is dropped from the form if null.
     */
    @FormUrlEncoded
    @POST("app/assemble/findRobScene")
    Observable<LimitGoods> getLimitGoods(@Field("partyId") String partyId, @Field("scene") String scene, @Field("userId") String userId);


    /**
     * page and size are primitive ints and therefore always sent.
     */
    @FormUrlEncoded
    @POST("app/afterSale/findAfterSalList")
    Observable<AfterListBean> requestAfterSaleLine(@Field("page") int page,
                                                   @Field("size") int size);//售后列表需求
    @FormUrlEncoded
    @POST("app/afterSale/goodsOrderDetails")
    Observable<AfterSaleBean> requestAfterSale(@Field("id") String id,
                                               @Field("returnNum") int returnNum);//申请售后数据反馈

    @FormUrlEncoded
    @POST("app/afterSale/afterSalDetails")
    Observable<AfterSaleDetailsBaen> requestAfterSaleDetails(@Field("id") String id,
                                                             @Field("replyId") String replyId);//售后申请详情数据反馈

    /**
     * imgs is one string, so several image ids must be joined by the caller. whyCode is an int and
     * always sent.
     */
    @FormUrlEncoded
    @POST("app/afterSale/afterSaleApply")
    Observable<BaseBean> requestSubmitSales(@Field("why") String reason,
                                            @Field("imgs") String imgIds,
                                            @Field("goodsNumber") String goodsNumber,
                                            @Field("applyPrice") String applyPrice,
                                            @Field("orderNo") String orderNo,
                                            @Field("note") String note,
                                            @Field("whyCode") int whyCode);//申请售后提交

    @FormUrlEncoded
    @POST("app/afterSale/afterSaleRemove")
    Observable<BaseBean> removeSales(@Field("orderNo") String orderNo,
                                     @Field("replyId") String replyId);//废除此申请

    @POST("app/my/appStartUp")
    Observable<KefuMsgBean> getKefuMsg();


    @POST("admin/findUserStatus")
    Observable<BadBean> checkUserState();

    /**
     * Retrofit hands the full generic type BadBean<Map<String, String>> to the converter, so the
     * payload is read as a string-to-string map.
     */
    @POST("app/my/findAllowNoticeList")
    Observable<BadBean<Map<String, String>>> getNoticeSetting();


    /**
     * Both notice and infoType are ints and always present in the body.
     */
    @FormUrlEncoded
    @POST("app/my/setUserNoticeType")
    Observable<BaseBean> setNotice(@Field("notice") int notice, @Field("infoType") int tag);

    /**
     * The keyword is placed in the path and URL-encoded, so "a b" becomes a%20b. A null value
     * makes Retrofit throw instead of sending.
     */
    @POST("app/keywords/findKeywords/{keywords}")
    Observable<BadBean<List<String>>> searchNotice(@Path("keywords") String keyword);

    @FormUrlEncoded
    @POST("app/afterSale/findAfterSaleReason")
    Observable<SalesMethodBean> getAfterSalesMethod(@Field("id") String sourceId);

    @POST("app/category/findCategoryList")
    Observable<FenLeiBean> getThreeFenLei();

    /**
     * Uses GET with appToken passed explicitly as a query parameter. The four ints always appear,
     * for example &page=1&size=20.
     */
    @GET("app/my/findIntegralList")
    Observable<IntegralBean> requestIntegral(@Query("appToken") String appToken,
                                             @Query("page") int page,
                                             @Query("size") int size,
                                             @Query("classes") int classes,
                                             @Query("type") int type);  //获取积分列表

    @POST("app/integral/findIntegral")
    Observable<SignBean> getSignData();  //获取积分页面数据

    @POST("app/integral/findAward")
    Observable<SignSetBean> getSignSetData();//获取签到赠送数据

    /**
     * An empty POST body; sending it twice issues two separate requests.
     */
    @POST("app/integral/sign")
    Observable<BaseBean> sign();

    @POST("app/integral/banner")
    Observable<PointBannerBean> getPointBanner();

    /**
     * Sends only the code; the phone number is not part of this request.
     */
    @FormUrlEncoded
    @POST("app/my/identityVerificationMsgCode")
    Observable<IdentityVerificationBean> requestIdentity(@Field("shortMsgCode") String code);

    /**
     * The leading comma of the phone parameter is a split line; the form still carries four
     * fields: img, opinion, phone and orderId.
     */
    @FormUrlEncoded
    @POST("app/my/submitConsultation")
    Observable<BaseBean> submitZixun(@Field("img") String imgs, @Field("opinion") String content
            , @Field("phone") String phone, @Field("orderId") String orderId);

    @FormUrlEncoded
    @POST("app/my/findReplyList")
    Observable<MeOptionListBean> requestOptionList(@Field("page") int page, @Field("size") int size);

    @FormUrlEncoded
    @POST("app/my/addReply")
    Observable<MeOptionBean> requestOption(@Field("img") String imgs, @Field("opinion") String opinion);

    @FormUrlEncoded
    @POST("app/my/delReply")
    Observable<BaseBean> deleteOption(@Field("id") String id);

    /**
     * Returns MeOptionListBean, the same type as requestOptionList, but from a different path.
     */
    @FormUrlEncoded
    @POST("app/my/doubtHandleList")
    Observable<MeOptionListBean> requestZixunList(@Field("page") int page, @Field("size") int size);

    @FormUrlEncoded
    @POST("app/my/doubtHandleDetails")
    Observable<ZixunDetailBean> getZixunDetail(@Field("problemNo") String id);

    /**
     * The new password goes as a plain form field.
     */
    @FormUrlEncoded
    @POST("app/my/setUpPayPassword")
    Observable<SetPayPassBean> requestSetPayPass(@Field("password") String pass);

    @POST("app/admin/getConfigure")
    Observable<UploadBean> requestUpload();

    /**
     * A parameterless GET with no query string.
     */
    @GET("app/admin/editionControl")
    Observable<VersionBean> requestVersion();

    @POST("app/admin/indexNew")
    Observable<NewHomeBean> requestHome();

    /**
     * partyId is an int here, though other calls send partyId as a String. Both end up as decimal
     * text.
     */
    @FormUrlEncoded
    @POST("app/admin/secondPage")
    Observable<NewHomeBean> requestSecondHome(@Field("partyId") int partyId);

    @POST("app/my/switchIdentity")
    Observable<BaseBean> requestUserIdentity();

    @FormUrlEncoded
    @POST("app/goods/findIntegralGoodsList")
    Observable<PointShopBean> getPointShopData(@Field("page")int page, @Field("size")int size);

    /**
     * integral is sent as an int here, while submitPointGoodsOrder takes it as a String.
     */
    @FormUrlEncoded
    @POST("app/order/integralGoodsGoSettlement")
    Observable<ConfirmPointOrderMsgBean> getPointOrderConfirmMsg(@Field("goodsId")String id, @Field("areaIdPath")String areaIdPath, @Field("number")int number, @Field("spacesId")String spacesId, @Field("areaId")String areaId,@Field("integral") int integral);

    /**
     * integral is a String, so a null value drops the field. The payPassword and remark fields
     * ride in the same form body.
     */
    @FormUrlEncoded
    @POST("app/order/integralGoodsSubmissionOrder")
    Observable<SettlementBean> submitPointGoodsOrder(@Field("goodsId")String id, @Field("number")int number, @Field("addrId")String addrId, @Field("payPassword")String pass
        , @Field("remark")String remarks, @Field("spacesId")String spacesId, @Field("integral")String integral);
}
