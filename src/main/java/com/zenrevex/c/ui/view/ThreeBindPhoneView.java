/*
 * View callbacks for phone binding success with login data, and start, end and update of a
 * countdown.
 */
package com.zenrevex.c.ui.view;

import com.zenrevex.c.base.BaseView;
import com.zenrevex.c.bean.LoginBean;

public interface ThreeBindPhoneView extends BaseView {
    void bindPhoneSuccess(LoginBean.LoginItem data);
    void startCountDown();

    void endCountDown();

    void updateCountDown(String time);
}
