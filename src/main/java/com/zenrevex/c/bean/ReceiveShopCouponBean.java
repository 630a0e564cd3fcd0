package com.zenrevex.c.bean;

/**
 * Body of a shop coupon claim: the coupon id and the shop's sid.
 */
public class ReceiveShopCouponBean {
    String couponId;
    String sid;

    public ReceiveShopCouponBean(String couponId, String sid) {
        this.couponId = couponId;
        this.sid = sid;
    }

    public String getCouponId() {
        return couponId;
    }
}
