/*
 * Extends cancel-order callbacks with order creation, reset, a seconds-string time update and
 * order dispatch results.
 */
package com.zenrevex.c.ui.view;

import com.zenrevex.c.bean.BaseBean;
import com.zenrevex.c.bean.CreateOrderBean;

public interface ApplyRescueView extends CancelOrderView {
    void createOrderSuccess(CreateOrderBean bean);

    void reset();

    void updateTime(String second);

    void dispatchOrder(BaseBean result);
}
