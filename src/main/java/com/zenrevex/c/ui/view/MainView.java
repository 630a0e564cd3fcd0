/*
 * Combines user-info and setting callbacks with a flag for showing nearby cars.
 */
package com.zenrevex.c.ui.view;

public interface MainView extends UserInfoView, SettingView {
    void showNearbyCar(boolean show);

}
