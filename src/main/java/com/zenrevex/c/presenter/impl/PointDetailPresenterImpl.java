/*
 * Fetches one page of the C user's points history and hands the items to a view typed on a list of
 * PointDetailItem.
 */
package com.zenrevex.c.presenter.impl;

import com.zenrevex.c.base.BasePresenter;
import com.zenrevex.c.bean.PointDetailBean;
import com.zenrevex.c.contants.ApiConst;
import com.zenrevex.c.http.LifeSubscription;
import com.zenrevex.c.http.utils.Callback;
import com.zenrevex.c.presenter.PointDetailPresenter;
import com.zenrevex.c.ui.view.BaseDataView;

import java.util.List;

/**
 * 描述: c用户的积分详情列表
 */

public class PointDetailPresenterImpl extends BasePresenter<BaseDataView<List<PointDetailBean.PointDetailItem>>> implements PointDetailPresenter{

    public PointDetailPresenterImpl(LifeSubscription mLifeSubscription) {
        super(mLifeSubscription);
    }

    /**
     * func: 获取积分详情列表
     */
    @Override
    public void getPointDeatail(String token, int page) {
        // The caller picks the page number; the page size is always ApiConst.PAGE_LIMIT.
        invoke(mApiService.getPointDetail(token,page,ApiConst.PAGE_LIMIT), new Callback<PointDetailBean>() {
            @Override
            public void onResponse(PointDetailBean data) {
                if (data.getCode() == 0) {
                    // getResultMap supplies the item list itself, not the wrapping bean.
                    getView().refreshView(data.getResultMap());
                }else {
                    getView().showToast(data.getMsg());
                }
            }
        });
    }
}
