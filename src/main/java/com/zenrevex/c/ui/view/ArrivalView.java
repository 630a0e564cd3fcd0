/*
 * Adds a shop-list result callback to the select-type view callbacks.
 */
package com.zenrevex.c.ui.view;

import com.zenrevex.c.bean.ShopInfo;

import java.util.List;

public interface ArrivalView extends SelectTypeView{
    void getShopListSuccess(List<ShopInfo> mData);
}
