/*
 * Callback that hands the VIP rules screen its rules text.
 */
package com.zenrevex.c.ui.view;

import com.zenrevex.c.base.BaseView;

public interface VipUseRulesView extends BaseView {
    void getVipRules(String content);
}
