/*
 * Generic presenter that fetches the user's info for a token. It hands the view the user object on
 * code 0, or the server message otherwise, and the type parameter lets any UserInfoView subtype
 * reuse it.
 */
package com.zenrevex.c.presenter.impl;

import com.zenrevex.c.base.BasePresenter;
import com.zenrevex.c.bean.UserInfoBean;
import com.zenrevex.c.http.LifeSubscription;
import com.zenrevex.c.http.utils.Callback;
import com.zenrevex.c.ui.view.UserInfoView;

public class UserInfoPresenter<V extends UserInfoView> extends BasePresenter<V> {
    public UserInfoPresenter(LifeSubscription mLifeSubscription) {
        super(mLifeSubscription);
    }

    public void getUserInfo(String token) {
        invoke(mApiService.getUserInfo(token), new Callback<UserInfoBean>() {
            @Override
            public void onResponse(UserInfoBean userInfoBean) {
                if (userInfoBean.getCode() == 0) {
                    getView().getUserInfoSuccess(userInfoBean.getUserc());
                }else {
                    getView().showToast(userInfoBean.getMsg());
                }
            }
        });
    }
}
