/*
 * Registers a car for either a fleet or a personal owner by uploading its details together with
 * one multipart file part. Both methods report success to an AddCarView with no data, and they
 * show the server message only when the code is not 0.
 */
package com.zenrevex.c.presenter.impl;

import com.zenrevex.c.base.BasePresenter;
import com.zenrevex.c.bean.BaseBean;
import com.zenrevex.c.http.LifeSubscription;
import com.zenrevex.c.http.utils.Callback;
import com.zenrevex.c.presenter.AddCarPresenter;
import com.zenrevex.c.ui.view.AddCarView;

import okhttp3.MultipartBody;

public class AddCarPresenterImpl extends BasePresenter<AddCarView> implements AddCarPresenter {
    public AddCarPresenterImpl(LifeSubscription mLifeSubscription) {
        super(mLifeSubscription);
    }

    @Override
    public void addFleetCar(String token, String number, String spec, String count, String password, int type, MultipartBody.Part file) {
        // Only the fleet variant sends a password; the other fields go through in the same order
        // as in the personal call.
        invoke(mApiService.addFleetCar(token, number, spec, count, password, type, file), new Callback<BaseBean>() {
            @Override
            public void onResponse(BaseBean data) {
                if (0 == data.getCode()){
                    getView().addCarSuccess();
                }
                else {
                    getView().showToast(data.getMsg());
                }
            }
        });
    }

    @Override
    public void addPersonalCar(String token, String number, String spec, String count, int type, MultipartBody.Part file) {
        // On code 0 the server message is dropped and only addCarSuccess is called, so any success
        // feedback is up to the view.
        invoke(mApiService.addPersonalCar(token, number, spec, count, type, file), new Callback<BaseBean>() {
            @Override
            public void onResponse(BaseBean data) {
                if (0 == data.getCode()){
                    getView().addCarSuccess();
                }
                else {
                    getView().showToast(data.getMsg());
                }
            }
        });
    }
}
