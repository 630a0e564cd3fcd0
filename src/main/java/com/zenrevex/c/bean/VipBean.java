package com.zenrevex.c.bean;

/**
 * The user's VIP balance.
 */
public class VipBean extends BaseBean {
    String balance;

    public String getBalance() {
        return balance;
    }
}
