/*
 * Exposes only the first ShopInfo in its list, or null when DataTransUtil.isCollectionEmpty
 * reports the list empty.
 */
package com.zenrevex.c.bean;

import com.zenrevex.c.utils.DataTransUtil;

import java.util.List;

public class ShopInfoBean extends BaseBean {

    List<ShopInfo> shopInfoList;

    public ShopInfo getShopInfo() {
        return DataTransUtil.isCollectionEmpty(shopInfoList) ? null : shopInfoList.get(0);
    }
}
