/*
 * Asks the server for version information and passes the reply to a SettingView. Code 0 hands the
 * whole VersionInfoBean to the view's checkVersion, and no comparison with the installed version
 * happens here. Any other code shows the message as a toast.
 */
package com.zenrevex.c.presenter.impl;

import com.zenrevex.c.base.BasePresenter;
import com.zenrevex.c.bean.VersionInfoBean;
import com.zenrevex.c.http.LifeSubscription;
import com.zenrevex.c.http.utils.Callback;
import com.zenrevex.c.ui.view.SettingView;

public class SettingPresenter<V extends SettingView> extends BasePresenter<V>{
    public SettingPresenter(LifeSubscription mLifeSubscription) {
        super(mLifeSubscription);
    }

    public void checkVersion(){
        invoke(mApiService.checkVersion(), new Callback<VersionInfoBean>() {
            @Override
            public void onResponse(VersionInfoBean data) {
                if(data.getCode()==0){
                    getView().checkVersion(data);
                }else{
                    getView().showToast(data.getMsg());
                }
            }
        });
    }

}
