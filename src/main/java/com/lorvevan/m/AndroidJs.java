/*
 * Bridges JavaScript in the page shown in the WebView to native screens. Methods marked
 * @JavascriptInterface take a JSON or path-style string, then start activities, post EventBus
 * events, or call the hosting activity by casting it to a concrete type. View work is posted with
 * runOnUiThread because bridge methods are not called on the UI thread. The spec popup is created
 * once, cached in popup and rewired on every show, and its buy buttons call back into
 * ParticularActivity. Address choice shows either the saved-address window or a region picker,
 * whose result is stored through SpUtil and broadcast on EventBus.
 */
package com.lorvevan.m;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.tencent.smtt.sdk.WebView;
import com.vector.update_app.UpdateAppManager;
import com.lorvevan.m.activity.AddressMeActivity;
import com.lorvevan.m.activity.CardGoodDetailActivity;
import com.lorvevan.m.activity.FunctionWebActivity;
import com.lorvevan.m.activity.LoginActivity;
import com.lorvevan.m.activity.MeDingdanActivity;
import com.lorvevan.m.activity.ParticularActivity;
import com.lorvevan.m.activity.PointShopActivity;
import com.lorvevan.m.activity.SameToFragmentActivity;
import com.lorvevan.m.activity.YXGoodsActivity;
import com.lorvevan.m.activity.order.PayActivity;
import com.lorvevan.m.activity.order.PjDetailActivity;
import com.lorvevan.m.activity.order.PjListActivity;
import com.lorvevan.m.adapter.GuigeAdapter;
import com.lorvevan.m.base.BaseActivity;
import com.lorvevan.m.bean.AddressSelectPop;
import com.lorvevan.m.bean.CheckProductBean;
import com.lorvevan.m.bean.address_me.CheckShipAddressBean;
import com.lorvevan.m.bean.shopping_bean.DataBean;
import com.lorvevan.m.event.BaseEvent;
import com.lorvevan.m.listener.OnItemClickListener;
import com.lorvevan.m.utils.AppUp;
import com.lorvevan.m.utils.CommonUtil;
import com.lorvevan.m.utils.GlideUtil;
import com.lorvevan.m.utils.Logger;
import com.lorvevan.m.utils.SpUtil;
import com.lorvevan.m.utils.SystemUtil;
import com.lorvevan.m.utils.ToastUtil;
import com.lorvevan.m.widget.AddressPopupWindow;
import com.lorvevan.m.widget.MineAddressWindow;
import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AndroidJs {
    /**
     * Underscore-joined area ids from the latest region pick. It is reset to empty at the start of
     * each pick and saved as "areaidpath".
     */
    private String combineId = "";
    /**
     * Several paths cast mContext to BaseActivity, FunctionWebActivity, ParticularActivity or
     * Activity, so those paths need the host activity itself passed as the context.
     */
    private Context mContext;
    private Activity activity;
    /**
     * Used only as the anchor view when the spec popup is shown.
     */
    private WebView webView;

    public AndroidJs(Activity activity, Context mContext, WebView webView) {
        this.activity = activity;
        this.mContext = mContext;
        this.webView = webView;
    }

    //跳转到App页面
    @JavascriptInterface
    public void jumpWebViewWithParameter(String json) {
        // A null or empty payload is ignored before any JSON parsing.
        if (TextUtils.isEmpty(json))
            return;
        Logger.logE("json", json);
        // Expects keys "url" and "name". The url value "jfShop" opens PointShopActivity; any other
        // url, including null, opens FunctionWebActivity with extras web_name and url.
        String url = JSONObject.parseObject(json).getString("url");
        String name = JSONObject.parseObject(json).getString("name");
        if ("jfShop".equals(url)){
            mContext.startActivity(new Intent(mContext, PointShopActivity.class));
        }else {
            Intent intent = new Intent(mContext, FunctionWebActivity.class);
            intent.putExtra("web_name", name);
            intent.putExtra("url", url);
            mContext.startActivity(intent);
        }
    }

    //跳转到登录页
    @JavascriptInterface
    public void JumpLoginVC() {
        // Starts from activity rather than mContext, so it works whichever context was passed.
        Intent intent = new Intent(activity, LoginActivity.class);
        activity.startActivity(intent);
    }

    //复制内容到粘贴板
    @JavascriptInterface
    public void copyString(String str) {
        // Null or empty text is skipped, so the clipboard is left unchanged.
        if (!TextUtils.isEmpty(str)){
            SystemUtil.copyToClipBoard(mContext,str);
        }
    }


    //选择图片
    @JavascriptInterface
    public void selectImage(int count) {
        // A count of zero does nothing; any other value goes to FunctionWebActivity, so the host
        // must be that activity.
        if(count==0){
            return;
        }
        ((FunctionWebActivity)activity).goSelectImage(count);
    }

    //跳转到购物车
    @JavascriptInterface
    public void JumpShoppingCartVC() {
        // The "fragment" extra names the fragment that SameToFragmentActivity should show.
        Intent intent = new Intent(activity, SameToFragmentActivity.class);
        intent.putExtra("fragment", "GouwuFragment");
        activity.startActivity(intent);
    }

    //跳转到商品详情
    @JavascriptInterface
    public void JumpGoodsDetailVC(String json) {
        if (TextUtils.isEmpty(json))
            return;
        Logger.logE("json", json);
        // Parsing and launching run on the UI thread. Bad JSON or a missing user throws inside run
        // and is only logged.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    String goodsId = JSON.parseObject(json).getString("goodsId");
                    String goodsDetUrl = JSON.parseObject(json).getString("goodsDetUrl");
                    String specsId = JSON.parseObject(json).getString("specsId");

                    // Example: goodsDetUrl "/detail", goodsId "12", user id "7", specsId "3" gives
                    // "/detail?goodsId=12&userId=7&specsId=3&areaIdPath=", with areaIdPath left
                    // empty.
                    String webUrl = goodsDetUrl + String.format("?goodsId=%s&userId=%s&specsId=%s&areaIdPath=", goodsId, SpUtil.getUser().getId(),specsId);
                    Logger.logD("webUrl", webUrl);

                    Intent intent = new Intent(activity, ParticularActivity.class);
                    intent.putExtra("goodsid", goodsId);
                    intent.putExtra("url", webUrl);
                    // The spec id is passed under the "format" key, which is the key
                    // ParticularActivity receives.
                    intent.putExtra("format", specsId);
                    activity.startActivity(intent);
                } catch (Exception e) {
                    Log.e("AndroidJs", "JumpGoodsDetailVC failed", e);
                }
            }
        });
    }

    //收货地址管理
    @JavascriptInterface
    public void JumpAddressManagement() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Opens address management with sendMsg set to true.
                activity.startActivity(new Intent(activity, AddressMeActivity.class).putExtra("sendMsg",true));
            }
        });
    }

    //页面跳转
    @JavascriptInterface
    public void goPage(String jsParam) {
        if (TextUtils.isEmpty(jsParam)) return;
        Log.e("jsParam", jsParam);
        // Query parameters are parsed once, before branching, and are read by the pay, order,
        // yxUse, pj and name branches. Exact matches "me" and "home" are tested first, and "pj?"
        // requires the question mark, so a bare "pj" matches nothing.
        Map<String, String> params = CommonUtil.getParamsFromUrl(jsParam);

        if ("me".equals(jsParam)) {
            //底部标签切换到我的
            EventBus.getDefault().post(new BaseEvent(BaseEvent.TYPE_GO_ME_PAGE));

        } else if ("home".equals(jsParam)) {
            //底部标签切换到首页
            EventBus.getDefault().post(new BaseEvent(BaseEvent.TYPE_GO_HOME));

        } else if (jsParam.startsWith("pay")) {
            //立即支付
            String orderid = params.get("orderId");
            // Payment opens only when orderId is present. The current activity is then finished
            // through a cast of mContext to BaseActivity.
            if (!TextUtils.isEmpty(orderid)) {
                Intent intent = new Intent(mContext, PayActivity.class);
                intent.putExtra("orderid", orderid);
                mContext.startActivity(intent);
                ((BaseActivity)mContext).finish();
            }

        } else if (jsParam.startsWith("order")) {
            //跳订单相关页面
            if (jsParam.startsWith("order/delete")) {
                // "order/delete" must be tested before the generic order branch below; otherwise
                // deletes would open the order list.
                String orderId = params.get("orderId");
               if (!TextUtils.isEmpty(orderId)){
                   ((FunctionWebActivity)mContext).deleteOrder(orderId);
               }
            } else if (!jsParam.startsWith("order/buyMore")) {
                // Any other "order..." path except "order/buyMore" opens MeDingdanActivity, for
                // example "order/list"; "order/buyMore" does nothing here.
                Intent intent = new Intent(mContext, MeDingdanActivity.class);
                intent.putExtra("s", "我的订单");
                ActivityUtils.startActivity(intent);
            }

        } else if (jsParam.startsWith("yxUse")) {
            //营销卡立即使用
            String cardNo = params.get("cardNo");
            // cardNo may be null when absent. YXGoodsActivity still opens and the current activity
            // is finished.
            ActivityUtils.startActivity(new Intent(mContext, YXGoodsActivity.class).putExtra("cardNo", cardNo));
            ((BaseActivity)mContext).finish();
        } else if (jsParam.startsWith("pj?")) {
            String id = params.get("id");
            // Example: "pj?id=0" from ParticularActivity or CardGoodDetailActivity opens
            // PjListActivity with that host's good and spec ids. From any other host, id 0 does
            // nothing. "pj?id=45", or a missing id, opens PjDetailActivity with that id.
            if ("0".equals(id)) {
                //评价列表
                if (mContext instanceof ParticularActivity) {
                    String goodId = ((ParticularActivity) mContext).getGoodId();
                    String specId = ((ParticularActivity) mContext).getSpecId();
                    ActivityUtils.startActivity(new Intent(mContext, PjListActivity.class).putExtra("goodsid", goodId).putExtra("goodsspecid", specId));
                } else if (mContext instanceof CardGoodDetailActivity) {
                    String goodId = ((CardGoodDetailActivity) mContext).getGoodId();
                    String specId = ((CardGoodDetailActivity) mContext).getSpecId();
                    ActivityUtils.startActivity(new Intent(mContext, PjListActivity.class).putExtra("goodsid", goodId).putExtra("goodsspecid", specId));
                }

            } else {
                //查看评价
                ActivityUtils.startActivity(new Intent(mContext, PjDetailActivity.class).putExtra("id", id));
            }
        } else if (jsParam.startsWith("?name")) {
            //设置标题名字
            String name = params.get("name");
            // Title name and image come from "name" and "img", and are applied only when the host
            // is ParticularActivity.
            String logo = params.get("img");

            if (mContext instanceof ParticularActivity) {
                ((ParticularActivity) activity).setGoodName(name, logo);
            }
        }
    }

    //检查版本更新
    @JavascriptInterface
    public void JumpCheckVersion() {
        // The update check runs on the UI thread with mContext as the Activity, an AppUp(true)
        // HTTP manager and a POST request.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new UpdateAppManager.Builder()
                        //当前Activity
                        .setActivity((Activity) mContext)
                        //更新地址
                        .setUpdateUrl("https://lorvevan")
                        //实现httpManager接口的对象
                        .setHttpManager(new AppUp(true))
                        //post请求
                        .setPost(true)
                        .build()
                        //更新
                        .update();
            }
        });

    }


    /**
     * js交互 弹出规格
     * 进入规格页面
     */
    @JavascriptInterface
    public void specificationsAndroid() {
        // Entry from JavaScript uses type 0. Type 0 matches no case in the buy switch, so the buy
        // button only dismisses the popup, and the dismiss listener then posts the refresh event.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showPopGuige(0);
            }
        });
    }

    //快递领取商品密码验证
    @JavascriptInterface
    public void pickUpGoods(String json){
        Logger.logE("json", json);

        try {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((FunctionWebActivity)mContext).payPwdPop(json);
                }
            });
        }catch (Exception e){

        }
    }

    public void specificationsAndroid(int type) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showPopGuige(type);
            }
        });
    }

    /**
     * Cached across shows. The layout is inflated only on the first call and reused after that,
     * which is why every listener is set again on each show.
     */
    EasyPopup popup;
    /**
     * Kept so the previous watcher can be removed. addTextChangedListener adds to a list instead
     * of replacing, so the reused EditText would otherwise pile up one watcher per show.
     */
    private TextWatcher numWatcher;

    /**
     * Content is filled and listeners wired only when the host is ParticularActivity. For other
     * hosts the view is shown as it stands, with nothing set here.
     */
    private void showPopGuige(int type) {
        View view;
        if (popup == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.pop_guige, null);

            popup = EasyPopup.create().setContentView(view);
        } else {
            view = popup.getContentView();
        }
        if (activity instanceof ParticularActivity) {
            // One-element array so the buy click listener can write the flag and the dismiss
            // listener can read it, even though both capture it as effectively final.
            boolean[] buyClick={false};
            guiGeList = ((ParticularActivity) activity).guiGeList;
            ImageView img = (ImageView) view.findViewById(R.id.img);
            ImageView imgClose = (ImageView) view.findViewById(R.id.img_close);
            ImageView imgJia = (ImageView) view.findViewById(R.id.img_jia);
            ImageView imgJian = (ImageView) view.findViewById(R.id.img_jian);
            EditText etNum = (EditText) view.findViewById(R.id.et_number);
            TextView tvPrice = (TextView) view.findViewById(R.id.tv_price);
            TextView tvCheck = (TextView) view.findViewById(R.id.tv_checked);
            TextView tvBuy = (TextView) view.findViewById(R.id.tv_buy);
            RecyclerView rv = (RecyclerView) view.findViewById(R.id.rv);
            LinearLayoutManager manager = new LinearLayoutManager(activity);
            // The header shows the spec whose id equals selectGuige's id. The loop has no break,
            // so with duplicate ids the last match wins. If no id matches, the first entry is
            // shown. An empty list leaves the header as it was from the previous show.
            if (guiGeList != null && guiGeList.size() > 0) {
                boolean found = false;
                for (CheckProductBean.DataBean bean : guiGeList) {
                    if (((ParticularActivity) activity).selectGuige.getId().equals(bean.getId())) {
                        GlideUtil.loadUrlImage(R.mipmap.img_default, R.mipmap.img_default, bean.getGoods_img(), img, mContext);
                        tvCheck.setText("已选: " + bean.getSpecs_name());
                        tvPrice.setText(mContext.getResources().getString(R.string.yuan) + bean.getGoods_price());
                        found = true;
                    }
                }
                if (!found) {
                    //默认选中第一个 规格
                    GlideUtil.loadUrlImage(R.mipmap.img_default, R.mipmap.img_default, guiGeList.get(0).getGoods_img(), img, mContext);
                    tvCheck.setText("已选: " + guiGeList.get(0).getSpecs_name());
                    tvPrice.setText(mContext.getResources().getString(R.string.yuan) + guiGeList.get(0).getGoods_price());
                }
            }
            // A new adapter is built from the activity's current list and selection on every show.
            GuigeAdapter mAdapter=new GuigeAdapter(activity, ((ParticularActivity) activity).guiGeList, ((ParticularActivity) activity).selectGuige);
            rv.setLayoutManager(manager);
            rv.setAdapter(mAdapter);
            imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popup.dismiss();
                }
            });
            etNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // When the quantity field loses focus while empty, it is reset to 1.
                    if (!hasFocus) {
                        if (TextUtils.isEmpty(etNum.getText().toString().trim())) {
                            etNum.setText(1 + "");
                        }
                    }
                }
            });
            etNum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the field moves the cursor to the end of the number.
                    etNum.setSelection(etNum.getText().length());
                }
            });
            // setFilters replaces any earlier filters, so applying it on every show does not stack
            // them.
            etNum.setFilters(new InputFilter[]{CommonUtil.getMaxValueInputFilter()});
            // Removes the watcher from the previous show before registering the new one.
            if (numWatcher != null) etNum.removeTextChangedListener(numWatcher);
            numWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Stock is read from selectGuige, and unparsable stock falls back to 99.
                    // Example: stock "10" and typed "12" shows a toast and sets the text to "10".
                    // That setText fires this watcher again, but 10 > 10 is false, so it stops.
                    // Empty or non-numeric text is ignored.
                    int num = 99;
                    try {
                        num = Integer.parseInt(((ParticularActivity) activity).selectGuige.getStock());
                    } catch (Exception e) {
                    }
                    String buyNum = etNum.getText().toString().trim();
                    try {
                        if (Integer.parseInt(buyNum) > num) {
                            ToastUtil.showCenterToast("超出最大库存");
                            etNum.setText(String.valueOf(num));
                        }

                    } catch (Exception e) {
                    }
                }
            };
            etNum.addTextChangedListener(numWatcher);
            imgJia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int num = 99;
                    try {
                        num = Integer.parseInt(((ParticularActivity) activity).selectGuige.getStock());
                    } catch (Exception e) {
                    }
                    // Count is the current number, or 1 when the field is empty or below 1, and it
                    // goes up only while below stock. Example: stock 3 with "3" shows a toast; an
                    // empty field becomes "2".
                    int count = (!TextUtils.isEmpty(etNum.getText().toString().trim()) && Integer.parseInt(etNum.getText().toString().trim()) >= 1) ? Integer.parseInt(etNum.getText().toString().trim()) : 1;
                    if (count < num) {
                        count += 1;
                        etNum.setText(String.valueOf(count));
                    } else {
                        ToastUtil.showCenterToast("超出最大库存");
                    }
                }
            });

            imgJian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Never goes below 1. Example: "4" becomes "3", while "1" or an empty field
                    // shows the minimum-quantity toast.
                    int count = (!TextUtils.isEmpty(etNum.getText().toString().trim()) && Integer.parseInt(etNum.getText().toString().trim()) >= 1) ? Integer.parseInt(etNum.getText().toString().trim()) : 1;
                    if (count > 1) {
                        count -= 1;
                        etNum.setText(String.valueOf(count));
                    } else {
                        ToastUtil.showCenterToast("最少购买1件哦");
                    }
                }
            });
            // Effectively final copy for the listener. Tapping the popup background takes focus
            // from the quantity field, which triggers the empty-to-1 reset.
            View finalInflate = view;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finalInflate.setFocusable(true);
                    finalInflate.setFocusableInTouchMode(true);
                    finalInflate.requestFocus();
                }
            });
            // Choosing a spec updates the header and posts TYPE_WEB_GUIGE with the chosen bean.
            mAdapter.setOnItemClickListener(new OnItemClickListener<CheckProductBean.DataBean>() {
                @Override
                public void onItemClick(CheckProductBean.DataBean dataBean, int position) {
                    GlideUtil.loadUrlImage(R.mipmap.img_default, R.mipmap.img_default, dataBean.getGoods_img(), img, activity);
                    tvCheck.setText("已选: " + dataBean.getSpecs_name());
                    tvPrice.setText(mContext.getResources().getString(R.string.yuan) + dataBean.getGoods_price());
                    EventBus.getDefault().post(new BaseEvent(BaseEvent.TYPE_WEB_GUIGE, dataBean));
                }
            });
            // Full screen width and two thirds of the height with a 0.7 dim. For example, a
            // 1920-pixel screen gives a height of 1280.
            popup.setWidth(ScreenUtils.getScreenWidth())
                    .setHeight(ScreenUtils.getScreenHeight() * 2 / 3)
                    .setBackgroundDimEnable(true)
                    .setDimValue(0.7f);
            tvBuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // True only when requestBuy is about to run: type 2, a saved area path, buying
                    // allowed, and a checked spec. It is set before dismiss so the dismiss
                    // listener sees it and skips the refresh event.
                    buyClick[0] = type == 2 && !TextUtils.isEmpty((String) SpUtil.getParam("areaidpath", "")) && !((ParticularActivity) activity).canNotBuy && mAdapter.checkData != null;
                    popup.dismiss();
                    switch (type) {
                        case 1:
                            //加入购物车
                            if (((ParticularActivity) activity).canNotBuy)
                                return;
                            //已选择-数量
                            DataBean checkProductBean = new DataBean();
                            // Add to cart needs a checked spec. Quantity falls back to 1 if the
                            // field is not a number, and goods id, spec id and quantity go to
                            // addCard.
                            if (mAdapter != null && mAdapter.checkData != null) {
                                checkProductBean.setGoodsId(mAdapter.checkData.getGoods_id());
                                checkProductBean.setSpecsId(mAdapter.checkData.getId());
                                int num = 1;
                                try {
                                    num = Integer.parseInt(etNum.getText().toString().trim());
                                } catch (Exception e) {
                                }
                                checkProductBean.setNum(num);
                                ((ParticularActivity) activity).addCard(checkProductBean);
                            }
                            break;
                        case 2:
                            //地址为空 提示地址选择
                            if (TextUtils.isEmpty((String) SpUtil.getParam("areaidpath", ""))) {
                                // With no saved area path the address flow starts instead of
                                // buying. buyClick stayed false, so dismissal has already posted
                                // the refresh event.
                                pop_address();
                                return;
                            }
                            //立即购买
                            if (((ParticularActivity) activity).canNotBuy)
                                return;
                            // Buy now sends goods id, quantity (default 1) and spec id to
                            // requestBuy.
                            if (mAdapter != null && mAdapter.checkData!=null) {
                                int num2 = 1;
                                try {
                                    num2 = Integer.parseInt(etNum.getText().toString().trim());
                                } catch (Exception e) {
                                }
                                ((ParticularActivity) activity).requestBuy(mAdapter.checkData.getGoods_id(),num2,mAdapter.checkData.getId());
                            }
                            break;
                    }
                }
            });
            popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // After a real purchase the flag is cleared, so the next dismissal posts the
                    // refresh again.
                    if (buyClick[0]){
                        //点击购买，不发消息
                        buyClick[0]=false;
                    }else {
                        // Otherwise the current quantity text is posted with
                        // TYPE_REFRESH_CAN_BUY_STATUS.
                        EventBus.getDefault().post(new BaseEvent(BaseEvent.TYPE_REFRESH_CAN_BUY_STATUS, etNum.getText().toString().trim()));
                    }
                }
            });
        }
        // Shown at the bottom of the WebView for every host, wired or not.
        popup.showAtLocation(webView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Public, and replaced from ParticularActivity on each wired show.
     */
    public List<CheckProductBean.DataBean> guiGeList;

    /**
     * 选择地址
     */
    private AddressPopupWindow popupWindow;
    /**
     * Created again on each showHasAddress call.
     */
    MineAddressWindow mMineAddressWindow;

    /**
     * The picker is used when there is no app token or the list is null or empty. For example, a
     * user with saved addresses but no token still gets the picker.
     */
    public void showAddressPp(List<CheckShipAddressBean.DataBean> list) {
        if (TextUtils.isEmpty(SpUtil.getUser().getAppToken()) || list == null || list.size() == 0) {
            //为空 选择填写地址
            popSelectAddress();
        } else {
            //不为空,展示已有地址
            showHasAddress(list);
        }
    }

    /**
     * Address lookup is delegated to ParticularActivity or CardGoodDetailActivity; any other host
     * does nothing.
     */
    private void pop_address() {
        if (activity instanceof ParticularActivity) {
            ((ParticularActivity) activity).getAddress();
        } else if (activity instanceof CardGoodDetailActivity) {
            ((CardGoodDetailActivity) activity).getAddress();
        }
    }

    private void showHasAddress(List<CheckShipAddressBean.DataBean> list) {
        // The stored addressid, "0" by default, is passed to the window. Its add action keeps the
        // base behaviour and then opens the region picker.
        String addressId = (String) SpUtil.getParam("addressid", "0");
        mMineAddressWindow = new MineAddressWindow(mContext, list, addressId) {
            @Override
            public void addClick() {
                super.addClick();
                popSelectAddress();
            }
        };
        // Anchored to the decor view with no gravity, at offset zero.
        mMineAddressWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
    }

    @JavascriptInterface
    public void selectAreaActionAndroid() {
        // Entry from JavaScript that starts the address flow on the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                pop_address();
            }
        });
    }


    /**
     * Inflated again each time the picker opens; its TextView receives the joined area names.
     */
    private View mInflate;

    private void popSelectAddress() {
        popupWindow = new AddressPopupWindow(mContext);
        mInflate = LayoutInflater.from(mContext).inflate(R.layout.pop_gouwu_address, null);
        TextView newAddressArea = mInflate.findViewById(R.id.tv_shopping_address);
        //回掉监听
        popupWindow.setOnAddressSeletedListener(new AddressPopupWindow.OnAddressSeletedListener() {
            @Override
            public void onAddressSeleted(ArrayList<AddressSelectPop.DataBean> list) {
                // Names are concatenated in sb and ids are joined with "_", with "0" standing in
                // for null entries. Example: A(id 1), null, C(id 9) gives combineId "1_0_9" and sb
                // "AC".
                String sb = "";
                combineId = "";
                for (int i = 0; i < list.size(); i++) {
                    AddressSelectPop.DataBean bean = list.get(i);
                    if (bean != null) {
                        sb = sb + bean.getAreaname();
                        newAddressArea.setText(sb);
                        if (i != list.size() - 1) {
                            combineId = combineId + bean.getId() + "_";
                        } else {
                            combineId = combineId + String.valueOf(bean.getId());
                        }
                    } else {
                        if (i != list.size() - 1) {
                            combineId = combineId + "0_";
                        } else {
                            combineId = combineId + "0";
                        }
                    }
                }
                Logger.logD("tags", combineId);
                // Saves the path and names, and resets addressid to "0" so the region pick
                // replaces any chosen saved address. TYPE_WEB_ADDRESS carries the names.
                SpUtil.setParam("areaidpath", combineId);
                SpUtil.setParam("address_detail", sb);
                SpUtil.setParam("addressid", "0");
                EventBus.getDefault().post(new BaseEvent(BaseEvent.TYPE_WEB_ADDRESS, sb));
            }
        });

        //弹出popup之后 设置屏幕透明
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        // Dims after showing. The dismiss listener below restores alpha 1 and posts
        // TYPE_DISMIS_ADDRESS_POP.
        bgAlpha(0.7f);
        //设置pop消失的监听
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                bgAlpha(1f);
                EventBus.getDefault().post(new BaseEvent(BaseEvent.TYPE_DISMIS_ADDRESS_POP));
            }
        });
    }

    //设置屏幕透明度
    private void bgAlpha(float f) {
        // Changes the alpha of the whole window, where 1 is fully opaque. FLAG_DIM_BEHIND is added
        // on every call and is not cleared here.
        WindowManager.LayoutParams params = activity.getWindow().getAttributes(); //得到LayoutParams
        params.alpha = f; //参数
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(params);
    }
}
