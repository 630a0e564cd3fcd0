/*
 * Response bean with one string amount, which is kept as text and never parsed here.
 */
package com.zenrevex.c.bean;

public class FeeAfterCouponBean extends BaseBean {

    String money;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
