/*
 * Data view for a LoginBean, plus a separate ThreeLoginSuccess callback taking the same type.
 */
package com.zenrevex.c.ui.view;

import com.zenrevex.c.bean.LoginBean;

public interface LoginView extends BaseDataView<LoginBean> {
    void ThreeLoginSuccess(LoginBean data);
}
