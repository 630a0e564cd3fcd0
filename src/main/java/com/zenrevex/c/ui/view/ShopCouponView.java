package com.zenrevex.c.ui.view;

import com.zenrevex.c.base.BaseView;
import com.zenrevex.c.bean.CouponBean;

import java.util.List;

/**
 * The shop coupon list and the result of receiving a coupon.
 */
public interface ShopCouponView extends BaseView {
    void getShopCouponListSuccess(List<CouponBean.CouponItem> mData);

    /**
     * The coupon with this id was received.
     */
    void receiveShopCouponSuccess(String couponId);
}
