/*
 * Loads one page of deal detail records for a token and hands the wallet record list to a
 * VipDealDetailView. Code 0 in the response means success, and any other code shows the server
 * message as a toast instead.
 */
package com.zenrevex.c.presenter;

import com.zenrevex.c.base.BasePresenter;
import com.zenrevex.c.bean.DealDetailListBean;
import com.zenrevex.c.http.LifeSubscription;
import com.zenrevex.c.http.utils.Callback;
import com.zenrevex.c.ui.view.VipDealDetailView;

public class VipDealDetailPresenter<V extends VipDealDetailView> extends BasePresenter<V>{
    public VipDealDetailPresenter(LifeSubscription mLifeSubscription) {
        super(mLifeSubscription);
    }

    public void getVipDealDetailList(String token, int page){
        // The page number is sent as given and no page size goes with it, unlike the paged calls
        // that pass ApiConst.PAGE_LIMIT.
        invoke(mApiService.getDealDetail(token, page), new Callback<DealDetailListBean>() {
            @Override
            public void onResponse(DealDetailListBean data) {
                if (0 == data.getCode()){
                    getView().getDealDetailSuccess(data.getWalletRecordList());
                }
                else {
                    getView().showToast(data.getMsg());
                }
            }
        });
    }
}
