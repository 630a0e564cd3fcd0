/*
 * Loads pages of shop orders for the after-service list, using the shared page size
 * ApiConst.PAGE_LIMIT. On code 0 it refreshes a BaseDataView with the item list; otherwise it
 * toasts the server message.
 */
package com.zenrevex.c.presenter.impl;

import com.zenrevex.c.base.BasePresenter;
import com.zenrevex.c.bean.ShopOrderListBean;
import com.zenrevex.c.contants.ApiConst;
import com.zenrevex.c.http.LifeSubscription;
import com.zenrevex.c.http.utils.Callback;
import com.zenrevex.c.ui.view.BaseDataView;

import java.util.List;

public class AfterServicePresenter extends BasePresenter<BaseDataView<List<ShopOrderListBean.ShopOrderListItem>>> {
    public AfterServicePresenter(LifeSubscription mLifeSubscription) {
        super(mLifeSubscription);
    }

    public void getAfterServiceList(String token, int page){
        // The page number comes from the caller; this method keeps no paging state of its own.
        invoke(mApiService.getAfterServiceList(token, page, ApiConst.PAGE_LIMIT), new Callback<ShopOrderListBean>() {
            @Override
            public void onResponse(ShopOrderListBean data) {
                if (0 == data.getCode()){
                    getView().refreshView(data.getData());
                }
                else {
                    getView().showToast(data.getMsg());
                }
            }
        });
    }
}
