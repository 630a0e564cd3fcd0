/*
 * Handles paying a settlement: onPay creates the order from user ids and a token. payByAlipay and
 * payByWechat each request payment info for an order number together with the isBlance flag. Each
 * step forwards its result on code 0 and shows the server message otherwise. The generic parameter
 * lets VipCreateSettlementView subtypes reuse the class.
 */
package com.zenrevex.c.presenter.impl;

import com.zenrevex.c.base.BasePresenter;
import com.zenrevex.c.bean.AlipayBean;
import com.zenrevex.c.bean.VipSettlementResultBean;
import com.zenrevex.c.bean.WxPayBean;
import com.zenrevex.c.http.LifeSubscription;
import com.zenrevex.c.http.utils.Callback;
import com.zenrevex.c.ui.view.VipCreateSettlementView;

public class VipCreateSettlementPresenter<T extends VipCreateSettlementView> extends BasePresenter<T> {

    public VipCreateSettlementPresenter(LifeSubscription mLifeSubscription) {
        super(mLifeSubscription);
    }

    public void onPay(String userIds, String token){
        invoke(mApiService.createSettlementOrder(userIds, token), new Callback<VipSettlementResultBean>() {
            @Override
            public void onResponse(VipSettlementResultBean data) {
                if (0 == data.getCode()) {
                    // The whole response bean is passed rather than an extracted field, so the
                    // view receives every order detail the server returned.
                    getView().onPaySuccess(data);
                } else {
                    getView().showToast(data.getMsg());
                }
            }
        });
    }

    public void payByAlipay(String isBlance, String orderNo, String token){
        invoke(mApiService.paySettleByAli(isBlance,orderNo,token), new Callback<AlipayBean>() {
            @Override
            public void onResponse(AlipayBean data) {
                if (data.getCode() == 0) {
                    getView().getAliPayInfoSuccess(data.getReslut());
                } else {
                    getView().showToast(data.getMsg());
                }
            }
        });
    }

    public void payByWechat(String isBlance, String orderNo, String token){
        invoke(mApiService.paySettleByWechat(isBlance,orderNo,token), new Callback<WxPayBean>() {
            @Override
            public void onResponse(WxPayBean data) {
                if (0 == data.getCode()) {
                    // Only the msg field of the result object reaches the view, unlike the Alipay
                    // path, which passes the whole result.
                    getView().getWxPayInfoSuccess(data.getReslut().getMsg());
                } else {
                    getView().showToast(data.getMsg());
                }
            }
        });
    }
}
