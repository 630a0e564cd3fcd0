/*
 * Callback that hands the VIP settlement screen its list of settlement entries.
 */
package com.zenrevex.c.ui.view;

import com.zenrevex.c.base.BaseView;
import com.zenrevex.c.bean.VipSettlementListBean;

import java.util.List;

public interface VipSettlementView extends BaseView {
    void loadSettlementList(List<VipSettlementListBean.VipSettlementBean> lists);
}
