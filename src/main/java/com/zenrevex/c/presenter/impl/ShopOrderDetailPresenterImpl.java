/*
 * Loads a shop order's detail and confirms that its service is finished, for a
 * ShopOrderDetailView. The class extends CancelShopOrderPresenter rather than BasePresenter
 * directly, and uses the invoke and mApiService it inherits. The detail call passes the whole
 * reply bean on code 0 and toasts the message otherwise.
 */
package com.zenrevex.c.presenter.impl;

import com.zenrevex.c.bean.BaseBean;
import com.zenrevex.c.bean.ShopOrderDetailBean;
import com.zenrevex.c.http.LifeSubscription;
import com.zenrevex.c.http.utils.Callback;
import com.zenrevex.c.presenter.ShopOrderDetailPresenter;
import com.zenrevex.c.ui.view.ShopOrderDetailView;

public class ShopOrderDetailPresenterImpl extends CancelShopOrderPresenter<ShopOrderDetailView>
        implements ShopOrderDetailPresenter {

    public ShopOrderDetailPresenterImpl(LifeSubscription mLifeSubscription) {
        super(mLifeSubscription);
    }

    @Override
    public void getOrderDetail(String token, String orderNo) {
        invoke(mApiService.shopOrderDetail(token, orderNo), new Callback<ShopOrderDetailBean>() {
            @Override
            public void onResponse(ShopOrderDetailBean data) {
                if (data.getCode() == 0) {
                    getView().getOrderDetailSuccess(data);
                } else {
                    getView().showToast(data.getMsg());
                }
            }
        });
    }

    @Override
    public void sureServeFinish(String token, String orderNo) {
        // The confirmation toasts the message first, whatever the code, and calls
        // sureServeFinishSuccess only on code 0.
        invoke(mApiService.sureServeFinish(token, orderNo), new Callback<BaseBean>() {
            @Override
            public void onResponse(BaseBean data) {
                getView().showToast(data.getMsg());
                if (data.getCode() == 0) {
                    // No order data comes with this callback, so any refreshed detail has to come
                    // from another getOrderDetail call.
                    getView().sureServeFinishSuccess();
                }
            }
        });
    }
}
