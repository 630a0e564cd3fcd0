/*
 * Submits invoice details and returns the server's result map to the InvoiceInfoView.
 */
package com.zenrevex.c.presenter.impl;

import com.zenrevex.c.base.BasePresenter;
import com.zenrevex.c.bean.AdmitInvoiceBean;
import com.zenrevex.c.http.LifeSubscription;
import com.zenrevex.c.http.utils.Callback;
import com.zenrevex.c.presenter.InvoiceInfoPresenter;
import com.zenrevex.c.ui.view.InvoiceInfoView;

import okhttp3.RequestBody;

public class InvoiceInfoPresenterImpl extends BasePresenter<InvoiceInfoView> implements
        InvoiceInfoPresenter {

    public InvoiceInfoPresenterImpl(LifeSubscription mLifeSubscription) {
        super(mLifeSubscription);
    }


    @Override
    public void admitInvoiceInfo(RequestBody body) {
        invoke(mApiService.admitInvoiceInfo(body), new Callback<AdmitInvoiceBean>() {
            @Override
            public void onResponse(AdmitInvoiceBean data) {
                if (data.getCode() == 0) {
                    // Reaches the view through the mView field rather than getView(). On failure
                    // only the toast is shown and admitSuccess is skipped.
                    mView.admitSuccess(data.getResultMap());
                } else {
                    mView.showToast(data.getMsg());
                }
            }
        });
    }
}
