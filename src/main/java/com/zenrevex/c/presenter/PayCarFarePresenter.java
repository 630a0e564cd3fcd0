package com.zenrevex.c.presenter;

/**
 * Function:Pay car fare-presenter
 * <p>
 */

public interface PayCarFarePresenter {
    void getBUserInfo(String accessToken, String bUserId);

    void payByWechat(String accessToken, String orderNo);

    void payByAlipay(String accessToken, String orderNo);

    void payByMemberCard(String accessToken, String orderNo);

    void couponPayCarFare(String accessToken, String couponId, String orderNo);

    void cancelOrder(String accessToken,String order_id,String cancel_reason,String content);

    /**
     * Coupon variants take couponId before orderNo; noUseCoupon takes only the order.
     */
    void carFareAfterCoupon(String accessToken, String couponId, String orderNo);

    void noUseCoupon(String accessToken, String orderNo);
}
