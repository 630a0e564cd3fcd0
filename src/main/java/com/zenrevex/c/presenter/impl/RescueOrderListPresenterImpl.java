/*
 * Loads the C user's rescue orders, either as a paged list or as one order's detail, and passes
 * the results to RescueOrderView; other codes toast the server message.
 */
package com.zenrevex.c.presenter.impl;

import com.zenrevex.c.bean.RescueOrderDetailBean;
import com.zenrevex.c.bean.RescueOrderListBean;
import com.zenrevex.c.contants.ApiConst;
import com.zenrevex.c.http.LifeSubscription;
import com.zenrevex.c.http.utils.Callback;
import com.zenrevex.c.presenter.RescueOrderListPresenter;
import com.zenrevex.c.ui.view.RescueOrderView;

/**
 * 描述: C端救援订单相关
 */

public class RescueOrderListPresenterImpl extends CancelOrderPresenter<RescueOrderView> implements RescueOrderListPresenter{

    public RescueOrderListPresenterImpl(LifeSubscription mLifeSubscription) {
        super(mLifeSubscription);
    }

    /**
     * func: 获取订单列表
     */
    @Override
    public void getOrderList(String token, int page) {
        // Page size is fixed at ApiConst.PAGE_LIMIT; the caller chooses the page number.
        invoke(mApiService.getRescueOrderList(token,page,ApiConst.PAGE_LIMIT), new Callback<RescueOrderListBean>() {
            @Override
            public void onResponse(RescueOrderListBean data) {
                if (data.getCode() == 0) {
                    // Only the list from getMapList reaches the view, not the wrapping bean.
                    mView.getOrderListSuccess(data.getMapList());
                }else {
                    mView.showToast(data.getMsg());
                }
            }
        });
    }

    /**
     * func: 获取订单详情
     */
    @Override
    public void getOrderDetail(String token, String orderNo) {
        invoke(mApiService.getRescueOrderDetail(token,orderNo), new Callback<RescueOrderDetailBean>() {
            @Override
            public void onResponse(RescueOrderDetailBean data) {
                if (data.getCode() == 0) {
                    // The detail object from getReslut is passed on unchanged.
                    mView.getOrderDetailSuccess(data.getReslut());
                }else {
                    mView.showToast(data.getMsg());
                }
            }
        });
    }
}
