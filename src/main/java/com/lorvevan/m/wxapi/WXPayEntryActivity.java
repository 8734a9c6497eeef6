/*
 * Payment-result entry activity that reuses the parent's intent handling and overrides only
 * onResp. Pay responses post TYPE_PAY_SUCCESS on success and show a centred toast otherwise; other
 * response types are ignored, and the activity finishes in every case.
 */
package com.lorvevan.m.wxapi;

import com.lorvevan.m.R;
import com.lorvevan.m.event.BaseEvent;
import com.lorvevan.m.utils.ToastUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.greenrobot.eventbus.EventBus;

/**
 * 接收微信支付结果：成功发TYPE_PAY_SUCCESS，取消和失败只提示（接收intent同WXEntryActivity）
 */
public class WXPayEntryActivity extends WXEntryActivity {

    @Override
    public void onResp(BaseResp resp) {
        // There is no call to super.onResp, so authorisation responses arriving here post no
        // WechatCodeEvent.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                EventBus.getDefault().post(new BaseEvent(BaseEvent.TYPE_PAY_SUCCESS));
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                ToastUtil.showCenterToast(getString(R.string.pay_cacel));
            } else {
                ToastUtil.showCenterToast(getString(R.string.pay_fail));
            }
        }
        finish();
    }
}
