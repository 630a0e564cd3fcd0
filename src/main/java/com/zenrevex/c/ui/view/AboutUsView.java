/*
 * View callback receiving the about-us message as a string.
 */
package com.zenrevex.c.ui.view;

import com.zenrevex.c.base.BaseView;

public interface AboutUsView extends BaseView {
    void getAboutUsMsg(String msg);
}
