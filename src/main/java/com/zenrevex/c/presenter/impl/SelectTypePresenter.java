/*
 * Loads a dictionary list for a given status and reports it to a SelectTypeView. On code 0 the
 * callback passes both the status and getDictionaryList, so the view can tell which request a list
 * answers. Any other code shows the message as a toast.
 */
package com.zenrevex.c.presenter.impl;

import com.zenrevex.c.base.BasePresenter;
import com.zenrevex.c.bean.SelectTypeBean;
import com.zenrevex.c.http.LifeSubscription;
import com.zenrevex.c.http.utils.Callback;
import com.zenrevex.c.ui.view.SelectTypeView;

public class SelectTypePresenter<V extends SelectTypeView> extends BasePresenter<V>{
    public SelectTypePresenter(LifeSubscription mLifeSubscription) {
        super(mLifeSubscription);
    }

    public void getSelectType(int status){
        invoke(mApiService.getSelectType(status),new Callback<SelectTypeBean>() {
            @Override
            public void onResponse(SelectTypeBean selectTypeBean) {
                if(selectTypeBean.getCode()==0){
                    // status is captured from the method parameter, so each result stays paired
                    // with the status that was requested.
                    getView().getSelectTypeSuccess(status,selectTypeBean.getDictionaryList());
                }else{
                    getView().showToast(selectTypeBean.getMsg());
                }
            }
        });
    }
}
