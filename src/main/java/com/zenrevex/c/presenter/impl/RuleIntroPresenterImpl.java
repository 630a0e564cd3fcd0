/*
 * Fetches rule or introduction text from the API and gives it to a view that displays a single
 * String. Each of the three request methods hands its call to the inherited invoke with a callback
 * that reads a RuleIntroBean. On code 0 the callback sends getSettingValue to refreshView; any
 * other code shows the server message as a toast.
 */
package com.zenrevex.c.presenter.impl;

import com.zenrevex.c.base.BasePresenter;
import com.zenrevex.c.bean.RuleIntroBean;
import com.zenrevex.c.http.LifeSubscription;
import com.zenrevex.c.http.utils.Callback;
import com.zenrevex.c.presenter.RuleIntroPresenter;
import com.zenrevex.c.ui.view.BaseDataView;

/**
 * The view's type parameter fixes the payload to String, so every success path delivers
 * getSettingValue rather than the whole bean.
 */
public class RuleIntroPresenterImpl extends BasePresenter<BaseDataView<String>> implements RuleIntroPresenter {
    public RuleIntroPresenterImpl(LifeSubscription mLifeSubscription) {
        super(mLifeSubscription);
    }

    @Override
    public void getRuleIntro(int settingKey) {
        // settingKey is forwarded unchanged to pick which setting comes back; no local check
        // limits its range.
        invoke(mApiService.getRuleIntro(settingKey), new Callback<RuleIntroBean>() {
            @Override
            public void onResponse(RuleIntroBean data) {
                if (data.getCode() == 0) {
                    getView().refreshView(data.getSettingValue());
                } else {
                    getView().showToast(data.getMsg());
                }
            }
        });
    }

    @Override
    public void getInvoiceRule() {
        // Unlike getRuleIntro, no key is sent here, so the endpoint alone decides which rule text
        // is returned.
        invoke(mApiService.getInvoiceRule(), new Callback<RuleIntroBean>() {
            @Override
            public void onResponse(RuleIntroBean data) {
                if (data.getCode() == 0) {
                    getView().refreshView(data.getSettingValue());
                } else {
                    getView().showToast(data.getMsg());
                }
            }
        });
    }

    @Override
    public void getPointUseRule() {
        invoke(mApiService.getPointUseRule(), new Callback<RuleIntroBean>() {
            @Override
            public void onResponse(RuleIntroBean data) {
                if (data.getCode() == 0) {
                    getView().refreshView(data.getSettingValue());
                } else {
                    getView().showToast(data.getMsg());
                }
            }
        });
    }
}
