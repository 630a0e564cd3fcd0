/*
 * Cancel-order view extended with Wxpay and Alipay info, a union-pay result string, and
 * balance-payment success.
 */
package com.zenrevex.c.ui.view;

import com.zenrevex.c.bean.AlipayBean;
import com.zenrevex.c.bean.WxPayBean;

public interface PayShopOrderView extends CancelOrderView {
    void getWxPayInfoSuccess(WxPayBean.WxConfig data);

    void getAliPayInfoSuccess(AlipayBean.AlipayResult data);

    void unionPaySuccess(String data);

    void banlancePaySuccess();
}
