/*
 * Lists, sets as default and deletes a user's shipping addresses, each through one API call that
 * reports to a ShippingAddressView. Listing gives getAddressList to the view on code 0 and toasts
 * the message otherwise. The two changes work differently: they toast the server message whatever
 * the code, then call their success method only on code 0. No method here refetches the list after
 * a change.
 */
package com.zenrevex.c.presenter.impl;

import com.zenrevex.c.base.BasePresenter;
import com.zenrevex.c.bean.BaseBean;
import com.zenrevex.c.bean.ShippingAddressBean;
import com.zenrevex.c.http.LifeSubscription;
import com.zenrevex.c.http.utils.Callback;
import com.zenrevex.c.presenter.ShippingAddressPresenter;
import com.zenrevex.c.ui.view.ShippingAddressView;

public class ShippingAddressPresenterImpl extends BasePresenter<ShippingAddressView> implements ShippingAddressPresenter {

    public ShippingAddressPresenterImpl(LifeSubscription mLifeSubscription) {
        super(mLifeSubscription);
    }

    @Override
    public void getShippingAddress(String token) {
        invoke(mApiService.getShippingAddressList(token), new Callback<ShippingAddressBean>() {
            @Override
            public void onResponse(ShippingAddressBean data) {
                if(data.getCode()==0){
                    getView().getAddressListSuccess(data.getAddressList());
                }else{
                    getView().showToast(data.getMsg());
                }
            }
        });
    }

    @Override
    public void setDefaultAddress(String token, final String aid) {
        invoke(mApiService.setDefaultShippingAddress(token, aid), new Callback<BaseBean>() {
            @Override
            public void onResponse(BaseBean data) {
                // The toast comes before the code check, so the message appears on success as well
                // as on failure.
                getView().showToast(data.getMsg());
                if(data.getCode()==0){
                    // setDefaultAddressSuccess takes no argument, so the callback does not say
                    // which aid became the default.
                    getView().setDefaultAddressSuccess();
                }
            }
        });
    }

    @Override
    public void deleteAddress(String token, String aid) {
        invoke(mApiService.deleteShippingAddress(token, aid), new Callback<BaseBean>() {
            @Override
            public void onResponse(BaseBean data) {
                // The same toast-then-check order as setDefaultAddress applies here.
                getView().showToast(data.getMsg());
                if(data.getCode()==0){
                    // deleteAddressSuccess also carries no id, so the view is not told which
                    // address was removed.
                    getView().deleteAddressSuccess();
                }
            }
        });
    }

}
