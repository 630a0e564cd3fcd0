/*
 * Sends a username and password to the API service and reports the result to a view typed on
 * LoginBean; RegisterPresenterImpl extends it to log in after registering or resetting a password.
 */
package com.zenrevex.c.presenter.impl;

import com.zenrevex.c.base.BasePresenter;
import com.zenrevex.c.bean.LoginBean;
import com.zenrevex.c.http.LifeSubscription;
import com.zenrevex.c.http.utils.Callback;
import com.zenrevex.c.ui.view.BaseDataView;

/**
 * 普通用户登录Presenter
 */

public class NormalUserLoginPresenter<V extends BaseDataView<LoginBean>> extends
        BasePresenter<V> {

    public NormalUserLoginPresenter(LifeSubscription mLifeSubscription) {
        super(mLifeSubscription);

    }

    public void login(String username, String password) {
        // Loading is hidden only in onCompleted; onError shows the error state instead.
        getView().showLoading();
        invoke(mApiService.login(username, password), new Callback<LoginBean>() {
            @Override
            public void onCompleted() {
                getView().hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                getView().showError();
            }

            @Override
            public void onResponse(LoginBean userInfo) {
                // Code 0 hands the whole bean to the view; any other code only toasts the server
                // message.
                if (userInfo.getCode() == 0) {
                    getView().refreshView(userInfo);
                } else {
                    getView().showToast(userInfo.getMsg());
                }
            }
        });
    }
}
