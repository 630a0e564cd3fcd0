package com.zenrevex.c.bean;

import java.util.List;

/**
 * A page of shops around a point.
 */
public class ShopListBean extends BaseBean {
    List<ShopInfo> shopInfoList;

    public List<ShopInfo> getShopInfoList() {
        return shopInfoList;
    }
}
