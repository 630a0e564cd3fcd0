/*
 * Callbacks through which the VIP recharge screen receives a card order number, the recharge
 * options list, and the payment parameters for each of two payment channels.
 */
package com.zenrevex.c.ui.view;

import com.zenrevex.c.base.BaseView;
import com.zenrevex.c.bean.AlipayBean;
import com.zenrevex.c.bean.VipBuyRechargeCardBean;
import com.zenrevex.c.bean.VipRechargeListBean;
import com.zenrevex.c.bean.WxPayBean;

public interface VipRechargeView extends BaseView {
    void getCardOrderNo(VipBuyRechargeCardBean vipRechargeBean);
    void getRechargeList(VipRechargeListBean vipRechargeListBean);

    void getWxPayInfoSuccess(WxPayBean.WxConfig wxConfig);
    void getAliPayInfoSuccess(AlipayBean.AlipayResult alipayResult);
}
