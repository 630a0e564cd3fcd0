package com.zenrevex.c.presenter;

/**
 * Function: Main function--presenter
 */

public interface MainPresenter {

    void getNearbyCar(String accessToken, double lat, double lng);

    void verifyCityPass(String accessToken);

    /**
     * checkVersion needs no token, unlike the other two calls.
     */
    void checkVersion();
}
