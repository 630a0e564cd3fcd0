/*
 * Models one shop order reply as three parts: the goods lines, the shop's contact card and the
 * order record. The outer getters hand out the nested objects, and screens read their fields.
 * Amounts and times stay as text and are not parsed here. The order status is the only field with
 * a setter, so a screen can change it on the object it already holds.
 */
package com.zenrevex.c.bean;

import java.util.List;

/**
 * One shop order: its goods (items), the shop (shopInfo) and the order itself (orderInfo).
 */
public class ShopOrderDetailBean extends BaseBean {
    /**
     * Goods lines of the order, in the order the reply lists them; null when the reply has no
     * items.
     */
    List<ShopOrderGoodsBean> items;
    ShopInfo shopInfo;
    ShopOrderInfo orderInfo;

    public List<ShopOrderGoodsBean> getItems() {
        return items;
    }

    public ShopInfo getShopInfo() {
        return shopInfo;
    }

    public ShopOrderInfo getOrderInfo() {
        return orderInfo;
    }

    /**
     * Shop contact card for the order screen: name, address, phone and picture, all as text.
     */
    public static class ShopInfo {
        String name;
        String address;
        String mobile;
        String picture;

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public String getMobile() {
            return mobile;
        }

        public String getPicture() {
            return picture;
        }
    }

    /**
     * orderType 1 is delivery (address is then the delivery address); amounts are text;
     * isAppraiseB 0 means the shop is not reviewed yet.
     */
    public static class ShopOrderInfo {
        String id;
        String shopId;
        /**
         * Read together with address: when orderType is 1, address holds the delivery address
         * rather than the shop's.
         */
        int orderType;
        /**
         * The only mutable field; see setStatus.
         */
        int status;
        int isAppraiseB;
        /**
         * Decimal amounts kept as text, so the screen shows them as sent, with no float rounding.
         */
        String orderPrice;
        String outFee;
        String address;
        String remark;
        /**
         * Times are text in the reply's own format and are not parsed in this class.
         */
        String appointmentTime;
        String createTime;
        String endTime;
        String paymentType;
        String payment;
        String saleAmount;

        public String getId() {
            return id;
        }

        public String getShopId() {
            return shopId;
        }

        public int getOrderType() {
            return orderType;
        }

        public int getStatus() {
            return status;
        }

        /**
         * Lets a screen update the status on the object it already holds, with no new request; the
         * other fields stay as they were.
         */
        public void setStatus(int status) {
            this.status = status;
        }

        public int getIsAppraiseB() {
            return isAppraiseB;
        }

        public String getOrderPrice() {
            return orderPrice;
        }

        public String getOutFee() {
            return outFee;
        }

        public String getAddress() {
            return address;
        }

        public String getRemark() {
            return remark;
        }

        public String getAppointmentTime() {
            return appointmentTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getPaymentType() {
            return paymentType;
        }

        public String getPayment() {
            return payment;
        }

        public String getSaleAmount() {
            return saleAmount;
        }
    }
}
