package com.zenrevex.c.presenter;

/**
 * Function: shop order list-presenter
 * <p>
 */

public interface ShopOrderPresenter {
    /**
     * status is a string and page an int; callers track the page.
     */
    void getShopOrderList(String access_token, String status, int page);
}
