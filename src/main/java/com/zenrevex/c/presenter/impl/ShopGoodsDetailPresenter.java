/*
 * Fetches one shop goods item by its gid and shows it through a view typed to
 * ShopGoodsBean.ShopGoodsItem. The token and gid go to getGoodsDetail. On code 0 the item from
 * getGoodsMap is passed to refreshView; any other code toasts the message.
 */
package com.zenrevex.c.presenter.impl;

import com.zenrevex.c.base.BasePresenter;
import com.zenrevex.c.bean.ShopGoodsBean;
import com.zenrevex.c.http.LifeSubscription;
import com.zenrevex.c.http.utils.Callback;
import com.zenrevex.c.ui.view.BaseDataView;

public class ShopGoodsDetailPresenter extends BasePresenter<BaseDataView<ShopGoodsBean.ShopGoodsItem>> {
    public ShopGoodsDetailPresenter(LifeSubscription mLifeSubscription) {
        super(mLifeSubscription);
    }

    public void getShopGoodsDetail(String token,String gid){
        invoke(mApiService.getGoodsDetail(token, gid),new Callback<ShopGoodsBean>() {
            @Override
            public void onResponse(ShopGoodsBean data) {
                if(data.getCode()==0){
                    getView().refreshView(data.getGoodsMap());
                }else{
                    getView().showToast(data.getMsg());
                }
            }
        });
    }
}
