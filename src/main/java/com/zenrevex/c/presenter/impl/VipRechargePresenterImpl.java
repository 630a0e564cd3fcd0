/*
 * Backs a membership recharge screen. It loads the recharge discount list, gets an order number
 * for a chosen card type, and requests Alipay or WeChat payment info for an order number. Every
 * callback forwards the response on code 0 and shows the server message otherwise.
 */
package com.zenrevex.c.presenter.impl;

import com.zenrevex.c.base.BasePresenter;
import com.zenrevex.c.bean.AlipayBean;
import com.zenrevex.c.bean.VipBuyRechargeCardBean;
import com.zenrevex.c.bean.VipRechargeListBean;
import com.zenrevex.c.bean.WxPayBean;
import com.zenrevex.c.http.LifeSubscription;
import com.zenrevex.c.http.utils.Callback;
import com.zenrevex.c.presenter.VipRechargePresenter;
import com.zenrevex.c.ui.view.VipRechargeView;

public class VipRechargePresenterImpl extends BasePresenter<VipRechargeView> implements VipRechargePresenter {

    public VipRechargePresenterImpl(LifeSubscription mLifeSubscription) {
        super(mLifeSubscription);
    }

    @Override
    public void getRechargeDiscountList() {
        invoke(mApiService.getRechargeList(), new Callback<VipRechargeListBean>() {
            @Override
            public void onResponse(VipRechargeListBean data) {
                if (0 == data.getCode()) {
                    // The full bean goes to the view, so its code and message are available there
                    // along with the list.
                    getView().getRechargeList(data);
                } else {
                    getView().showToast(data.getMsg());
                }
            }
        });
    }

    @Override
    public void aliPay(String orderNo, String token) {
        // Uses a recharge endpoint that takes only the order number and token; unlike the
        // settlement payments, no isBlance flag is sent.
        invoke(mApiService.rechargeAliPay(orderNo, token), new Callback<AlipayBean>() {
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

    @Override
    public void wechatPay(String orderNo, String token) {
        invoke(mApiService.rechargeWechat(orderNo, token), new Callback<WxPayBean>() {
            @Override
            public void onResponse(WxPayBean data) {
                if (0 == data.getCode()) {
                    // From the WeChat response, only the msg field of its result object is passed
                    // on, as a string.
                    getView().getWxPayInfoSuccess(data.getReslut().getMsg());
                } else {
                    getView().showToast(data.getMsg());
                }
            }
        });
    }

    @Override
    public void yinlianPay(String orderNo, String token) {

    }

    /**
     * 获取会员卡订单号
     *
     * @param cardType
     * @param token
     */
    @Override
    public void getRechargeOrderNo(int cardType, String token) {
        // Sends the card type and token to getRechargeCardType, and passes the whole response bean
        // to getCardOrderNo unchanged rather than an extracted order number.
        invoke(mApiService.getRechargeCardType(cardType, token), new Callback<VipBuyRechargeCardBean>() {
            @Override
            public void onResponse(VipBuyRechargeCardBean data) {
                if (0 == data.getCode()) {
                    getView().getCardOrderNo(data);
                } else {
                    getView().showToast(data.getMsg());
                }
            }
        });
    }

}
