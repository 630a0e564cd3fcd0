/*
 * Starts a payment in the WeChat app from server-issued payment parameters. It first checks that
 * the app is installed and supports payments, then sends the request and records where the payment
 * came from.
 */
package com.zenrevex.c.utils;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.zenrevex.c.bean.WxPayBean;
import com.zenrevex.c.contants.ApiConst;
import com.zenrevex.c.contants.IdentifierConst;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayUtil {

    public static void getWxPayInfoSuccess(Context context, WxPayBean.WxConfig wxConfig, int payFromType) {
        // The app ID from the server config is written into the global ApiConst.APP_ID before any
        // other step. It is set even when no request ends up being sent.
        ApiConst.APP_ID = wxConfig.getAppid();
        IWXAPI msgApi = WXAPIFactory.createWXAPI(context, wxConfig.getAppid());
        msgApi.registerApp(wxConfig.getAppid());// registerApp
        // Both checks must pass. A missing app, or one older than the SDK's payment version, falls
        // through to the install prompt.
        if (msgApi.isWXAppInstalled() && msgApi.getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants.Build.PAY_SUPPORTED_SDK_INT) {
            // Without a prepay ID there is no order to pay, so the user sees a toast and no
            // request is sent.
            if (TextUtils.isEmpty(wxConfig.getPrepayid())) {
                ToastTip.show(context, "订单异常，暂不能使用微信支付");
            } else {
                // Every request field is copied as-is from the server config, including the
                // signature, so the request matches what the server signed.
                PayReq request = new PayReq(); // 调起微信
                request.appId = wxConfig.getAppid();
                request.partnerId = wxConfig.getPartnerid();
                request.prepayId = wxConfig.getPrepayid();
                request.packageValue = wxConfig.getPackageX();
                request.nonceStr = wxConfig.getNoncestr();
                request.timeStamp = wxConfig.getTimestamp();
                request.sign = wxConfig.getSign();
                msgApi.sendReq(request);
                // The payment source is stored only after a request is actually sent.
                IdentifierConst.payFromType = payFromType;
            }
        } else {
            // The dialog's button handler is empty, so tapping it only closes the dialog.
            new AlertDialog.Builder(context).setMessage("请先安装微信")
                    .setPositiveButton("好的", (dialog, which) -> {
                    }).show();
        }
    }
}
