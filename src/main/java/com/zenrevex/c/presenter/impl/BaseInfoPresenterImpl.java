/*
 * Updates the user's sex and head image, extending UserInfoPresenter so the same BaseInfoView also
 * gets what that class provides. Each update reports only success or failure: on code 0 a matching
 * success callback carries no data, and on any other code the server message is toasted.
 */
package com.zenrevex.c.presenter.impl;

import com.zenrevex.c.bean.BaseBean;
import com.zenrevex.c.http.LifeSubscription;
import com.zenrevex.c.http.utils.Callback;
import com.zenrevex.c.presenter.BaseInfoPresenter;
import com.zenrevex.c.ui.view.BaseInfoView;

import okhttp3.MultipartBody;

public class BaseInfoPresenterImpl extends UserInfoPresenter<BaseInfoView> implements BaseInfoPresenter {
    public BaseInfoPresenterImpl(LifeSubscription mLifeSubscription) {
        super(mLifeSubscription);
    }

    @Override
    public void updateSex(String token, String sex) {
        invoke(mApiService.updateUserSex(token, sex), new Callback<BaseBean>() {
            @Override
            public void onResponse(BaseBean data) {
                if (0 == data.getCode()){
                    getView().updateSexSuccess();
                }
                else {
                    getView().showToast(data.getMsg());
                }
            }
        });
    }

    @Override
    public void updateHeadImg(String token, MultipartBody.Part photo) {
        // The photo is sent as a single multipart part built by the caller; no check is made on it
        // here.
        invoke(mApiService.updateUserHeadImg(token, photo), new Callback<BaseBean>() {
            @Override
            public void onResponse(BaseBean data) {
                if (0 == data.getCode()){
                    getView().updateHeadImgSuccess();

                }
                else{
                    getView().showToast(data.getMsg());
                }
            }
        });
    }
}
