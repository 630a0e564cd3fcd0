/*
 * Pays an order's car fare by member card, Alipay, WeChat or coupon, and applies or removes a
 * coupon on that fare. Each method sends the token and order number to the API service. On a
 * response code of 0 it calls a matching success method on PayCarFareView; otherwise it toasts the
 * server message. A successful coupon payment chains into getBUserInfo, so member-card and coupon
 * payment both end in getBUserInfoSuccess.
 */
package com.zenrevex.c.presenter.impl;

import com.zenrevex.c.bean.AlipayBean;
import com.zenrevex.c.bean.BUserInfoBean;
import com.zenrevex.c.bean.BaseBean;
import com.zenrevex.c.bean.FeeAfterCouponBean;
import com.zenrevex.c.bean.WxPayBean;
import com.zenrevex.c.http.LifeSubscription;
import com.zenrevex.c.http.utils.Callback;
import com.zenrevex.c.presenter.PayCarFarePresenter;
import com.zenrevex.c.ui.view.PayCarFareView;

/**
 * 描述: 订单扣车费相关
 */

public class PayCarFarePresenterImpl extends CancelOrderPresenter<PayCarFareView> implements PayCarFarePresenter{

    public PayCarFarePresenterImpl(LifeSubscription mLifeSubscription) {
        super(mLifeSubscription);
    }

    /**
     * func: 会员卡扣车费
     */
    @Override
    public void payByMemberCard(String token, String orderNo) {
        // The member-card response already carries the B user info, so success goes straight to
        // getBUserInfoSuccess without the follow-up request that coupon payment makes.
        invoke(mApiService.payByMemberCard(token,orderNo), new Callback<BUserInfoBean>() {
            @Override
            public void onResponse(BUserInfoBean data) {
                if (data.getCode() == 0) {
                    getView().getBUserInfoSuccess(data.getReslut());
                }else {
                    getView().showToast(data.getMsg());
                }
            }
        });
    }

    /**
     * func: 支付宝扣车费
     */
    @Override
    public void payByAlipay(String token, String orderNo) {
        invoke(mApiService.payByAlipay(token,orderNo), new Callback<AlipayBean>() {
            @Override
            public void onResponse(AlipayBean data) {
                if (data.getCode() == 0){
                    // The result object is handed to the view unchanged; this presenter does not
                    // read it.
                    getView().getAliPayInfoSuccess(data.getReslut());
                }else {
                    getView().showToast(data.getMsg());
                }
            }
        });
    }

    /**
     * func: 微信扣车费
     */
    @Override
    public void payByWechat(String token, String orderNo) {
        invoke(mApiService.payByWechat(token,orderNo), new Callback<WxPayBean>() {
            @Override
            public void onResponse(WxPayBean data) {
                if (data.getCode() == 0){
                    // Only the msg of the result is forwarded, and it is read without a null
                    // check, so a code-0 response must include a result.
                    getView().getWxPayInfoSuccess(data.getReslut().getMsg());
                }else {
                    getView().showToast(data.getMsg());
                }
            }
        });
    }

    /**
     * func: 支付完成获取B用户信息
     */
    @Override
    public void getBUserInfo(String token, String orderNo) {
        // Also reached from couponPayCarFare after a successful coupon payment.
        invoke(mApiService.payFinishGetBUser(token,orderNo), new Callback<BUserInfoBean>() {
            @Override
            public void onResponse(BUserInfoBean data) {
                if (data.getCode() == 0){
                    getView().getBUserInfoSuccess(data.getReslut());
                }else {
                    getView().showToast(data.getMsg());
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
                if (data.getCode() == 0){
                    getView().noUseCouponSuccess();
                }else {
                    getView().showToast(data.getMsg());
                }
            }
        });
    }

    /**
     * func:使用优惠券 车费扣除优惠券
     */
    @Override
    public void carFareAfterCoupon(String token, String orderNo, String cid) {
        // cid selects the coupon; only the money field of the response reaches the view.
        invoke(mApiService.carFareAfterCoupon(token,orderNo,cid), new Callback<FeeAfterCouponBean>() {
            @Override
            public void onResponse(FeeAfterCouponBean data) {
                if (data.getCode() == 0){
                    getView().carFareAfterCouponSuccess(data.getMoney());
                }else {
                    getView().showToast(data.getMsg());
                }
            }
        });
    }

    /**
     * func: 优惠券支付车费
     */
    @Override
    public void couponPayCarFare(final String token, final String orderNo, String cid) {
        // token and orderNo are final because the callback reuses them for the getBUserInfo
        // request; cid is only needed for this call.
        invoke(mApiService.couponPayCarFare(token,orderNo,cid), new Callback<BaseBean>() {
            @Override
            public void onResponse(BaseBean data) {
                if (data.getCode() == 0){
                    // Success triggers a second request rather than a view callback, so the view
                    // hears of it only through that request's success or toast.
                    getBUserInfo(token,orderNo);
                }else {
                    getView().showToast(data.getMsg());
                }
            }
        });
    }
}
