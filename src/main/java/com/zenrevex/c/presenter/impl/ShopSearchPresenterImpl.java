/*
 * Runs two independent requests for a shop search screen: a search built from the given criteria
 * bean, and a hot-search list. Each answer reaches the view through mView, with the data on code 0
 * and a toast of the server message otherwise.
 */
package com.zenrevex.c.presenter.impl;

import com.zenrevex.c.base.BasePresenter;
import com.zenrevex.c.bean.HotSearchBean;
import com.zenrevex.c.bean.ShopSearchBean;
import com.zenrevex.c.bean.ShopSearchGetBean;
import com.zenrevex.c.http.LifeSubscription;
import com.zenrevex.c.http.utils.Callback;
import com.zenrevex.c.presenter.ShopSearchPresenter;
import com.zenrevex.c.ui.view.ShopSearchView;

public class ShopSearchPresenterImpl extends BasePresenter<ShopSearchView> implements ShopSearchPresenter {

    public ShopSearchPresenterImpl(LifeSubscription mLifeSubscription) {
        super(mLifeSubscription);
    }


    @Override
    public void getShopSearchList(String token, ShopSearchGetBean shopSearchGetBean) {
        // The criteria bean is sent as it is, along with the token, and only the data part of the
        // response goes to the view.
        invoke(mApiService.shopSearch(token, shopSearchGetBean), new Callback<ShopSearchBean>() {
            @Override
            public void onResponse(ShopSearchBean data) {
                if (data.getCode() == 0) {
                    mView.getSearchListSuccess(data.getData());
                } else {
                    mView.showToast(data.getMsg());
                }
            }
        });
    }

    @Override
    public void getHotSearch() {
        // Takes no token or arguments, so it can run before any search has been made.
        invoke(mApiService.hotSearch(), new Callback<HotSearchBean>() {
            @Override
            public void onResponse(HotSearchBean data) {
                if (data.getCode() == 0) {
                    mView.getHotSearchSuccess(data.getData());
                } else {
                    mView.showToast(data.getMsg());
                }
            }
        });
    }
}
