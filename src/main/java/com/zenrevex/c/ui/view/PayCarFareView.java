/*
 * Cancel-order view extended with Alipay and Wxpay payment info, BUserInfo data, the fare amount
 * string after a coupon, and a no-coupon success callback.
 */
package com.zenrevex.c.ui.view;

import com.zenrevex.c.bean.AlipayBean;
import com.zenrevex.c.bean.BUserInfoBean;
import com.zenrevex.c.bean.WxPayBean;

public interface PayCarFareView extends CancelOrderView {
    void getAliPayInfoSuccess(AlipayBean.AlipayResult data);

    void getWxPayInfoSuccess(WxPayBean.WxConfig data);

    void getBUserInfoSuccess(BUserInfoBean.BUserInfo data);

    void carFareAfterCouponSuccess( String amountAfterUsing);

    void noUseCouponSuccess();
}
