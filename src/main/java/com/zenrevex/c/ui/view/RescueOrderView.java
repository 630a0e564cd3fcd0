/*
 * Cancel-order view extended with the rescue order list map and a single order's detail.
 */
package com.zenrevex.c.ui.view;

import com.zenrevex.c.bean.CommonOrderBean;
import com.zenrevex.c.bean.RescueOrderListBean;

public interface RescueOrderView extends CancelOrderView {
    void getOrderListSuccess(RescueOrderListBean.RescueOrderMap data);

    void getOrderDetailSuccess(CommonOrderBean data);
}
