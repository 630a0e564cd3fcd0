/*
 * Lists shops near a latitude and longitude, with sort, type and rescue project type filters and
 * paging by ApiConst.PAGE_LIMIT. It builds on what SelectTypePresenter provides to the same
 * ArrivalView.
 */
package com.zenrevex.c.presenter.impl;

import com.zenrevex.c.bean.ShopListBean;
import com.zenrevex.c.contants.ApiConst;
import com.zenrevex.c.http.LifeSubscription;
import com.zenrevex.c.http.utils.Callback;
import com.zenrevex.c.presenter.ArrivalPresenter;
import com.zenrevex.c.ui.view.ArrivalView;

public class ArrivalPresenterImpl extends SelectTypePresenter<ArrivalView> implements ArrivalPresenter {
    public ArrivalPresenterImpl(LifeSubscription mLifeSubscription) {
        super(mLifeSubscription);
    }

    @Override
    public void getShopList(String token, double lat, double lng, String sort, String type, String rescueProjectType, int page) {
        // The arguments go through in the order given. On code 0 the view gets the shop info list;
        // otherwise it gets the server message.
        invoke(mApiService.getShopList(token, lat, lng, sort, type, rescueProjectType, page, ApiConst.PAGE_LIMIT), new Callback<ShopListBean>() {
            @Override
            public void onResponse(ShopListBean data) {
                if (0 == data.getCode()){
                    getView().getShopListSuccess(data.getShopInfoList());
                }
                else {
                    getView().showToast(data.getMsg());
                }
            }
        });
    }
}
