/*
 * Checkout support: loads shipping addresses, and passes the same SubmitShopOrderBean either to
 * getOutFee or to submitOrder.
 */
package com.zenrevex.c.presenter;

import com.zenrevex.c.bean.SubmitShopOrderBean;

/**
 * Function:Submit shop order--presenter
 * <p>
 */

public interface SubmitShopOrderPresenter {
    void getShippingAddress(String accessToken);

    void submitOrder(String accessToken, SubmitShopOrderBean submitShopOrderBean);

    void getOutFee(String accessToken, SubmitShopOrderBean submitShopOrderBean);
}
