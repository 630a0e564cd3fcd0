/*
 * Cancel-order view adding the default shipping address, created order data, a reset, and the out
 * fee as a string.
 */
package com.zenrevex.c.ui.view;

import com.zenrevex.c.bean.CreateShopOrderBean;
import com.zenrevex.c.bean.ShippingAddressBean;

public interface SubmitShopOrderView extends CancelOrderView {
    void getDefaultAddressSuccess(ShippingAddressBean. ShippingAddressItem  item);

    void createShopOrderSuccess(CreateShopOrderBean. CreateShopOrderData  data);

    void reset();

    void getOutFeeSuccess(String outFee);

}
