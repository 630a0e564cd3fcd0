package com.zenrevex.c.presenter;

/**
 * Function: My car-presenter
 * <p>
 */

public interface MyCarPresenter {

    /**
     * The whole list is fetched at once; there is no paging parameter.
     */
    void getMyCarList(String accessToken);

    void deleteCar(String accessToken, String carId);
}
