/*
 * Sends profile edits, a new nickname or a new mobile number, to the API service and reports each
 * outcome to the bound ChangeInfoView. Both methods build a request from mApiService and hand it
 * to the inherited invoke together with a callback. That callback shows the server's message as a
 * toast on every response and calls the success hook only when the response code is 0.
 */
package com.zenrevex.c.presenter.impl;

import com.zenrevex.c.base.BasePresenter;
import com.zenrevex.c.bean.BaseBean;
import com.zenrevex.c.http.LifeSubscription;
import com.zenrevex.c.http.utils.Callback;
import com.zenrevex.c.presenter.ChangeInfoPresenter;
import com.zenrevex.c.ui.view.ChangeInfoView;

public class ChangeInfoPresenterImpl extends BasePresenter<ChangeInfoView> implements
        ChangeInfoPresenter {

    public ChangeInfoPresenterImpl(LifeSubscription mLifeSubscription) {
        super(mLifeSubscription);
    }


    @Override
    public void updateNickname(String token, String nickName) {
        invoke(mApiService.updateNickname(token, nickName), new Callback<BaseBean>() {
            @Override
            public void onResponse(BaseBean baseBean) {
                getView().showToast(baseBean.getMsg());
                if (baseBean.getCode() == 0) {
                    getView().updateNicknameSuccess();
                }
            }
        });
    }

    @Override
    public void updateMobile(String token, String mobile) {
        invoke(mApiService.updateMobile(token, mobile), new Callback<BaseBean>() {
            @Override
            public void onResponse(BaseBean baseBean) {
                // Mirrors updateNickname: the toast comes first, so a non-zero code leaves the
                // view with only that message and no success hook.
                getView().showToast(baseBean.getMsg());
                if (baseBean.getCode() == 0) {
                    getView().updateMobileSuccess();
                }
            }
        });
    }
}
