/*
 * View callbacks for buying a card: the card list, a created order's trade number, Wxpay or Alipay
 * payment info, and balance-payment success.
 */
package com.zenrevex.c.ui.view;

import com.zenrevex.c.base.BaseView;
import com.zenrevex.c.bean.AlipayBean;
import com.zenrevex.c.bean.CardBean;
import com.zenrevex.c.bean.WxPayBean;

import java.util.List;

public interface GetCardView extends BaseView {
    void getCardListSuccess(List<CardBean.CardItem> mData);

    void createCardOrderSuccess(String tradeNo);

    void getWxpayInfoSuccess(WxPayBean.WxConfig data);

    void getAlipayInfoSuccess(AlipayBean.AlipayResult data);

    void banlancePaySuccess();
}
