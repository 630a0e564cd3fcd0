package com.zenrevex.c.presenter;

/**
 * Function:Pay car fare-presenter
 * <p>
 */

public interface PayCarFarePresenter {
    void getBUserInfo(String accessToken, String orderNo);

    void payByWechat(String accessToken, String orderNo);

    void payByAlipay(String accessToken, String orderNo);

    void payByMemberCard(String accessToken, String orderNo);

    void couponPayCarFare(String accessToken, String orderNo, String couponId);

    void cancelOrder(String accessToken,String order_no,String cancel_type,String cancel_reason);

    /**
     * Coupon variants take couponId after orderNo; noUseCoupon takes only the order.
     */
    void carFareAfterCoupon(String accessToken, String orderNo, String couponId);

    void noUseCoupon(String accessToken, String orderNo);
}
