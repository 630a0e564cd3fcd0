/*
 * Sends add and edit requests for a shipping address, each as a request body the caller has
 * already built, and reports the outcome to a view typed on BaseBean. Both paths follow one rule:
 * the server message is always toasted, and only code 0 also refreshes the view with the whole
 * response.
 */
package com.zenrevex.c.presenter.impl;

import com.zenrevex.c.base.BasePresenter;
import com.zenrevex.c.bean.BaseBean;
import com.zenrevex.c.http.LifeSubscription;
import com.zenrevex.c.http.utils.Callback;
import com.zenrevex.c.presenter.AddAddressPresenter;
import com.zenrevex.c.ui.view.BaseDataView;

import okhttp3.RequestBody;

public class AddAddressPresenterImpl extends BasePresenter<BaseDataView<BaseBean>> implements AddAddressPresenter{

    public AddAddressPresenterImpl(LifeSubscription mLifeSubscription) {
        super(mLifeSubscription);
    }

    @Override
    public void addAddress(RequestBody body) {
        invoke(mApiService.addShippingAddress(body), new Callback<BaseBean>() {
            @Override
            public void onResponse(BaseBean data) {
                // The toast comes before the code check, so the message shows on success as well
                // as on failure.
                getView().showToast(data.getMsg());
                if (data.getCode() == 0){
                    getView().refreshView(data);
                }
            }
        });
    }

    @Override
    public void editAddress(RequestBody body) {
        // Handled the same way as addAddress; only the endpoint differs.
        invoke(mApiService.editShippingAddress(body), new Callback<BaseBean>() {
            @Override
            public void onResponse(BaseBean data) {
                getView().showToast(data.getMsg());
                if (data.getCode() == 0){
                    getView().refreshView(data);
                }
            }
        });
    }
}
