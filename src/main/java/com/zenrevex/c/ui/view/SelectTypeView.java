/*
 * View receiving a list of selectable items together with an int type.
 */
package com.zenrevex.c.ui.view;

import com.zenrevex.c.base.BaseView;
import com.zenrevex.c.bean.SelectTypeBean;

import java.util.List;

public interface SelectTypeView extends BaseView{
    void getSelectTypeSuccess(int type, List<SelectTypeBean.SelectTypeItem> mData);
}
