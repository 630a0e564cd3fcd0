/*
 * Loads one shop order by id, and confirms with the same id that its service finished.
 */
package com.zenrevex.c.presenter;

/**
 * Function:Shop order detail--presenter
 * <p>
 */

public interface ShopOrderDetailPresenter {
    void getOrderDetail(String accessToken, String orderId);

    void sureServeFinish(String accessToken, String orderId);
}
