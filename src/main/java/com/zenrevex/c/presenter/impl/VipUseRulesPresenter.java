/*
 * Fetches the membership usage notes, a request that needs no token. It passes the view only the
 * setting value on code 0, or the server message otherwise, and the type parameter lets
 * VipUseRulesView subtypes reuse the class.
 */
package com.zenrevex.c.presenter.impl;

import com.zenrevex.c.base.BasePresenter;
import com.zenrevex.c.bean.VipRulesBean;
import com.zenrevex.c.http.LifeSubscription;
import com.zenrevex.c.http.utils.Callback;
import com.zenrevex.c.ui.view.VipUseRulesView;

public class VipUseRulesPresenter<V extends VipUseRulesView> extends BasePresenter<V> {
    public VipUseRulesPresenter(LifeSubscription mLifeSubscription) {
        super(mLifeSubscription);
    }

    public void getRule(){
        invoke(mApiService.getVipUseNotes(), new Callback<VipRulesBean>() {
            @Override
            public void onResponse(VipRulesBean data) {
                if (0 == data.getCode()) {
                    getView().getVipRules(data.getSettingValue());
                } else {
                    getView().showToast(data.getMsg());
                }
            }
        });
    }
}
