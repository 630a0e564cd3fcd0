/*
 * Drives an order confirmation screen through three requests: creating the order, fetching the
 * default shipping address and fetching the out fee. The create and out-fee requests send the same
 * SubmitShopOrderBean type. Each callback checks for code 0 and forwards the payload to the view,
 * and otherwise shows the server message. The class inherits from CancelShopOrderPresenter, typed
 * to the submit view.
 */
package com.zenrevex.c.presenter.impl;

import com.zenrevex.c.bean.CreateShopOrderBean;
import com.zenrevex.c.bean.ShippingAddressBean;
import com.zenrevex.c.bean.ShopOrderOutFeeBean;
import com.zenrevex.c.bean.SubmitShopOrderBean;
import com.zenrevex.c.http.LifeSubscription;
import com.zenrevex.c.http.utils.Callback;
import com.zenrevex.c.presenter.SubmitShopOrderPresenter;
import com.zenrevex.c.ui.view.SubmitShopOrderView;

public class SubmitShopOrderPresenterImpl extends CancelShopOrderPresenter<SubmitShopOrderView> implements SubmitShopOrderPresenter {

    public SubmitShopOrderPresenterImpl(LifeSubscription mLifeSubscription) {
        super(mLifeSubscription);
    }

    @Override
    public void submitOrder(String token, SubmitShopOrderBean submitShopOrderBean) {
        invoke(mApiService.createShopOrder(token, submitShopOrderBean), new Callback<CreateShopOrderBean>() {
            @Override
            public void onResponse(CreateShopOrderBean data) {
                if (data.getCode() == 0) {
                    getView().createShopOrderSuccess(data.getData());
                } else {
                    // Unlike the other failures here, a failed create also calls reset on the view
                    // after the toast, so the view is told to reset after a rejected order.
                    getView().showToast(data.getMsg());
                    getView().reset();
                }
            }
        });
    }

    @Override
    public void getShippingAddress(String token) {
        invoke(mApiService.getShippingAddressList(token), new Callback<ShippingAddressBean>() {
            @Override
            public void onResponse(ShippingAddressBean data) {
                if (data.getCode() == 0) {
                    // Picks the first entry whose isDefault equals 1. If the list is empty or no
                    // entry is marked, null is passed to the view, so getDefaultAddressSuccess
                    // must accept null. For example, flags [0, 1, 1] select the second entry.
                    ShippingAddressBean.ShippingAddressItem mAddressItem = null;
                    for (ShippingAddressBean.ShippingAddressItem addressItem : data.getAddressList()) {
                        if (addressItem.getIsDefault() == 1) {
                            mAddressItem = addressItem;
                            break;
                        }
                    }
                    getView().getDefaultAddressSuccess(mAddressItem);
                } else {
                    getView().showToast(data.getMsg());
                }
            }
        });
    }

    @Override
    public void getOutFee(String token, SubmitShopOrderBean submitShopOrderBean) {
        invoke(mApiService.shopOrderGetOutFee(token, submitShopOrderBean), new Callback<ShopOrderOutFeeBean>() {
            @Override
            public void onResponse(ShopOrderOutFeeBean data) {
                if (data.getCode() == 0) {
                    getView().getOutFeeSuccess(data.getData());
                } else {
                    getView().showToast(data.getMsg());
                }
            }
        });
    }

}
