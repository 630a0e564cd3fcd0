/*
 * Requests the about-us content, which needs no token, and gives its data to an AboutUsView on
 * code 0. On any other code it shows the server message as a toast.
 */
package com.zenrevex.c.presenter.impl;

import com.zenrevex.c.base.BasePresenter;
import com.zenrevex.c.bean.AboutUsBean;
import com.zenrevex.c.http.LifeSubscription;
import com.zenrevex.c.http.utils.Callback;
import com.zenrevex.c.ui.view.AboutUsView;

public class AboutUsPresenter<V extends AboutUsView> extends BasePresenter<V> {

    public AboutUsPresenter(LifeSubscription mLifeSubscription) {
        super(mLifeSubscription);
    }

    /**
     * Each call issues a new request; nothing is cached here between calls.
     */
    public void getAboutMsg(){
        invoke(mApiService.aboutUs(), new Callback<AboutUsBean>() {
            @Override
            public void onResponse(AboutUsBean data) {
                if (data.getCode() == 0) {
                    getView().getAboutUsMsg(data.getData());
                }
                else{
                    getView().showToast(data.getMsg());
                }
            }
        });
    }
}
