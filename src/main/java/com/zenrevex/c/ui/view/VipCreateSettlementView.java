/*
 * View callbacks receiving Wxpay or Alipay payment info and the settlement result after payment
 * succeeds.
 */
package com.zenrevex.c.ui.view;

import com.zenrevex.c.base.BaseView;
import com.zenrevex.c.bean.AlipayBean;
import com.zenrevex.c.bean.VipSettlementResultBean;
import com.zenrevex.c.bean.WxPayBean;

public interface VipCreateSettlementView extends BaseView {
    void getWxPayInfoSuccess(WxPayBean.WxConfig data);

    void getAliPayInfoSuccess(AlipayBean.AlipayResult data);

    void onPaySuccess(VipSettlementResultBean data);
}
