/*
 * Declares the recharge steps: getting an order number for a card type, paying an order number
 * through one of three channels, and listing discounts.
 */
package com.zenrevex.c.presenter;

public interface VipRechargePresenter {
    void getRechargeOrderNo(int cardType, String token);

    void aliPay(String orderNo, String token);

    void wechatPay(String orderNo, String token);

    void yinlianPay(String orderNo, String token);

    void getRechargeDiscountList();
}
