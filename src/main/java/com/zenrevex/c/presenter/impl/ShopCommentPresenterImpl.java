/*
 * Loads a shop's comments one page at a time, plus its comment star data, for a ShopCommentView.
 * Both requests pass the token and shop id, and the list request also sends the page number and
 * the fixed size ApiConst.PAGE_LIMIT. Replies with code 0 go to the view's success methods and
 * others to a toast. These callbacks call mView directly instead of getView().
 */
package com.zenrevex.c.presenter.impl;

import com.zenrevex.c.base.BasePresenter;
import com.zenrevex.c.bean.ShopCommentListBean;
import com.zenrevex.c.bean.ShopCommentStarBean;
import com.zenrevex.c.contants.ApiConst;
import com.zenrevex.c.http.LifeSubscription;
import com.zenrevex.c.http.utils.Callback;
import com.zenrevex.c.presenter.ShopCommentPresenter;
import com.zenrevex.c.ui.view.ShopCommentView;

public class ShopCommentPresenterImpl extends BasePresenter<ShopCommentView> implements ShopCommentPresenter{
    public ShopCommentPresenterImpl(LifeSubscription mLifeSubscription) {
        super(mLifeSubscription);
    }

    @Override
    public void getCommentList(String token, String shopId, int page) {
        // page is forwarded unchanged with PAGE_LIMIT as the size; nothing here checks page bounds
        // or remembers which page was loaded.
        invoke(mApiService.getShopCommentList(token, shopId, page, ApiConst.PAGE_LIMIT), new Callback<ShopCommentListBean>() {
            @Override
            public void onResponse(ShopCommentListBean data) {
                if(data.getCode()==0){
                    mView.getCommentListSuccess(data.getData());
                }else{
                    mView.showToast(data.getMsg());
                }
            }
        });
    }

    @Override
    public void getStarList(String token, String shopId) {
        // This request is issued on its own and neither waits for nor depends on getCommentList.
        invoke(mApiService.getShopCommentStar(token, shopId), new Callback<ShopCommentStarBean>() {
            @Override
            public void onResponse(ShopCommentStarBean data) {
                if(data.getCode()==0){
                    mView.getShopStarSuccess(data.getCommentStar());
                }else{
                    mView.showToast(data.getMsg());
                }
            }
        });
    }
}
