/*
 * View callbacks receiving the shop's invoice types as strings and the result of admitting an
 * invoice.
 */
package com.zenrevex.c.ui.view;

import com.zenrevex.c.base.BaseView;
import com.zenrevex.c.bean.AdmitInvoiceBean;

import java.util.List;

public interface InvoiceInfoView extends BaseView {
    void getShopInvoiceTypeSuccess(List<String> mData);

    void admitSuccess(AdmitInvoiceBean.AdmitInvoiceResult data);
}
