package com.zenrevex.c.presenter;

/**
 * Function: Main function--presenter
 */

public interface MainPresenter {

    void getNearbyCar(String accessToken, double lat, double lng);

    void verifyCityPass(String cityName);

    /**
     * checkVersion needs no token, unlike getNearbyCar; verifyCityPass takes a city name.
     */
    void checkVersion();
}
