package com.zenrevex.c.presenter;

/**
 * Function:Arrival of shop list -- presenter
 * <p>
 */

public interface ArrivalPresenter {
    //获取到店商家列表
    void getShopList(String accessToken, double lat, double lng, String sort, String type, String rescueProjectType, int page);
}
