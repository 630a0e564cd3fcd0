/*
 * Lists a shop's coupons page by page and lets the user receive one, reporting to a
 * ShopCouponView. The list call sends the shop id, page and PAGE_LIMIT, and on code 0 passes
 * getShopCouponList to the view. Receiving posts a ReceiveShopCouponBean and always toasts the
 * server message. On code 0 it then tells the view the coupon id taken from that same request
 * bean.
 */
package com.zenrevex.c.presenter.impl;

import com.zenrevex.c.base.BasePresenter;
import com.zenrevex.c.bean.BaseBean;
import com.zenrevex.c.bean.CouponBean;
import com.zenrevex.c.bean.ReceiveShopCouponBean;
import com.zenrevex.c.contants.ApiConst;
import com.zenrevex.c.http.LifeSubscription;
import com.zenrevex.c.http.utils.Callback;
import com.zenrevex.c.presenter.ShopCouponPresenter;
import com.zenrevex.c.ui.view.ShopCouponView;

public class ShopCouponPresenterImpl extends BasePresenter<ShopCouponView> implements ShopCouponPresenter {
    public ShopCouponPresenterImpl(LifeSubscription mLifeSubscription) {
        super(mLifeSubscription);
    }

    @Override
    public void getShopCouponList(String token, String sid, int page) {
        invoke(mApiService.getShopCouponList(token,sid,page,ApiConst.PAGE_LIMIT),new Callback<CouponBean>() {
            @Override
            public void onResponse(CouponBean data) {
                if(data.getCode()==0){
                    getView().getShopCouponListSuccess(data.getShopCouponList());
                }else{
                    getView().showToast(data.getMsg());
                }
            }
        });
    }

    /**
     * 领取店铺优惠券
     */
    @Override
    public void receiveShopCoupon(String token, ReceiveShopCouponBean shopCouponBean) {
        invoke(mApiService.receiveShopCoupon(token, shopCouponBean), new Callback<BaseBean>() {
            @Override
            public void onResponse(BaseBean data) {
                // The message is shown before the code check, so it appears whether or not the
                // coupon was received.
                getView().showToast(data.getMsg());
                if(data.getCode()==0){
                    // The id is read from the request bean captured by the callback, not from the
                    // reply, so changing that bean before the reply is handled would report a
                    // different id.
                    getView().receiveShopCouponSuccess(shopCouponBean.getCouponId());
                }
            }
        });
    }
}
