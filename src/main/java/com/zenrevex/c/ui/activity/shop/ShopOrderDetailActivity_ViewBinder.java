/*
 * Returns a new ShopOrderDetailActivity_ViewBinding that binds the given activity's views from the
 * source through the Finder.
 */
package com.zenrevex.c.ui.activity.shop;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShopOrderDetailActivity_ViewBinder implements ViewBinder<ShopOrderDetailActivity> {
  @Override public Unbinder bind(Finder finder, ShopOrderDetailActivity target, Object source) {
    return new ShopOrderDetailActivity_ViewBinding<>(target, finder, source);
  }
}
