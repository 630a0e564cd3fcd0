/*
 * Cancel-order view adding order detail and serve-finish confirmation callbacks.
 */
package com.zenrevex.c.ui.view;

import com.zenrevex.c.bean.ShopOrderDetailBean;

public interface ShopOrderDetailView extends CancelOrderView {
    void getOrderDetailSuccess(ShopOrderDetailBean mData);

    void sureServeFinishSuccess();
}
