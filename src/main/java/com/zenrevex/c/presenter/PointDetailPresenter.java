package com.zenrevex.c.presenter;

/**
 * Function:Point detail--presenter
 * <p>
 */

public interface PointDetailPresenter {
    /**
     * Takes only a token and an int type; there is no paging parameter.
     */
    void getPointDeatail(String accessToken, int type);
}
