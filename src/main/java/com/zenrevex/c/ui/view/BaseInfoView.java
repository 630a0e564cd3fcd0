/*
 * User-info view plus success callbacks for head image and sex updates.
 */
package com.zenrevex.c.ui.view;

public interface BaseInfoView extends UserInfoView {
    void updateHeadImgSuccess();

    void updateSexSuccess();
}
