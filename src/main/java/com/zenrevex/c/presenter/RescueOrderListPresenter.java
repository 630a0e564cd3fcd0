package com.zenrevex.c.presenter;

/**
 * Function:Order list --presenter
 * <p>
 */

public interface RescueOrderListPresenter {
    /**
     * The list call takes a type; the detail call takes an order id.
     */
    void getOrderList(String accessToken, int type);
    void getOrderDetail(String accessToken, String orderId);
}
