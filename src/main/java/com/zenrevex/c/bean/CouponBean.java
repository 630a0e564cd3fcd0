package com.zenrevex.c.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Coupon lists: couponList (own and claimable coupons), shopCouponList (a shop's coupons) and
 * data (coupons that fit a shop order).
 */
public class CouponBean extends BaseBean {
    List<CouponItem> couponList;
    List<CouponItem> shopCouponList;
    List<CouponItem> data;

    public List<CouponItem> getCouponList() {
        return couponList;
    }

    public List<CouponItem> getShopCouponList() {
        return shopCouponList;
    }

    public List<CouponItem> getData() {
        return data;
    }

    /**
     * Serializable: a chosen coupon goes back to its caller in an Intent.
     */
    public static class CouponItem implements Serializable {
        String id;
        String cid;
        String name;
        String describe;
        String activeTimeStart;
        String activeTimeStop;
        String price;
        String reduce_money;
        boolean can_use;

        public String getId() {
            return id;
        }

        public String getCid() {
            return cid;
        }

        public String getName() {
            return name;
        }

        public String getDescribe() {
            return describe;
        }

        public String getActiveTimeStart() {
            return activeTimeStart;
        }

        public String getActiveTimeStop() {
            return activeTimeStop;
        }

        public String getPrice() {
            return price;
        }

        public String getReduce_money() {
            return reduce_money;
        }

        public boolean isCan_use() {
            return can_use;
        }
    }
}
