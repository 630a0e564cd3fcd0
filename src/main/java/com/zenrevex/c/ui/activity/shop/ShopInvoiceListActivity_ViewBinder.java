/*
 * Connects the binding library to ShopInvoiceListActivity. bind builds its
 * ShopInvoiceListActivity_ViewBinding, which does the view lookup and click wiring.
 */
package com.zenrevex.c.ui.activity.shop;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShopInvoiceListActivity_ViewBinder implements ViewBinder<ShopInvoiceListActivity> {
  @Override
  public Unbinder bind(Finder finder, ShopInvoiceListActivity target, Object source) {
    return new ShopInvoiceListActivity_ViewBinding<>(target, finder, source);
  }
}
