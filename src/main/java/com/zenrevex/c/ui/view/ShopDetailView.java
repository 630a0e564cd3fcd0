/*
 * View callbacks receiving shop info and a coupon description with its count.
 */
package com.zenrevex.c.ui.view;

import com.zenrevex.c.base.BaseView;
import com.zenrevex.c.bean.ShopInfo;

public interface ShopDetailView extends BaseView {
    void getShopInfoSuccess(ShopInfo mData);

    void getShopCouponSuccess(String desc, int couponCount);
}
