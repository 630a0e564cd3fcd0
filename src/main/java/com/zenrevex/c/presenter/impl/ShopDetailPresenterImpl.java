/*
 * Loads a shop's details and a summary line of its coupons for a ShopDetailView. The info call
 * forwards getShopInfo only when it is non-null, so a successful reply without shop info leaves
 * the view untouched. The coupon call joins the coupon names into one string and passes it along
 * with getCount. A list that DataTransUtil.isCollectionEmpty reports as empty causes no view call
 * at all. Failures on either call toast the server message.
 */
package com.zenrevex.c.presenter.impl;

import com.zenrevex.c.base.BasePresenter;
import com.zenrevex.c.bean.ShopCouponBean;
import com.zenrevex.c.bean.ShopInfoBean;
import com.zenrevex.c.http.LifeSubscription;
import com.zenrevex.c.http.utils.Callback;
import com.zenrevex.c.presenter.ShopDetailPresenter;
import com.zenrevex.c.ui.view.ShopDetailView;
import com.zenrevex.c.utils.DataTransUtil;

import java.util.List;

public class ShopDetailPresenterImpl extends BasePresenter<ShopDetailView> implements ShopDetailPresenter {
    public ShopDetailPresenterImpl(LifeSubscription mLifeSubscription) {
        super(mLifeSubscription);
    }

    @Override
    public void getShopInfo(String token, String sid) {
        invoke(mApiService.getShopInfo(token, sid), new Callback<ShopInfoBean>() {
            @Override
            public void onResponse(ShopInfoBean data) {
                if (data.getCode() == 0) {
                    // Without this check the view would receive null from a success reply that
                    // lacks shop info.
                    if (data.getShopInfo() != null) {
                        getView().getShopInfoSuccess(data.getShopInfo());
                    }
                } else {
                    getView().showToast(data.getMsg());
                }
            }
        });
    }

    @Override
    public void getShopCoupon(String token, String sid) {
        invoke(mApiService.getShopCoupon(token, sid), new Callback<ShopCouponBean>() {
            @Override
            public void onResponse(ShopCouponBean data) {
                if (data.getCode() == 0) {
                    List<ShopCouponBean.ShopCouponItem> shopCouponList = data.getGoodsCouponList();
                    if (!DataTransUtil.isCollectionEmpty(shopCouponList)) {
                        StringBuffer sb = new StringBuffer();
                        // The first name is appended bare and each later one is prefixed with a
                        // full-width comma, so names A, B, C become "A，B，C" with no leading or
                        // trailing separator.
                        for (int i = 0; i < shopCouponList.size(); i++) {
                            if (i == 0) {
                                sb.append(shopCouponList.get(i).getName());
                            } else {
                                sb.append("，").append(shopCouponList.get(i).getName());
                            }
                        }
                        // The count comes from the reply's getCount, not from
                        // shopCouponList.size(), so the two need not match.
                        getView().getShopCouponSuccess(sb.toString(),data.getCount());
                    }
                } else {
                    getView().showToast(data.getMsg());
                }
            }
        });
    }
}
