/*
 * Drives the coupon flow for a GetCouponView: listing coupons, claiming a free one, creating an
 * order for a paid one and paying that order by Alipay, by the wx route or from the account
 * balance. Each method issues one mApiService request through invoke and branches on the response
 * code, with 0 treated as success. The order number handed to createCouponOrderSuccess is what the
 * three payment methods take, so an order is created before any of them is called. getFreeCoupon
 * and banlanceCouponOrder toast every response, while the others toast only on failure.
 */
package com.zenrevex.c.presenter.impl;

import com.zenrevex.c.base.BasePresenter;
import com.zenrevex.c.bean.AlipayBean;
import com.zenrevex.c.bean.BaseBean;
import com.zenrevex.c.bean.CouponBean;
import com.zenrevex.c.bean.CreateOrderBean;
import com.zenrevex.c.bean.WxPayBean;
import com.zenrevex.c.contants.ApiConst;
import com.zenrevex.c.http.LifeSubscription;
import com.zenrevex.c.http.utils.Callback;
import com.zenrevex.c.presenter.CouponPresenter;
import com.zenrevex.c.ui.view.GetCouponView;

public class CouponPresenterImpl extends BasePresenter<GetCouponView> implements
        CouponPresenter {

    public CouponPresenterImpl(LifeSubscription mLifeSubscription) {
        super(mLifeSubscription);
    }


    @Override
    public void getCouponList(String token, int page) {
        // Fetches one page of PAGE_LIMIT coupons, and only the coupon list, not the wrapper bean,
        // reaches the view.
        invoke(mApiService.getCouponList(token, page, ApiConst.PAGE_LIMIT), new Callback<CouponBean>() {
            @Override
            public void onResponse(CouponBean data) {
                if (data.getCode() == 0) {
                    getView().getCouponListSuccess(data.getCouponList());
                } else {
                    getView().showToast(data.getMsg());
                }
            }
        });
    }

    @Override
    public void getFreeCoupon(String token, String cid) {
        invoke(mApiService.getFreeCoupon(token, cid), new Callback<BaseBean>() {
            @Override
            public void onResponse(BaseBean data) {
                // The toast is shown before the code check, so the user sees the server message
                // whether or not the claim worked.
                getView().showToast(data.getMsg());
                if (data.getCode() == 0) {
                    getView().getFreeCouponSuccess();
                }
            }
        });
    }

    @Override
    public void createCouponOrder(String token, String cid) {
        invoke(mApiService.createCouponOrder(token, cid), new Callback<CreateOrderBean>() {
            @Override
            public void onResponse(CreateOrderBean data) {
                if (data.getCode() == 0) {
                    getView().createCouponOrderSuccess(data.getOrderNo());
                } else {
                    getView().showToast(data.getMsg());
                }
            }
        });
    }

    @Override
    public void alipayCouponOrder(String token, String orderNo) {
        invoke(mApiService.alipayCouponOrder(token, orderNo), new Callback<AlipayBean>() {
            @Override
            public void onResponse(AlipayBean data) {
                if (data.getCode() == 0) {
                    // The Alipay payload from getReslut goes to the view as is, and this presenter
                    // does not inspect it.
                    getView().getAlipayInfoSuccess(data.getReslut());
                } else {
                    getView().showToast(data.getMsg());
                }
            }
        });
    }

    @Override
    public void wxpayCouponOrder(String token, String orderNo) {
        invoke(mApiService.wxpayCouponOrder(token, orderNo), new Callback<WxPayBean>() {
            @Override
            public void onResponse(WxPayBean data) {
                if (data.getCode() == 0) {
                    // Only the msg field of the nested wx result object is forwarded, not the
                    // object itself.
                    getView().getWxpayInfoSuccess(data.getReslut().getMsg());
                } else {
                    getView().showToast(data.getMsg());
                }
            }
        });
    }

    @Override
    public void banlanceCouponOrder(String token, String orderNo) {
        // Balance payment returns no payment payload, so the view gets only a toast and, on code
        // 0, banlancePaySuccess.
        invoke(mApiService.balanceCouponOrder(token, orderNo), new Callback<BaseBean>() {
            @Override
            public void onResponse(BaseBean data) {
                getView().showToast(data.getMsg());
                if (data.getCode() == 0) {
                    getView().banlancePaySuccess();
                }
            }
        });
    }
}
