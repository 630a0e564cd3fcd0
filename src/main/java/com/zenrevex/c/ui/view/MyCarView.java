/*
 * View callbacks receiving the user's car list and signalling that deleting a car succeeded.
 */
package com.zenrevex.c.ui.view;

import com.zenrevex.c.base.BaseView;
import com.zenrevex.c.bean.MyCarListBean;

import java.util.List;

public interface MyCarView extends BaseView {
    void getCarSuccess(List<MyCarListBean.MyCarListItem> mData);

    void deleteCarSuccess();
}
