/*
 * Redeems a code for a coupon and reports the result to a view whose data type is String.
 */
package com.zenrevex.c.presenter.impl;

import com.zenrevex.c.base.BasePresenter;
import com.zenrevex.c.bean.BaseBean;
import com.zenrevex.c.http.LifeSubscription;
import com.zenrevex.c.http.utils.Callback;
import com.zenrevex.c.ui.view.BaseDataView;

public class GetVoucherPresenter extends BasePresenter<BaseDataView<String>> {

    public GetVoucherPresenter(LifeSubscription mLifeSubscription) {
        super(mLifeSubscription);
    }


    public void convertCoupon(String token, String code) {
        invoke(mApiService.convertCode(token, code), new Callback<BaseBean>() {
            @Override
            public void onResponse(BaseBean data) {
                // On success the server message is used twice: once as the toast and again as the
                // refreshView payload, because this view takes a String.
                getView().showToast(data.getMsg());
                if (data.getCode() == 0) {
                    getView().refreshView(data.getMsg());
                }
            }
        });
    }
}
