/*
 * Handles third-party sign-in for a LoginView, with the same shape for the wx, weibo and qq
 * providers. The provider's access token and open id go to the matching mApiService call, and
 * every response goes to ThreeLoginSuccess. It extends NormalUserLoginPresenter rather than
 * BasePresenter, so its inherited members come from there.
 */
package com.zenrevex.c.presenter.impl;

import com.zenrevex.c.bean.LoginBean;
import com.zenrevex.c.http.LifeSubscription;
import com.zenrevex.c.http.utils.Callback;
import com.zenrevex.c.presenter.LoginPresenter;
import com.zenrevex.c.ui.view.LoginView;

public class LoginPresenterImpl extends NormalUserLoginPresenter<LoginView> implements
        LoginPresenter {

    public LoginPresenterImpl(LifeSubscription mLifeSubscription) {
        super(mLifeSubscription);
    }

    @Override
    public void wxLogin(String accessToken, String openId) {
        invoke(mApiService.wxLogin(accessToken, openId), new Callback<LoginBean>() {
            @Override
            public void onResponse(LoginBean data) {
                // No code check happens here, so failures reach ThreeLoginSuccess too, and reading
                // the LoginBean's code and message is left to the view.
                getView().ThreeLoginSuccess(data);
            }
        });
    }

    @Override
    public void weiboLogin(String accessToken, String openId) {
        invoke(mApiService.weiboLogin(accessToken, openId), new Callback<LoginBean>() {
            @Override
            public void onResponse(LoginBean data) {
                getView().ThreeLoginSuccess(data);
            }
        });
    }

    @Override
    public void qqLogin(String accessToken, String openId) {
        invoke(mApiService.qqLogin(accessToken, openId), new Callback<LoginBean>() {
            @Override
            public void onResponse(LoginBean data) {
                getView().ThreeLoginSuccess(data);
            }
        });
    }
}
