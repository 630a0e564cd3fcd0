/*
 * Loads the invoice types a shop offers and submits invoice details, reporting both to an
 * InvoiceInfoView through mView. The types arrive via getInvoices and are passed to
 * getShopInvoiceTypeSuccess. A submission on code 0 passes getResultMap to admitSuccess. Both
 * calls toast the server message on failure. The calls are independent, and nothing here requires
 * the types to be loaded before submitting.
 */
package com.zenrevex.c.presenter.impl;

import com.zenrevex.c.base.BasePresenter;
import com.zenrevex.c.bean.AdmitInvoiceBean;
import com.zenrevex.c.bean.ShopInvoiceTypeBean;
import com.zenrevex.c.http.LifeSubscription;
import com.zenrevex.c.http.utils.Callback;
import com.zenrevex.c.presenter.ShopInvoiceAdmitPresenter;
import com.zenrevex.c.ui.view.InvoiceInfoView;

import okhttp3.RequestBody;

public class ShopInvoiceAdmitPresenterImpl extends BasePresenter<InvoiceInfoView>
        implements ShopInvoiceAdmitPresenter {
    public ShopInvoiceAdmitPresenterImpl(LifeSubscription mLifeSubscription) {
        super(mLifeSubscription);
    }

    @Override
    public void getShopInvoiceType(String token, String shopId) {
        invoke(mApiService.getShopInvoiceType(token, shopId), new Callback<ShopInvoiceTypeBean>() {
            @Override
            public void onResponse(ShopInvoiceTypeBean data) {
                if(data.getCode()==0){
                    mView.getShopInvoiceTypeSuccess(data.getInvoices());
                }else{
                    mView.showToast(data.getMsg());
                }
            }
        });
    }

    @Override
    public void admitInvoiceInfo(RequestBody body) {
        // The caller builds the okhttp RequestBody and it goes through untouched, so its fields
        // and encoding are the caller's concern; no token is passed separately here.
        invoke(mApiService.admitShopInvoiceInfo(body), new Callback<AdmitInvoiceBean>() {
            @Override
            public void onResponse(AdmitInvoiceBean data) {
                if(data.getCode()==0){
                    mView.admitSuccess(data.getResultMap());
                }else{
                    mView.showToast(data.getMsg());
                }
            }
        });
    }
}
