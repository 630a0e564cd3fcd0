package com.zenrevex.c.presenter;

/**
 * Function:Point detail--presenter
 * <p>
 */

public interface PointDetailPresenter {
    /**
     * Takes only a token and a page.
     */
    void getPointDeatail(String accessToken, int page);
}
