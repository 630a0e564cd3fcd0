/*
 * Drives an after-service application: it looks up the service types for a code, then submits a
 * CreateAfterServiceBean with the token. It extends UploadPicturePresenter, so that class's
 * methods report to the same AfterServiceApplyView alongside these two requests.
 */
package com.zenrevex.c.presenter.impl;

import com.zenrevex.c.bean.AfterServiceTypeBean;
import com.zenrevex.c.bean.BaseBean;
import com.zenrevex.c.bean.CreateAfterServiceBean;
import com.zenrevex.c.http.LifeSubscription;
import com.zenrevex.c.http.utils.Callback;
import com.zenrevex.c.presenter.AfterServiceApplyPresenter;
import com.zenrevex.c.presenter.UploadPicturePresenter;
import com.zenrevex.c.ui.view.AfterServiceApplyView;

public class AfterServiceApplyPresenterImpl extends UploadPicturePresenter<AfterServiceApplyView> implements AfterServiceApplyPresenter {

    public AfterServiceApplyPresenterImpl(LifeSubscription mLifeSubscription) {
        super(mLifeSubscription);
    }

    @Override
    public void getAfterServiceType(String token, String code) {
        // The type data reaches the view only on code 0; any other code shows the server message
        // in its place.
        invoke(mApiService.getAfterServiceType(token, code), new Callback<AfterServiceTypeBean>() {
            @Override
            public void onResponse(AfterServiceTypeBean data) {
                if (0 == data.getCode()){
                    getView().getAfterServiceTypeSuccess(data.getData());
                }
                else {
                    getView().showToast(data.getMsg());
                }
            }
        });
    }

    @Override
    public void applyAfterService(String token, CreateAfterServiceBean createAfterServiceBean) {
        invoke(mApiService.admitAfterService(token, createAfterServiceBean), new Callback<BaseBean>() {
            @Override
            public void onResponse(BaseBean data) {
                // The submission message is toasted in every case, and applyAfterServiceSuccess
                // follows only on code 0. A failed submit therefore shows a toast without a
                // success callback.
                getView().showToast(data.getMsg());
                if (0 == data.getCode()){
                    getView().applyAfterServiceSuccess();
                }
            }
        });
    }
}
