/*
 * Fetches the settlement list for a token and passes the response's result map to a
 * VipSettlementView when the code is 0. On any other code it shows the server message as a toast
 * instead.
 */
package com.zenrevex.c.presenter;

import com.zenrevex.c.base.BasePresenter;
import com.zenrevex.c.bean.VipSettlementListBean;
import com.zenrevex.c.http.LifeSubscription;
import com.zenrevex.c.http.utils.Callback;
import com.zenrevex.c.ui.view.VipSettlementView;

public class VipSettlementPresenter<T extends VipSettlementView> extends BasePresenter<T>{
    public VipSettlementPresenter(LifeSubscription mLifeSubscription) {
        super(mLifeSubscription);
    }

    public void getSettlementList(String token){
        invoke(mApiService.getSettlementList(token), new Callback<VipSettlementListBean>() {
            @Override
            public void onResponse(VipSettlementListBean data) {
                // Only code 0 counts as success, so loadSettlementList is never called on failure
                // and the view gets only the toast.
                if (0 == data.getCode()){
                    getView().loadSettlementList(data.getResultMap());
                }
                else {
                    getView().showToast(data.getMsg());
                }
            }
        });
    }
}
