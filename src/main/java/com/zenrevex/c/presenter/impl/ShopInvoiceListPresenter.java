/*
 * Loads a page of the user's shop invoices, grouped into sections, for a view typed to
 * List<ShopInvoiceSectionBean>. The request sends the token, page and the fixed PAGE_LIMIT. On
 * code 0 getInvoiceSectionList is passed to refreshView; any other code toasts the message.
 */
package com.zenrevex.c.presenter.impl;

import com.zenrevex.c.base.BasePresenter;
import com.zenrevex.c.bean.ShopInvoiceBean;
import com.zenrevex.c.bean.ShopInvoiceSectionBean;
import com.zenrevex.c.contants.ApiConst;
import com.zenrevex.c.http.LifeSubscription;
import com.zenrevex.c.http.utils.Callback;
import com.zenrevex.c.ui.view.BaseDataView;

import java.util.List;

public class ShopInvoiceListPresenter extends BasePresenter<BaseDataView<List<ShopInvoiceSectionBean>>> {
    public ShopInvoiceListPresenter(LifeSubscription mLifeSubscription) {
        super(mLifeSubscription);
    }

    public void getInvoiceList(String token,int page){
        invoke(mApiService.getShopInvoiceList(token,page,ApiConst.PAGE_LIMIT),new Callback<ShopInvoiceBean>() {
            @Override
            public void onResponse(ShopInvoiceBean data) {
                if(data.getCode()==0){
                    // Only this page's sections are delivered, and nothing here accumulates
                    // earlier pages.
                    mView.refreshView(data.getInvoiceSectionList());
                }else{
                    mView.showToast(data.getMsg());
                }
            }
        });
    }
}
