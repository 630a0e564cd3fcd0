/*
 * Adapts invoice orders to SectionEntity: one constructor builds a titled header row, the other
 * wraps one order as a content row.
 */
package com.zenrevex.c.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class InvoiceSectionBean extends SectionEntity<InvoiceOrderListBean.InvoiceOrderListItem> {

    public InvoiceSectionBean(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public InvoiceSectionBean(InvoiceOrderListBean.InvoiceOrderListItem invoiceOrderListItem) {
        super(invoiceOrderListItem);
    }
}
