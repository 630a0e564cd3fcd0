/*
 * Lists cards by page, creates an order from a card id, and pays that order id through
 * banlanceCardOrder, wxpayCardOrder or alipayCardOrder.
 */
package com.zenrevex.c.presenter;

/**
 * Function:Member's card--presenter
 * <p>
 */

public interface CardPresenter {
    void getCardList(String accessToken, int page);

    void createCardOrder(String accessToken, String cardId);

    void banlanceCardOrder(String accessToken, String orderId);

    void wxpayCardOrder(String accessToken, String orderId);

    void alipayCardOrder(String accessToken, String orderId);
}
