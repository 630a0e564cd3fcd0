package com.zenrevex.c.bean;

/**
 * Order created for buying a recharge card; the pay calls send its orderNo.
 */
public class VipBuyRechargeCardBean extends BaseBean {
    String orderNo;

    public String getOrderNo() {
        return orderNo;
    }
}
