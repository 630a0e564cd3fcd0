/*
 * Lists coupons by page and claims free ones by coupon id. It can also create an order from a
 * coupon id, then pay that order number through one of three payment calls.
 */
package com.zenrevex.c.presenter;

/**
 * Function:coupon-presenter
 * <p>
 */

public interface CouponPresenter {
    void getCouponList(String accessToken, int page);

    void createCouponOrder(String accessToken, String couponId);

    void banlanceCouponOrder(String accessToken, String orderNum);

    void wxpayCouponOrder(String accessToken, String orderNum);

    void alipayCouponOrder(String accessToken, String orderNum);

    void getFreeCoupon(String accessToken, String couponId);
}
