/*
 * Loads a page of the user's coupons, optionally filtered by a type string, for a generic data
 * view.
 */
package com.zenrevex.c.presenter.impl;

import com.zenrevex.c.base.BasePresenter;
import com.zenrevex.c.bean.CouponBean;
import com.zenrevex.c.contants.ApiConst;
import com.zenrevex.c.http.LifeSubscription;
import com.zenrevex.c.http.utils.Callback;
import com.zenrevex.c.ui.view.BaseDataView;

import java.util.List;

public class MyCouponPresenter extends BasePresenter<BaseDataView<List<CouponBean.CouponItem>>> {

    public MyCouponPresenter(LifeSubscription mLifeSubscription) {
        super(mLifeSubscription);
    }

    /**
     * This overload passes an empty type string, so both entry points share one request and
     * callback.
     */
    public void getMyCouponList(String token, int page) {
        getMyCouponList(token, "", page);
    }

    public void getMyCouponList(String token, String type, int page) {
        // The type string is forwarded unchanged. On code 0 only the coupon list reaches
        // refreshView, and otherwise the message is toasted.
        invoke(mApiService.getMyCouponList(token, type, page, ApiConst.PAGE_LIMIT), new Callback<CouponBean>() {
            @Override
            public void onResponse(CouponBean data) {
                if (data.getCode() == 0) {
                    getView().refreshView(data.getCouponList());
                } else {
                    getView().showToast(data.getMsg());
                }
            }
        });
    }
}
