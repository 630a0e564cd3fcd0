/*
 * View callbacks for coupons: the coupon list, a created order's trade number, Wxpay or Alipay
 * payment info, balance-payment success, and success of getting a free coupon.
 */
package com.zenrevex.c.ui.view;

import com.zenrevex.c.base.BaseView;
import com.zenrevex.c.bean.AlipayBean;
import com.zenrevex.c.bean.CouponBean;
import com.zenrevex.c.bean.WxPayBean;

import java.util.List;

public interface GetCouponView extends BaseView {

    void getCouponListSuccess(List<CouponBean.CouponItem> mData);

    void createCouponOrderSuccess(String tradeNo);

    void getWxpayInfoSuccess(WxPayBean.WxConfig data);

    void getAlipayInfoSuccess(AlipayBean.AlipayResult data);

    void banlancePaySuccess();

    void getFreeCouponSuccess();
}
