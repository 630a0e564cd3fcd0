package com.zenrevex.c.bean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A page of shop orders for invoicing, grouped under headings (mapList: heading to orders, in the
 * order sent).
 */
public class ShopInvoiceBean extends BaseBean {
    Map<String, List<ShopInvoiceItem>> mapList;

    /**
     * The groups flattened into rows: each heading, then its orders.
     */
    public List<ShopInvoiceSectionBean> getInvoiceSectionList() {
        List<ShopInvoiceSectionBean> sections = new ArrayList<>();
        if (mapList != null) {
            for (Map.Entry<String, List<ShopInvoiceItem>> group : mapList.entrySet()) {
                sections.add(new ShopInvoiceSectionBean(true, group.getKey()));
                if (group.getValue() != null) {
                    for (ShopInvoiceItem item : group.getValue()) {
                        sections.add(new ShopInvoiceSectionBean(item));
                    }
                }
            }
        }
        return sections;
    }

    /**
     * One paid shop order; isOpen 0 means no invoice was asked for yet.
     */
    public static class ShopInvoiceItem {
        String id;
        String orderNo;
        String shopId;
        String shopName;
        String mobile;
        String payment;
        int isOpen;
        List<ShopOrderGoodsBean> items;

        public String getId() {
            return id;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getShopId() {
            return shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public String getMobile() {
            return mobile;
        }

        public String getPayment() {
            return payment;
        }

        public int getIsOpen() {
            return isOpen;
        }

        public List<ShopOrderGoodsBean> getItems() {
            return items;
        }
    }
}
