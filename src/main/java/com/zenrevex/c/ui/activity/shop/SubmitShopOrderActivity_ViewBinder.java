/*
 * Supplies the binding for SubmitShopOrderActivity: bind passes the target, finder and source to a
 * new SubmitShopOrderActivity_ViewBinding, which does all the view lookups and listener setup.
 */
package com.zenrevex.c.ui.activity.shop;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SubmitShopOrderActivity_ViewBinder implements ViewBinder<SubmitShopOrderActivity> {
  @Override
  public Unbinder bind(Finder finder, SubmitShopOrderActivity target, Object source) {
    return new SubmitShopOrderActivity_ViewBinding<>(target, finder, source);
  }
}
