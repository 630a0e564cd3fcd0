/*
 * Marks service finished for one order number, given the access token.
 */
package com.zenrevex.c.presenter;

/**
 * Function:Service finish -- presenter
 */

public interface ServeFinishPresenter {
    void serveFinish(String accessToken, String orderNo);
}
