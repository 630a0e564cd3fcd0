/*
 * Settles a shop order by member-card balance, Alipay, WeChat, offline payment or UnionPay. Each
 * method sends the token and order number to a shop-order API call. A response code of 0 calls the
 * matching PayShopOrderView method, and any other code toasts the server message.
 */
package com.zenrevex.c.presenter.impl;

import com.zenrevex.c.bean.AlipayBean;
import com.zenrevex.c.bean.BaseBean;
import com.zenrevex.c.bean.UnionPayBean;
import com.zenrevex.c.bean.WxPayBean;
import com.zenrevex.c.http.LifeSubscription;
import com.zenrevex.c.http.utils.Callback;
import com.zenrevex.c.presenter.PayShopOrderPresenter;
import com.zenrevex.c.ui.view.PayShopOrderView;

/**
 * 描述: 购物商城订单结算
 */

public class PayShopOrderPresenterImpl extends CancelShopOrderPresenter<PayShopOrderView> implements PayShopOrderPresenter {

    public PayShopOrderPresenterImpl(LifeSubscription mLifeSubscription) {
        super(mLifeSubscription);
    }

    /**
     * func: 会员卡余额支付购物商城订单
     */
    @Override
    public void payByMemberCard(String token, String orderNo) {
        invoke(mApiService.banlancePayShopOrder(token,orderNo), new Callback<BaseBean>() {
            @Override
            public void onResponse(BaseBean data) {
                // Balance payment carries no payload, so success is just banlancePaySuccess.
                if (data.getCode() == 0) {
                    getView().banlancePaySuccess();
                }else {
                    getView().showToast(data.getMsg());
                }
            }
        });
    }

    /**
     * func: 支付宝支付购物商城订单
     */
    @Override
    public void payByAlipay(String token, String orderNo) {
        invoke(mApiService.alipayPayShopOrder(token,orderNo), new Callback<AlipayBean>() {
            @Override
            public void onResponse(AlipayBean data) {
                if (data.getCode() == 0){
                    // The Alipay result object reaches the view unchanged.
                    getView().getAliPayInfoSuccess(data.getReslut());
                }else {
                    getView().showToast(data.getMsg());
                }
            }
        });
    }

    /**
     * func: 微信支付购物商城订单
     */
    @Override
    public void payByWechat(String token, String orderNo) {
        invoke(mApiService.wxPayShopOrder(token,orderNo), new Callback<WxPayBean>() {
            @Override
            public void onResponse(WxPayBean data) {
                if (data.getCode() == 0){
                    // Only the result's msg is forwarded, read without a null check, so a code-0
                    // response must include a result.
                    getView().getWxPayInfoSuccess(data.getReslut().getMsg());
                }else {
                    getView().showToast(data.getMsg());
                }
            }
        });
    }

    /**
     * func: 线下支付购物商城订单
     */
    @Override
    public void payByOffline(String token, String orderNo) {
        invoke(mApiService.offlinePayShopOrder(token,orderNo), new Callback<BaseBean>() {
            @Override
            public void onResponse(BaseBean data) {
                // Offline payment reports through the same banlancePaySuccess as balance payment,
                // so the view cannot tell the two apart by callback.
                if (data.getCode() == 0) {
                    getView().banlancePaySuccess();
                }else {
                    getView().showToast(data.getMsg());
                }
            }
        });
    }

    /**
     * Pays by UnionPay; on success only the tn field of the response is passed to unionPaySuccess.
     */
    @Override
    public void payByUnion(String token, String orderNo) {
        invoke(mApiService.unionPayShopOrder(token,orderNo), new Callback<UnionPayBean>() {
            @Override
            public void onResponse(UnionPayBean data) {
                if (data.getCode() == 0) {
                    getView().unionPaySuccess(data.getTn());
                }else {
                    getView().showToast(data.getMsg());
                }
            }
        });
    }
}
