/*
 * Submits the C user's rating and comments for a rescue order and reports the bare response to the
 * view.
 */
package com.zenrevex.c.presenter.impl;

import com.zenrevex.c.base.BasePresenter;
import com.zenrevex.c.bean.BaseBean;
import com.zenrevex.c.http.LifeSubscription;
import com.zenrevex.c.http.utils.Callback;
import com.zenrevex.c.presenter.RescueCommentPresenter;
import com.zenrevex.c.ui.view.BaseDataView;

/**
 * 描述: C端评价订单
 */

public class RescueCommentPresenterImpl extends BasePresenter<BaseDataView<BaseBean>> implements RescueCommentPresenter{

    public RescueCommentPresenterImpl(LifeSubscription mLifeSubscription) {
        super(mLifeSubscription);
    }

    /**
     * func: C端评价订单
     */
    @Override
    public void admitComment(String token, String rescueOrderNo, int cbGrade, String cbComments, String cbEvaluate) {
        // The grade, comment text and evaluation are forwarded with the rescue order number, in
        // the order the API call takes them.
        invoke(mApiService.cCommentB(token,rescueOrderNo,cbGrade,cbComments,cbEvaluate), new Callback<BaseBean>() {
            @Override
            public void onResponse(BaseBean data) {
                // Code 0 passes the response itself to refreshView; other codes toast its message.
                if (data.getCode() == 0) {
                    mView.refreshView(data);
                }else {
                    mView.showToast(data.getMsg());
                }
            }
        });
    }
}
