/*
 * Fetches the member's balance for the VIP card screen and reports it to the view as text.
 * getUserAmount sends the token through the inherited invoke and mApiService, and the Callback
 * delivers the reply to onResponse.
 */
package com.zenrevex.c.presenter;

import com.zenrevex.c.base.BasePresenter;
import com.zenrevex.c.bean.VipBean;
import com.zenrevex.c.http.LifeSubscription;
import com.zenrevex.c.http.utils.Callback;
import com.zenrevex.c.ui.view.VipCardView;

/**
 * Function:Vip card--presenter
 * <p>
 */

public class VipCardPresenter<V extends VipCardView> extends BasePresenter<V> {
    public VipCardPresenter(LifeSubscription mLifeSubscription) {
        super(mLifeSubscription);
    }

    public void getUserAmount(String access_token){
        invoke(mApiService.getVipAmount(access_token), new Callback<VipBean>() {
            @Override
            public void onResponse(VipBean vipBean) {
                if (vipBean.getCode()==0){
                    // String.valueOf turns the balance into the text the view receives. Non-zero
                    // codes fall to the toast branch, and code 401 is already handled in
                    // Callback.onNext.
                    getView().getAmountSuccess(String.valueOf(vipBean.getBalance()));
                }else {
                    getView().showToast(vipBean.getMsg());
                }
            }
        });
    }
}
