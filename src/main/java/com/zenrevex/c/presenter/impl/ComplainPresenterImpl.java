/*
 * Submits a complaint about an order and passes the server's reply to a generic data view. The
 * message is toasted on every response, and refreshView receives the whole BaseBean only when its
 * code is 0, so a failed submission produces a toast and nothing else.
 */
package com.zenrevex.c.presenter.impl;

import com.zenrevex.c.base.BasePresenter;
import com.zenrevex.c.bean.BaseBean;
import com.zenrevex.c.http.LifeSubscription;
import com.zenrevex.c.http.utils.Callback;
import com.zenrevex.c.presenter.ComplainPresenter;
import com.zenrevex.c.ui.view.BaseDataView;

public class ComplainPresenterImpl extends BasePresenter<BaseDataView<BaseBean>> implements
        ComplainPresenter {

    public ComplainPresenterImpl(LifeSubscription mLifeSubscription) {
        super(mLifeSubscription);
    }


    @Override
    public void admitComplain(String token, String orderNo, String content) {
        invoke(mApiService.admitComplain(token, orderNo, content), new Callback<BaseBean>() {
            @Override
            public void onResponse(BaseBean data) {
                getView().showToast(data.getMsg());
                if (data.getCode() == 0) {
                    getView().refreshView(data);
                }
            }
        });
    }
}
