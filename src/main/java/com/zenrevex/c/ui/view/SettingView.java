/*
 * View callback receiving version info for a version check.
 */
package com.zenrevex.c.ui.view;

import com.zenrevex.c.base.BaseView;
import com.zenrevex.c.bean.VersionInfoBean;

public interface SettingView extends BaseView {
    void checkVersion(VersionInfoBean versionInfoBean);
}
