/*
 * Loads hot searches with no token, and search results from a filter bean.
 */
package com.zenrevex.c.presenter;

import com.zenrevex.c.bean.ShopSearchGetBean;

/**
 * 商品搜索--presenter
 */
public interface ShopSearchPresenter {
    void getHotSearch();

    void getShopSearchList(String accessToken, ShopSearchGetBean shopSearchGetBean);
}
