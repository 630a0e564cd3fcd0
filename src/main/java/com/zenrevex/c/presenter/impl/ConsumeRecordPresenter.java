/*
 * Loads one page of consumption records and hands the extracted item list to a generic data view.
 */
package com.zenrevex.c.presenter.impl;

import com.zenrevex.c.base.BasePresenter;
import com.zenrevex.c.bean.ConsumeRecordBean;
import com.zenrevex.c.contants.ApiConst;
import com.zenrevex.c.http.LifeSubscription;
import com.zenrevex.c.http.utils.Callback;
import com.zenrevex.c.ui.view.BaseDataView;

import java.util.List;

public class ConsumeRecordPresenter extends
        BasePresenter<BaseDataView<List<ConsumeRecordBean.ConsumeRecordItem>>> {

    public ConsumeRecordPresenter(LifeSubscription mLifeSubscription) {
        super(mLifeSubscription);
    }

    public void getConsumeRecordList(String token, int page) {
        // Page size is fixed at ApiConst.PAGE_LIMIT, so the caller chooses only the page number.
        invoke(mApiService.getConsumeRecordList(token, page, ApiConst.PAGE_LIMIT), new Callback<ConsumeRecordBean>() {
            @Override
            public void onResponse(ConsumeRecordBean data) {
                // The message is toasted only on failure, so a successful load is silent apart
                // from the list refresh, and a failed one leaves the view unrefreshed.
                if (data.getCode() == 0) {
                    getView().refreshView(data.getCouponWashCardRecordList());
                } else {
                    getView().showToast(data.getMsg());
                }
            }
        });
    }
}
