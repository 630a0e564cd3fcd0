package com.zenrevex.c.presenter;

import okhttp3.RequestBody;

/**
 * Function:Apply rescue--presenter
 * <p>
 */

public interface ApplyRescuePresenter {
    void getServeType(String access_token);

    void contactService();

    void applyRescue(RequestBody requestBody);

    void cancelRescue();

    void recall();

    void dispatchOrder(String accessToken, String orderNo);

    /**
     * cancelOrder takes the same order number as dispatchOrder, then the cancel type and
     * reason.
     */
    void cancelOrder(String accessToken,String order_no,String cancel_type,String cancel_reason);
}
