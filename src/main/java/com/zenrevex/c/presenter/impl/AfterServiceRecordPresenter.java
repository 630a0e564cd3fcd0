/*
 * Loads pages of after-service records filtered by a status string. On code 0 it refreshes a
 * BaseDataView with the records; otherwise it shows the server message.
 */
package com.zenrevex.c.presenter.impl;

import com.zenrevex.c.base.BasePresenter;
import com.zenrevex.c.bean.AfterServiceRecordBean;
import com.zenrevex.c.bean.AfterStatusBean;
import com.zenrevex.c.http.LifeSubscription;
import com.zenrevex.c.http.utils.Callback;
import com.zenrevex.c.ui.view.BaseDataView;

import java.util.List;

public class AfterServiceRecordPresenter extends BasePresenter<BaseDataView<List<AfterServiceRecordBean.AfterServiceRecordItem>>>{
    public AfterServiceRecordPresenter(LifeSubscription mLifeSubscription) {
        super(mLifeSubscription);
    }

    public void getAfterServiceList(String token, int page, String status){
        // The page size here is a fixed 20 rather than ApiConst.PAGE_LIMIT, and the status is
        // wrapped in an AfterStatusBean for the request.
        invoke(mApiService.getAfterServiceRecordList(token, page, 20, new AfterStatusBean(status)),
                new Callback<AfterServiceRecordBean>() {
            @Override
            public void onResponse(AfterServiceRecordBean data) {
                if (0 == data.getCode()){
                    getView().refreshView(data.getData());
                }
                else {
                    getView().showToast(data.getMsg());
                }
            }
        });
    }
}
