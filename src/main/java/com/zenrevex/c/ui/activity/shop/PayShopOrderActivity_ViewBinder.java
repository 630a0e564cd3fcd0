/*
 * Creates a PayShopOrderActivity_ViewBinding for a target and source and returns it as the
 * Unbinder that later releases those bindings.
 */
package com.zenrevex.c.ui.activity.shop;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PayShopOrderActivity_ViewBinder implements ViewBinder<PayShopOrderActivity> {
  @Override public Unbinder bind(Finder finder, PayShopOrderActivity target, Object source) {
    return new PayShopOrderActivity_ViewBinding<>(target, finder, source);
  }
}
