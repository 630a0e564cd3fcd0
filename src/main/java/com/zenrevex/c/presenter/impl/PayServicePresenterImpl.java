/*
 * Pays an order's service fee by member card, Alipay, WeChat or coupon, works out the fee after a
 * coupon, and can resubmit an order. Each method sends the token and order number, plus a coupon
 * id where needed, to the API service. A response code of 0 calls the matching PayServiceView
 * method, and any other code toasts the server message. Unlike the car fare flow, coupon payment
 * here reports couponPaySuccess directly.
 */
package com.zenrevex.c.presenter.impl;

import com.zenrevex.c.bean.AlipayBean;
import com.zenrevex.c.bean.BaseBean;
import com.zenrevex.c.bean.FeeAfterCouponBean;
import com.zenrevex.c.bean.WxPayBean;
import com.zenrevex.c.http.LifeSubscription;
import com.zenrevex.c.http.utils.Callback;
import com.zenrevex.c.presenter.PayServicePresenter;
import com.zenrevex.c.ui.view.PayServiceView;

/**
 * 描述: 服务费相关逻辑
 */

public class PayServicePresenterImpl extends CancelOrderPresenter<PayServiceView> implements PayServicePresenter {

    public PayServicePresenterImpl(LifeSubscription mLifeSubscription) {
        super(mLifeSubscription);
    }

    /**
     * func: 支付服务费 会员卡支付
     */
    @Override
    public void serveFeeByMemberCard(String token, String orderNo) {
        invoke(mApiService.serveFeeByMemberCard(token,orderNo), new Callback<BaseBean>() {
            @Override
            public void onResponse(BaseBean data) {
                // Member-card payment returns no payload, so success is a bare
                // memberCardPaySuccess call.
                if (data.getCode() == 0) {
                    getView().memberCardPaySuccess();
                }else {
                    getView().showToast(data.getMsg());
                }
            }
        });
    }

    /**
     * func: 支付服务费 支付宝支付
     */
    @Override
    public void serveFeeByAlipay(String token, String orderNo) {
        invoke(mApiService.serveFeeByAlipay(token,orderNo), new Callback<AlipayBean>() {
            @Override
            public void onResponse(AlipayBean data) {
                if (data.getCode() == 0){
                    // The Alipay result object goes to the view unchanged.
                    getView().getAliPayInfoSuccess(data.getReslut());
                }else {
                    getView().showToast(data.getMsg());
                }
            }
        });
    }

    /**
     * func: 微信支付服务费
     */
    @Override
    public void serveFeeByWechat(String token, String orderNo) {
        invoke(mApiService.serveFeeByWechat(token,orderNo), new Callback<WxPayBean>() {
            @Override
            public void onResponse(WxPayBean data) {
                if (data.getCode() == 0){
                    // Only the result's msg is forwarded; a code-0 response must include a result,
                    // since it is read without a null check.
                    getView().getWxPayInfoSuccess(data.getReslut().getMsg());
                }else {
                    getView().showToast(data.getMsg());
                }
            }
        });
    }

    /**
     * func: 重新下单
     */
    @Override
    public void submitAgainC(String token, String orderNo) {
        invoke(mApiService.submitAgainC(token,orderNo), new Callback<BaseBean>() {
            @Override
            public void onResponse(BaseBean data) {
                // The server message is toasted for every response, success or not, and no other
                // view method is called.
                getView().showToast(data.getMsg());
                if (data.getCode() == 0) {
                }
            }
        });
    }

    /**
     * func: 不使用优惠券
     */
    @Override
    public void noUseCoupon(String token, String orderNo) {
        invoke(mApiService.cancelUseCoupon(token,orderNo), new Callback<BaseBean>() {
            @Override
            public void onResponse(BaseBean data) {
                // Success tells the view only that the coupon was dropped; no new amount is
                // returned here.
                if (data.getCode() == 0){
                    getView().noUseCouponSuccess();
                }else {
                    getView().showToast(data.getMsg());
                }
            }
        });
    }

    /**
     * func: 使用优惠券 服务费扣除优惠券
     */
    @Override
    public void serviceFeeAfterCoupon(String token, String orderNo, String cid) {
        invoke(mApiService.serviceFeeAfterCoupon(token, orderNo, cid), new Callback<FeeAfterCouponBean>() {
            @Override
            public void onResponse(FeeAfterCouponBean data) {
                if (data.getCode() == 0){
                    // The money field of the response, the fee after coupon cid is applied, is the
                    // only value passed on.
                    getView().serviceFeeAfterCouponSuccess(data.getMoney());
                }else {
                    getView().showToast(data.getMsg());
                }
            }
        });
    }

    /**
     * func: 优惠券支付服务费
     */
    @Override
    public void couponPayServiceFee(String token, String orderNo, String cid) {
        invoke(mApiService.couponPayServiceFee(token,orderNo,cid), new Callback<BaseBean>() {
            @Override
            public void onResponse(BaseBean data) {
                if (data.getCode() == 0){
                    // Success reports couponPaySuccess directly and makes no follow-up request.
                    getView().couponPaySuccess();
                }else {
                    getView().showToast(data.getMsg());
                }
            }
        });
    }
}
