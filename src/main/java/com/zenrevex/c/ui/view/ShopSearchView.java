/*
 * View callbacks receiving hot search terms as strings and the search result list.
 */
package com.zenrevex.c.ui.view;

import com.zenrevex.c.base.BaseView;
import com.zenrevex.c.bean.ShopSearchBean;

import java.util.List;

public interface ShopSearchView extends BaseView {
    void getHotSearchSuccess(List<String> mData);
    void getSearchListSuccess(List<ShopSearchBean.ShopSearchItem> mData);
}
