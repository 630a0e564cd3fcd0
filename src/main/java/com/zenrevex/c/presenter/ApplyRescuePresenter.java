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

    void dispatchOrder(String orderNo, String accessToken);

    /**
     * cancelOrder takes order_id, whereas dispatchOrder takes orderNo; keep these identifiers
     * distinct.
     */
    void cancelOrder(String accessToken,String order_id,String cancel_reason,String content);
}
