/*
 * Fetches cars around a latitude and longitude and hands their list to a generic data view.
 */
package com.zenrevex.c.presenter.impl;

import com.zenrevex.c.base.BasePresenter;
import com.zenrevex.c.bean.NearbyCarBean;
import com.zenrevex.c.http.LifeSubscription;
import com.zenrevex.c.http.utils.Callback;
import com.zenrevex.c.ui.view.BaseDataView;

import java.util.List;

public class NearbyCarPresenter extends BasePresenter<BaseDataView<List<NearbyCarBean.NearbyCarItem>>> {

    public NearbyCarPresenter(LifeSubscription mLifeSubscription) {
        super(mLifeSubscription);
    }


    public void getNearbyCar(String token, double lat, double lon) {
        // Sends the same request as MainPresenterImpl.getNearbyCar, but here the list from
        // getAroundList is passed on. A non-zero code shows a toast and leaves the view
        // unrefreshed.
        invoke(mApiService.getNearbyCar(token, lat, lon), new Callback<NearbyCarBean>() {
            @Override
            public void onResponse(NearbyCarBean data) {
                if (data.getCode() == 0) {
                    getView().refreshView(data.getAroundList());
                } else {
                    getView().showToast(data.getMsg());
                }
            }
        });
    }
}
