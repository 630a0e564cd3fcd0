/*
 * Response bean with a coupon count and a list of coupon entries that carry only a name.
 */
package com.zenrevex.c.bean;

import java.util.List;

public class ShopCouponBean extends BaseBean {

    /**
     * Stored separately from the list; nothing here keeps it equal to the list's size.
     */
    int count;
    List<ShopCouponItem> goodsCouponList;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<ShopCouponItem> getGoodsCouponList() {
        return goodsCouponList;
    }

    public void setGoodsCouponList(List<ShopCouponItem> goodsCouponList) {
        this.goodsCouponList = goodsCouponList;
    }

    public class ShopCouponItem {
        String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
