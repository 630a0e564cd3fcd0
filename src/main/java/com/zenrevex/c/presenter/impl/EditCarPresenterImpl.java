/*
 * Uploads vehicle edits as multipart requests, with one form for fleet cars and one for personal
 * cars, and reports to a generic data view. Both callbacks toast the server message on every
 * response and pass the BaseBean to refreshView only when its code is 0.
 */
package com.zenrevex.c.presenter.impl;

import com.zenrevex.c.base.BasePresenter;
import com.zenrevex.c.bean.BaseBean;
import com.zenrevex.c.http.LifeSubscription;
import com.zenrevex.c.http.utils.Callback;
import com.zenrevex.c.presenter.EditCarPresenter;
import com.zenrevex.c.ui.view.BaseDataView;

import okhttp3.MultipartBody;

public class EditCarPresenterImpl extends BasePresenter<BaseDataView<BaseBean>> implements
        EditCarPresenter {

    public EditCarPresenterImpl(LifeSubscription mLifeSubscription) {
        super(mLifeSubscription);
    }


    @Override
    public void editFleetCar(String token, String tid, String cardNumber, String tyreStandard, String tyreCount, String password, int carType, MultipartBody.Part file) {
        invoke(mApiService.editFleetCar(token, tid, cardNumber, tyreStandard, tyreCount, password, carType, file), new Callback<BaseBean>() {
            @Override
            public void onResponse(BaseBean data) {
                getView().showToast(data.getMsg());
                if (data.getCode() == 0) {
                    getView().refreshView(data);
                }
            }
        });
    }

    @Override
    public void updatePersonalCar(String token, String tid, String cardNumber, String tyreStandard, String tyreCount, int carType, MultipartBody.Part part) {
        // Reports the same way as editFleetCar, so the view cannot tell from the refreshView
        // payload alone which of the two edits succeeded.
        invoke(mApiService.updatePersonalCar(token, tid, cardNumber, tyreStandard, tyreCount, carType, part), new Callback<BaseBean>() {
            @Override
            public void onResponse(BaseBean data) {
                getView().showToast(data.getMsg());
                if (data.getCode() == 0) {
                    getView().refreshView(data);
                }
            }
        });
    }
}
