/*
 * View callback signalled, without data, when adding a car succeeds.
 */
package com.zenrevex.c.ui.view;

import com.zenrevex.c.base.BaseView;

public interface AddCarView extends BaseView {
    void addCarSuccess();
}
