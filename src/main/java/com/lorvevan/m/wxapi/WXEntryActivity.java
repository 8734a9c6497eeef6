/*
 * Entry activity for callbacks from the WeChat open SDK. Each incoming intent, whether at creation
 * or redelivered through onNewIntent, goes to handleIntent; if the SDK does not handle it, the
 * activity finishes at once. Login-authorisation responses are posted on EventBus as a
 * WechatCodeEvent, and every request or response ends with finish().
 */
package com.lorvevan.m.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lorvevan.m.R;
import com.lorvevan.m.bean.WechatCodeEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 接收微信登录授权、分享的结果
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, getString(R.string.wechat_appid), false);
        if (!api.handleIntent(getIntent(), this)) finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() in step with the intent being handled.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) finish();
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    /**
     * 授权成功把code交给登录/绑定页；取消或拒绝时code为空，由它们提示失败
     */
    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            String code = resp.errCode == BaseResp.ErrCode.ERR_OK ? ((SendAuth.Resp) resp).code : "";
            EventBus.getDefault().post(new WechatCodeEvent(code));
        }
        finish();
    }
}
