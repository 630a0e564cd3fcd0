package com.zenrevex.c.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of shop orders (also the after-sale list).
 */
public class ShopOrderListBean extends BaseBean {
    List<ShopOrderListItem> data;

    public List<ShopOrderListItem> getData() {
        return data;
    }

    /**
     * Serializable: the after-sale form gets it in an Intent. orderType 1 is delivery; status is
     * the order state; state 1 means the after-sale time is over.
     */
    public static class ShopOrderListItem implements Serializable {
        String orderId;
        String orderNo;
        String shopId;
        String shopName;
        String shopAddress;
        int orderType;
        int status;
        int state;
        String orderPrice;
        String outFee;
        List<ShopOrderGoodsBean> items;

        public String getOrderId() {
            return orderId;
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

        public String getShopAddress() {
            return shopAddress;
        }

        public int getOrderType() {
            return orderType;
        }

        public int getStatus() {
            return status;
        }

        public int getState() {
            return state;
        }

        public String getOrderPrice() {
            return orderPrice;
        }

        public String getOutFee() {
            return outFee;
        }

        public List<ShopOrderGoodsBean> getItems() {
            return items;
        }
    }
}
