/*
 * Cancel-order view extended with Wxpay and Alipay info, member-card and coupon payment success,
 * the service fee after a coupon, and no-coupon success.
 */
package com.zenrevex.c.ui.view;

import com.zenrevex.c.bean.AlipayBean;
import com.zenrevex.c.bean.WxPayBean;

public interface PayServiceView extends CancelOrderView {
    void getWxPayInfoSuccess(WxPayBean.WxConfig data);

    void getAliPayInfoSuccess(AlipayBean.AlipayResult data);

    void memberCardPaySuccess();

    void couponPaySuccess();

    void serviceFeeAfterCouponSuccess( String amountAfterUsing);
    void noUseCouponSuccess();
}
