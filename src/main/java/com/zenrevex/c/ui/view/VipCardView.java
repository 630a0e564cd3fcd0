/*
 * View callback receiving an amount as a string.
 */
package com.zenrevex.c.ui.view;

import com.zenrevex.c.base.BaseView;

public interface VipCardView extends BaseView {
    void getAmountSuccess(String amount);
}
