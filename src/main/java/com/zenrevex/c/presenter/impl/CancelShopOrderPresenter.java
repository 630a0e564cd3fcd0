/*
 * Cancels a shop order by sending the whole CancelShopOrderBean with the token, rather than the
 * separate number, type and reason strings that CancelOrderPresenter sends. The view gets the same
 * callbacks as there: a toast every time and cancelOrderSuccess on code 0.
 */
package com.zenrevex.c.presenter.impl;

import com.zenrevex.c.bean.BaseBean;
import com.zenrevex.c.bean.CancelShopOrderBean;
import com.zenrevex.c.http.LifeSubscription;
import com.zenrevex.c.http.utils.Callback;
import com.zenrevex.c.ui.view.CancelOrderView;

public class CancelShopOrderPresenter<V extends CancelOrderView> extends SelectTypePresenter<V>{

    public CancelShopOrderPresenter(LifeSubscription mLifeSubscription) {
        super(mLifeSubscription);
    }

    public void cancelOrder(String token, CancelShopOrderBean cancelShopOrderBean) {
        // The bean is passed to the request unchanged, with no local check before sending.
        invoke(mApiService.cancelShopOrder(token, cancelShopOrderBean), new Callback<BaseBean>() {
            @Override
            public void onResponse(BaseBean data) {
                getView().showToast(data.getMsg());
                if (data.getCode() == 0){
                    getView().cancelOrderSuccess();
                }
            }
        });
    }
}
