/*
 * Pays one shop order number by WeChat, Alipay, member card, union or offline. Every call takes
 * the same token and order number.
 */
package com.zenrevex.c.presenter;

/**
 * 支付订单--presenter
 */
public interface PayShopOrderPresenter {

    void payByWechat(String accessToken,String orderNo);

    void payByAlipay(String accessToken,String orderNo);

    void payByMemberCard(String accessToken,String orderNo);

    void payByUnion(String accessToken,String orderNo);

    void payByOffline(String accessToken,String orderNo);
}
