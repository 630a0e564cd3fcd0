/*
 * View callback receiving the loaded user.
 */
package com.zenrevex.c.ui.view;

import com.zenrevex.c.base.BaseView;
import com.zenrevex.c.bean.UserInfoBean;

public interface  UserInfoView extends BaseView {
    void getUserInfoSuccess(UserInfoBean.User user);
}
