package com.zenrevex.c.bean;

/**
 * Body of a shop order cancel: the order id, the chosen reason's did and the user's remark.
 */
public class CancelShopOrderBean {
    String id;
    String cancelType;
    String cancelReason;

    public CancelShopOrderBean(String id, String cancelType, String cancelReason) {
        this.id = id;
        this.cancelType = cancelType;
        this.cancelReason = cancelReason;
    }
}
