/*
 * Asks the API which coupons apply to a pending shop order and passes the coupon list to a list
 * view. The two methods send the same token and order bean to different endpoints and handle the
 * reply the same way. On code 0 the view is refreshed with getData; otherwise the message is
 * toasted.
 */
package com.zenrevex.c.presenter.impl;

import com.zenrevex.c.base.BasePresenter;
import com.zenrevex.c.bean.CouponBean;
import com.zenrevex.c.bean.SubmitShopOrderBean;
import com.zenrevex.c.http.LifeSubscription;
import com.zenrevex.c.http.utils.Callback;
import com.zenrevex.c.ui.view.BaseDataView;

import java.util.List;

public class SelectShopCouponPresenter extends BasePresenter<BaseDataView<List<CouponBean.CouponItem>>> {

    public SelectShopCouponPresenter(LifeSubscription mLifeSubscription) {
        super(mLifeSubscription);
    }

    public void selectShopCoupon(String token, SubmitShopOrderBean shopOrderBean) {
        // The whole order bean goes to the server unread, so the coupons offered depend on its
        // contents at call time.
        invoke(mApiService.selectShopCoupon(token, shopOrderBean), new Callback<CouponBean>() {
            @Override
            public void onResponse(CouponBean data) {
                if (data.getCode() == 0) {
                    getView().refreshView(data.getData());
                } else {
                    getView().showToast(data.getMsg());
                }
            }
        });
    }

    public void selectSystemCoupon(String token, SubmitShopOrderBean shopOrderBean) {
        // Only the endpoint differs from selectShopCoupon, so a view shared by both calls is
        // refreshed by whichever reply it handles.
        invoke(mApiService.selectSystemCoupon(token, shopOrderBean), new Callback<CouponBean>() {
            @Override
            public void onResponse(CouponBean data) {
                if (data.getCode() == 0) {
                    getView().refreshView(data.getData());
                } else {
                    getView().showToast(data.getMsg());
                }
            }
        });
    }
}
