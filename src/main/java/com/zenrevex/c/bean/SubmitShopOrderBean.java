package com.zenrevex.c.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Body of a shop order, also sent to ask for its fee and fitting coupons. Serializable: the coupon
 * screen gets it in an Intent. orderType 0 is pick-up, 1 delivery.
 */
public class SubmitShopOrderBean implements Serializable {
    String shopId;
    String addressId;
    int orderType;
    String appointmentTime;
    String shopCouponId;
    String systemCouponId;
    String remark;
    List<OrderItem> items;

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    public void setShopCouponId(String shopCouponId) {
        this.shopCouponId = shopCouponId;
    }

    public void setSystemCouponId(String systemCouponId) {
        this.systemCouponId = systemCouponId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setItems(List<OrderItem> items) {
        this.items = items;
    }

    /**
     * One cart line: product id, its targetType and the count.
     */
    public static class OrderItem implements Serializable {
        String itemId;
        String targetType;
        int targetNum;

        public OrderItem(ShoppingBean shoppingBean) {
            itemId = shoppingBean.getProduct().getId();
            targetType = shoppingBean.getProduct().getTargetType();
            targetNum = shoppingBean.getQuantity();
        }
    }
}
