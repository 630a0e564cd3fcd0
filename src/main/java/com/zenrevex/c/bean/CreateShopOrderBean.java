/*
 * Wraps a single shop order result under data, which holds an order number, an id, a shop picture
 * and name, and a payment value, all as strings.
 */
package com.zenrevex.c.bean;

import java.io.Serializable;

public class CreateShopOrderBean extends BaseBean {

    CreateShopOrderData data;

    public CreateShopOrderData getData() {
        return data;
    }

    public void setData(CreateShopOrderData data) {
        this.data = data;
    }

    /**
     * Static and Serializable, so instances can be created and serialized without an enclosing
     * CreateShopOrderBean.
     */
    public static class CreateShopOrderData implements Serializable {
        String orderNo;
        String id;
        String shopPic;
        String shopName;
        /**
         * Payment is kept as text; nothing here parses or validates it as a number.
         */
        String payment;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getShopPic() {
            return shopPic;
        }

        public void setShopPic(String shopPic) {
            this.shopPic = shopPic;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getPayment() {
            return payment;
        }

        public void setPayment(String payment) {
            this.payment = payment;
        }
    }
}
