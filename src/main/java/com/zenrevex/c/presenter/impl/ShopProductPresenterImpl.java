/*
 * Loads a shop's detail for the given token, shop id and come value. It hands the view only the
 * product category list from the response, or the server message on failure.
 */
package com.zenrevex.c.presenter.impl;

import com.zenrevex.c.base.BasePresenter;
import com.zenrevex.c.bean.ShopDetailBean;
import com.zenrevex.c.http.LifeSubscription;
import com.zenrevex.c.http.utils.Callback;
import com.zenrevex.c.presenter.ShopProductPresenter;
import com.zenrevex.c.ui.view.BaseDataView;

import java.util.List;

public class ShopProductPresenterImpl extends BasePresenter<BaseDataView<List<ShopDetailBean.ProductCategory>>>
		implements ShopProductPresenter {

	public ShopProductPresenterImpl(LifeSubscription mLifeSubscription) {
		super(mLifeSubscription);
	}

	@Override
	public void getShopProduct(String token, String sid, int come) {
		invoke(mApiService.getShopDetail(token, sid, come), new Callback<ShopDetailBean>() {
			@Override
			public void onResponse(ShopDetailBean data) {
				// A code of 0 counts as success; any other code skips the refresh and shows the
				// response message instead.
				if (data.getCode() == 0) {
					getView().refreshView(data.getBarItem());
				} else {
					getView().showToast(data.getMsg());
				}
			}
		});
	}

}
