package com.zenrevex.c.presenter;

import com.zenrevex.c.bean.ReceiveShopCouponBean;

/**
 * 领取店铺优惠券--presenter
 */
public interface ShopCouponPresenter {
    /**
     * Receiving sends a bean; listing keys on shop id and page.
     */
    void receiveShopCoupon(String accessToken,ReceiveShopCouponBean receiveShopCouponBean);

    void getShopCouponList(String accessToken, String shopId, int page);
}
