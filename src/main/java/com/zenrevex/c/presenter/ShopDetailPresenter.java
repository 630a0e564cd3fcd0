package com.zenrevex.c.presenter;

/**
 * Function:Shop details-presenter
 * <p>
 */

public interface ShopDetailPresenter {
    //获取商家信息
    void getShopInfo(String accessToken,String shopId);

    //获取商家优惠券
    void getShopCoupon(String accessToken, String shopId);
}
