package com.zenrevex.c.presenter;

/**
 * Function:Order list --presenter
 * <p>
 */

public interface RescueOrderListPresenter {
    /**
     * The list call takes a page; the detail call takes an order id.
     */
    void getOrderList(String accessToken, int page);
    void getOrderDetail(String accessToken, String orderId);
}
