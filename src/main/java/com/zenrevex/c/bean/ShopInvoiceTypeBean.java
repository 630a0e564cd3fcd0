/*
 * Keeps invoice types as one raw string and converts it to a list through DataTransUtil on every
 * getInvoices call.
 */
package com.zenrevex.c.bean;

import com.zenrevex.c.utils.DataTransUtil;

import java.util.List;

public class ShopInvoiceTypeBean extends BaseBean {

    String invoices;

    public List<String> getInvoices() {
        return DataTransUtil.convertStringToList(invoices);
    }

    public void setInvoices(String invoices) {
        this.invoices = invoices;
    }
}
