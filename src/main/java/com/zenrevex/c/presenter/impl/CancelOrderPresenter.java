/*
 * Cancels an order by its number, with a cancel type and reason, and reports the result to any
 * CancelOrderView. ApplyRescuePresenterImpl extends it and overrides cancelOrder with the same
 * handling.
 */
package com.zenrevex.c.presenter.impl;

import com.zenrevex.c.bean.BaseBean;
import com.zenrevex.c.http.LifeSubscription;
import com.zenrevex.c.http.utils.Callback;
import com.zenrevex.c.ui.view.CancelOrderView;

public class CancelOrderPresenter<V extends CancelOrderView> extends SelectTypePresenter<V>{

    public CancelOrderPresenter(LifeSubscription mLifeSubscription) {
        super(mLifeSubscription);
    }

    public void cancelOrder(String token, String orderNo, String cancelType, String cancelReason) {
        invoke(mApiService.cancelOrder(token, orderNo, cancelType, cancelReason), new Callback<BaseBean>() {
            @Override
            public void onResponse(BaseBean data) {
                // The message is toasted first in every case, and cancelOrderSuccess follows only
                // on code 0.
                getView().showToast(data.getMsg());
                if (data.getCode() == 0){
                    getView().cancelOrderSuccess();
                }
            }
        });
    }
}
