/*
 * Loads a page of shop orders filtered by a status string and passes the items to a list view. The
 * token, status, page and PAGE_LIMIT go to shopOrderList. On code 0 getData goes to refreshView,
 * and other codes show the message as a toast.
 */
package com.zenrevex.c.presenter.impl;

import com.zenrevex.c.base.BasePresenter;
import com.zenrevex.c.bean.ShopOrderListBean;
import com.zenrevex.c.contants.ApiConst;
import com.zenrevex.c.http.LifeSubscription;
import com.zenrevex.c.http.utils.Callback;
import com.zenrevex.c.presenter.ShopOrderPresenter;
import com.zenrevex.c.ui.view.BaseDataView;

import java.util.List;

public class ShopOrderPresenterImpl extends BasePresenter<BaseDataView<List<ShopOrderListBean.ShopOrderListItem>>> implements ShopOrderPresenter {

    public ShopOrderPresenterImpl(LifeSubscription mLifeSubscription) {
        super(mLifeSubscription);
    }

    @Override
    public void getShopOrderList(String token, String status, int page) {
        // status is a free-form String sent as given, so only values the server accepts filter
        // anything; no check is made here. page is passed unchanged, and earlier pages are not
        // merged here.
        invoke(mApiService.shopOrderList(token, status, page, ApiConst.PAGE_LIMIT), new Callback<ShopOrderListBean>() {
            @Override
            public void onResponse(ShopOrderListBean data) {
                if (data.getCode() == 0) {
                    getView().refreshView(data.getData());
                } else {
                    getView().showToast(data.getMsg());
                }
            }
        });
    }
}
