/*
 * Requests the recommendation link for a token and passes the response to the view.
 */
package com.zenrevex.c.presenter.impl;

import com.zenrevex.c.base.BasePresenter;
import com.zenrevex.c.bean.RecommendBean;
import com.zenrevex.c.http.LifeSubscription;
import com.zenrevex.c.http.utils.Callback;
import com.zenrevex.c.ui.view.BaseDataView;

/**
 * 描述: 获取推荐链接
 */

public class RecommendPresenterImpl extends BasePresenter<BaseDataView<RecommendBean>> {

    public RecommendPresenterImpl(LifeSubscription mLifeSubscription) {
        super(mLifeSubscription);
    }

    public void getRecommendUrl(String token) {
        invoke(mApiService.getRecommendUrl(token), new Callback<RecommendBean>() {
            @Override
            public void onResponse(RecommendBean data) {
                // On code 0 the whole RecommendBean goes to refreshView, so the view reads the
                // link from it; otherwise the server message is toasted.
                if (data.getCode() == 0) {
                    getView().refreshView(data);
                }else {
                    getView().showToast(data.getMsg());
                }
            }
        });
    }
}
