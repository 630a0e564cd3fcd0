/*
 * Submits complaint text for one order number, together with the access token.
 */
package com.zenrevex.c.presenter;

/**
 * Function:Complaint--presenter
 * <p>
 */

public interface ComplainPresenter {
    void admitComplain(String accessToken,String orderNo,String content);
}
