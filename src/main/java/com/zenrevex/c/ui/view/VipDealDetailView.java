/*
 * View callback receiving the list of deal detail entries.
 */
package com.zenrevex.c.ui.view;

import com.zenrevex.c.base.BaseView;
import com.zenrevex.c.bean.DealDetailListBean;

import java.util.List;

public interface VipDealDetailView extends BaseView {
    void getDealDetailSuccess(List<DealDetailListBean.DealDetailBean> mData);
}
