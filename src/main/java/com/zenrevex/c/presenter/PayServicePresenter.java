package com.zenrevex.c.presenter;

/**
 * Function:Pay service contract --presenter
 * <p>
 */

public interface PayServicePresenter {
    void serveFeeByWechat(String accessToken, String orderNo);

    void serveFeeByAlipay(String accessToken, String orderNo);

    void serveFeeByMemberCard(String accessToken, String orderNo);

    void couponPayServiceFee(String accessToken, String couponId, String orderNo);

    void serviceFeeAfterCoupon(String accessToken, String couponId, String orderNo);

    void noUseCoupon(String accessToken, String orderNo);

    /**
     * All fee calls key on orderNo; the coupon calls add couponId ahead of it.
     */
    void submitAgainC(String accessToken, String orderNo);
}
