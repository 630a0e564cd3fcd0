/*
 * Takes a String through refreshView, plus callbacks for the after-service type list and apply
 * success.
 */
package com.zenrevex.c.ui.view;

import com.zenrevex.c.bean.AfterServiceTypeBean;

import java.util.List;

public interface AfterServiceApplyView extends BaseDataView<String> {
    void getAfterServiceTypeSuccess(List<AfterServiceTypeBean.AfterServiceTypeItem> mData);
    void applyAfterServiceSuccess();
}
