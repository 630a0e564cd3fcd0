/*
 * Lists the user's cars and deletes one of them for a MyCarView. Both calls send one mApiService
 * request through invoke. On code 0 the matching success hook runs, and otherwise the server
 * message is toasted.
 */
package com.zenrevex.c.presenter.impl;

import com.zenrevex.c.base.BasePresenter;
import com.zenrevex.c.bean.BaseBean;
import com.zenrevex.c.bean.MyCarListBean;
import com.zenrevex.c.http.LifeSubscription;
import com.zenrevex.c.http.utils.Callback;
import com.zenrevex.c.presenter.MyCarPresenter;
import com.zenrevex.c.ui.view.MyCarView;

public class MyCarPresenterImpl extends BasePresenter<MyCarView> implements MyCarPresenter {

    public MyCarPresenterImpl(LifeSubscription mLifeSubscription) {
        super(mLifeSubscription);
    }


    @Override
    public void getMyCarList(String token) {
        // The car list is not paged: the request takes only the token, and the whole list from
        // getCarList goes to getCarSuccess.
        invoke(mApiService.getMyCarList(token), new Callback<MyCarListBean>() {
            @Override
            public void onResponse(MyCarListBean myCarListBean) {
                if (myCarListBean.getCode() == 0) {
                    getView().getCarSuccess(myCarListBean.getCarList());
                } else {
                    getView().showToast(myCarListBean.getMsg());
                }
            }
        });
    }

    @Override
    public void deleteCar(String token, String carId) {
        invoke(mApiService.deleteMyCar(token, carId), new Callback<BaseBean>() {
            @Override
            public void onResponse(BaseBean baseBean) {
                if (baseBean.getCode() == 0) {
                    // deleteCarSuccess receives no data, so refreshing the list, for example by
                    // calling getMyCarList again, is left to the caller.
                    getView().deleteCarSuccess();
                } else {
                    getView().showToast(baseBean.getMsg());
                }
            }
        });
    }
}
