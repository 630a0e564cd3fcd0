package com.zenrevex.c.presenter;

/**
 * Function:Pay service contract --presenter
 * <p>
 */

public interface PayServicePresenter {
    void serveFeeByWechat(String accessToken, String orderNo);

    void serveFeeByAlipay(String accessToken, String orderNo);

    void serveFeeByMemberCard(String accessToken, String orderNo);

    void couponPayServiceFee(String accessToken, String orderNo, String couponId);

    void serviceFeeAfterCoupon(String accessToken, String orderNo, String couponId);

    void noUseCoupon(String accessToken, String orderNo);

    /**
     * All fee calls key on orderNo; the coupon calls add couponId after it.
     */
    void submitAgainC(String accessToken, String orderNo);
}
