/*
 * Adapts shop invoice entries to SectionEntity: one constructor builds a titled header row, the
 * other wraps one entry as a content row.
 */
package com.zenrevex.c.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class ShopInvoiceSectionBean extends SectionEntity<ShopInvoiceBean.ShopInvoiceItem> {

    public ShopInvoiceSectionBean(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public ShopInvoiceSectionBean(ShopInvoiceBean.ShopInvoiceItem shopInvoiceItem) {
        super(shopInvoiceItem);
    }
}
