/*
 * View callbacks receiving the shop's star values as strings and its comment list.
 */
package com.zenrevex.c.ui.view;

import com.zenrevex.c.base.BaseView;
import com.zenrevex.c.bean.ShopCommentListBean;

import java.util.List;

public interface ShopCommentView extends BaseView {
    void getShopStarSuccess(List<String> mData);

    void getCommentListSuccess(List<ShopCommentListBean.ShopCommentItem> mData);
}
