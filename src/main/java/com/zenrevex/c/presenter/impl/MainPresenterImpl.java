/*
 * Backs the main screen: it checks for a new app version, verifies a city name with the server,
 * and tests whether cars are near a location. It extends UserInfoPresenter, so it carries that
 * parent's members in addition to these three calls.
 */
package com.zenrevex.c.presenter.impl;

import com.zenrevex.c.bean.BaseBean;
import com.zenrevex.c.bean.NearbyCarBean;
import com.zenrevex.c.bean.VersionInfoBean;
import com.zenrevex.c.http.LifeSubscription;
import com.zenrevex.c.http.utils.Callback;
import com.zenrevex.c.presenter.MainPresenter;
import com.zenrevex.c.ui.view.MainView;

public class MainPresenterImpl extends UserInfoPresenter<MainView> implements MainPresenter {

    public MainPresenterImpl(LifeSubscription mLifeSubscription) {
        super(mLifeSubscription);
    }

    @Override
    public void checkVersion() {
        invoke(mApiService.checkVersion(), new Callback<VersionInfoBean>() {
            @Override
            public void onResponse(VersionInfoBean data) {
                if (data.getCode() == 0) {
                    // The whole VersionInfoBean goes to the view, and this presenter does not
                    // compare versions itself.
                    getView().checkVersion(data);
                } else {
                    getView().showToast(data.getMsg());
                }
            }
        });
    }

    @Override
    public void verifyCityPass(String cityName) {
        invoke(mApiService.verifyCityPass(cityName), new Callback<BaseBean>() {
            @Override
            public void onResponse(BaseBean baseBean) {
                // Success is silent, and only a non-zero code produces output, as a toast of the
                // server message.
                if(baseBean.getCode()!=0){
                    getView().showToast(baseBean.getMsg());
                }
            }
        });
    }

    @Override
    public void getNearbyCar(String token, double lat, double lon) {
        invoke(mApiService.getNearbyCar(token, lat, lon), new Callback<NearbyCarBean>() {
            @Override
            public void onResponse(NearbyCarBean data) {
                // Only whether the request succeeded reaches the view, as a boolean. Unlike
                // NearbyCarPresenter, the car list in NearbyCarBean is dropped here, and no
                // failure message is shown.
                if (data.getCode() == 0) {
                    getView().showNearbyCar(true);
                } else {
                    getView().showNearbyCar(false);
                }
            }
        });
    }
}
