package com.zenrevex.c.presenter;

/**
 * Function:Shop product list--presenter
 * <p>
 */

public interface ShopProductPresenter {
    /**
     * Products are fetched per shop and int type, without paging.
     */
    void getShopProduct(String accessToken, String shopId, int type);
}
