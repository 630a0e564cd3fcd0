/*
 * Submits a comment on a shop order, sending the comment bean to the API unchanged, and reports to
 * a view typed to BaseBean. The server message is toasted before the code is checked, so it shows
 * on success and failure alike. Only code 0 then passes the reply bean to refreshView.
 */
package com.zenrevex.c.presenter.impl;

import com.zenrevex.c.base.BasePresenter;
import com.zenrevex.c.bean.BaseBean;
import com.zenrevex.c.bean.ShopOrderCommentBean;
import com.zenrevex.c.http.LifeSubscription;
import com.zenrevex.c.http.utils.Callback;
import com.zenrevex.c.ui.view.BaseDataView;

public class ShopOrderCommentPresenter extends BasePresenter<BaseDataView<BaseBean>> {
    public ShopOrderCommentPresenter(LifeSubscription mLifeSubscription) {
        super(mLifeSubscription);
    }

    public void admitComment(String token, ShopOrderCommentBean commentBean){
        invoke(mApiService.cCommentShop(token, commentBean), new Callback<BaseBean>() {
            @Override
            public void onResponse(BaseBean data) {
                mView.showToast(data.getMsg());
                if(data.getCode()==0){
                    mView.refreshView(data);
                }
            }
        });
    }
}
