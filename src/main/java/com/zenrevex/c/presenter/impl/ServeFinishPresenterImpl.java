/*
 * Tells the server that service on an order is finished and reports the outcome to a view typed to
 * BaseBean. On code 0 the whole reply bean goes to refreshView. Otherwise only the message is
 * toasted, so success and failure reach the view through different methods.
 */
package com.zenrevex.c.presenter.impl;

import com.zenrevex.c.base.BasePresenter;
import com.zenrevex.c.bean.BaseBean;
import com.zenrevex.c.http.LifeSubscription;
import com.zenrevex.c.http.utils.Callback;
import com.zenrevex.c.presenter.ServeFinishPresenter;
import com.zenrevex.c.ui.view.BaseDataView;

/**
 * 完成服务
 */

public class ServeFinishPresenterImpl extends BasePresenter<BaseDataView<BaseBean>> implements ServeFinishPresenter {

    public ServeFinishPresenterImpl(LifeSubscription mLifeSubscription) {
        super(mLifeSubscription);
    }

    @Override
    public void serveFinish(String token, String orderNo) {
        invoke(mApiService.serveFinish(token, orderNo), new Callback<BaseBean>() {
            @Override
            public void onResponse(BaseBean data) {
                if(data.getCode()==0){
                    // The view gets the bare BaseBean, so on success it can read the code or
                    // message itself.
                    getView().refreshView(data);
                }else{
                    getView().showToast(data.getMsg());
                }
            }
        });
    }
}
