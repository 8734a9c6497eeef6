/*
 * Drives identity verification by SMS code. getCode asks AuthenticationModel to send a code to the
 * phone of the user stored in SpUtil, and verifyCode checks the code the user typed. The device IP
 * sent with the code request is worked out once in initModel and cached in mIp. Both callbacks act
 * only on a non-null reply while the view exists. Retcode "200" shows a toast or calls
 * verifySuccess, and any other retcode passes retmsg to onFail.
 */
package com.lorvevan.m.presenter;

import android.text.TextUtils;

import com.lorvevan.m.base.BasePresenter;
import com.lorvevan.m.bean.IdentityVerificationBean;
import com.lorvevan.m.bean.VerityBean;
import com.lorvevan.m.model.AuthenticationModel;
import com.lorvevan.m.utils.ResultCallBack;
import com.lorvevan.m.utils.SpUtil;
import com.lorvevan.m.utils.SystemUtil;
import com.lorvevan.m.view.AuthenticationView;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class AuthenticationPresenter extends BasePresenter<AuthenticationView> {

    private AuthenticationModel mAuthenticationModel;
    private String mIp;

    @Override
    protected void initModel() {
        mAuthenticationModel = new AuthenticationModel();
        mModels.add(mAuthenticationModel);
        mIp = getHostIp();
    }

    /**
     * Walks every network interface and each of its addresses in enumeration order and returns the
     * first address that is not a loopback address, which may be IPv4 or IPv6. It returns an empty
     * string when there is no such address or when listing the interfaces throws SocketException.
     */
    private String getHostIp() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface
                    .getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface nif = en.nextElement();
                for (Enumeration<InetAddress> inet = nif.getInetAddresses(); inet
                        .hasMoreElements(); ) {
                    InetAddress ip = inet.nextElement();
                    if (!ip.isLoopbackAddress()) {
                        return ip.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return "";
    }



    public void getCode() {
        // If the lookup in initModel found nothing, SystemUtil.getHostIp gets another try on each
        // code request, and a non-empty result is kept for later calls.
        if (TextUtils.isEmpty(mIp)) {
            mIp = SystemUtil.getHostIp();
        }
        mAuthenticationModel.getCode(SpUtil.getUser().getPhone(), mIp, new ResultCallBack<VerityBean>(mView) {
            @Override
            public void onSuccess(VerityBean verityBean) {
                if (verityBean != null && mView != null) {
                    if ("200".equals(verityBean.getRetcode())) {
                        mView.toastShort("验证码已发送，请注意查收！");
                    } else {
                        onFail(verityBean.getRetmsg());
                    }
                }
            }
        });
    }




    /**
     * 执行 验证验证码 接口
     */
    public void verifyCode(String code) {
        mAuthenticationModel.verifyCode(code, new ResultCallBack<IdentityVerificationBean>(mView) {
            @Override
            public void onSuccess(IdentityVerificationBean verificationBean) {
                if (verificationBean != null && mView != null) {
                    if ("200".equals(verificationBean.getRetcode())) {
                        mView.verifySuccess();
                    } else {
                        onFail(verificationBean.getRetmsg());
                    }
                }
            }
        });
    }
}
