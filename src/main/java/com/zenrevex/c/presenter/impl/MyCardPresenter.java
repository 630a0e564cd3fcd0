/*
 * Loads one page of the user's cards, PAGE_LIMIT items at a time, and passes the list from
 * getWashCardList to a generic data view.
 */
package com.zenrevex.c.presenter.impl;

import com.zenrevex.c.base.BasePresenter;
import com.zenrevex.c.bean.CardBean;
import com.zenrevex.c.contants.ApiConst;
import com.zenrevex.c.http.LifeSubscription;
import com.zenrevex.c.http.utils.Callback;
import com.zenrevex.c.ui.view.BaseDataView;

import java.util.List;

public class MyCardPresenter extends BasePresenter<BaseDataView<List<CardBean.CardItem>>> {

    public MyCardPresenter(LifeSubscription mLifeSubscription) {
        super(mLifeSubscription);
    }


    public void getMyCardList(String token, int page) {
        invoke(mApiService.getMyCardList(token, page, ApiConst.PAGE_LIMIT), new Callback<CardBean>() {
            @Override
            public void onResponse(CardBean data) {
                // A successful load shows no toast. Only a non-zero code shows the server message,
                // and the view is then not refreshed.
                if (data.getCode() == 0) {
                    getView().refreshView(data.getWashCardList());
                } else {
                    getView().showToast(data.getMsg());
                }
            }
        });
    }
}
