/*
 * Loads one page of invoice orders and passes the whole response bean to a generic data view.
 */
package com.zenrevex.c.presenter.impl;

import com.zenrevex.c.base.BasePresenter;
import com.zenrevex.c.bean.InvoiceOrderListBean;
import com.zenrevex.c.contants.ApiConst;
import com.zenrevex.c.http.LifeSubscription;
import com.zenrevex.c.http.utils.Callback;
import com.zenrevex.c.presenter.InvoiceListPresenter;
import com.zenrevex.c.ui.view.BaseDataView;

public class InvoiceListPresenterImpl extends BasePresenter<BaseDataView<InvoiceOrderListBean>> implements InvoiceListPresenter {

    public InvoiceListPresenterImpl(LifeSubscription mLifeSubscription) {
        super(mLifeSubscription);
    }

    @Override
    public void getInvocieList(String token, int page) {
        invoke(mApiService.getInvoiceOrderList(token, page, ApiConst.PAGE_LIMIT), new Callback<InvoiceOrderListBean>() {
            @Override
            public void onResponse(InvoiceOrderListBean data) {
                // A non-zero code produces only a toast, and the view is not refreshed.
                if (data.getCode() == 0) {
                    mView.refreshView(data);
                } else {
                    mView.showToast(data.getMsg());
                }
            }
        });
    }
}
