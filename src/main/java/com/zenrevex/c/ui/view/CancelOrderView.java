/*
 * Select-type view extended with a no-argument cancel-order success callback.
 */
package com.zenrevex.c.ui.view;

public interface CancelOrderView extends SelectTypeView{
    void cancelOrderSuccess();
}
