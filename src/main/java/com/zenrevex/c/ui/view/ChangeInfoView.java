/*
 * View callbacks signalled when mobile number or nickname updates succeed.
 */
package com.zenrevex.c.ui.view;

import com.zenrevex.c.base.BaseView;

public interface ChangeInfoView extends BaseView {
    void updateMobileSuccess();

    void updateNicknameSuccess();
}
