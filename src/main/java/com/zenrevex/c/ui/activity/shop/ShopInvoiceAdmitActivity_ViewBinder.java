/*
 * Connects the binding library to ShopInvoiceAdmitActivity. bind builds a
 * ShopInvoiceAdmitActivity_ViewBinding, which performs every lookup and listener setup.
 */
package com.zenrevex.c.ui.activity.shop;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShopInvoiceAdmitActivity_ViewBinder implements ViewBinder<ShopInvoiceAdmitActivity> {
  @Override
  public Unbinder bind(Finder finder, ShopInvoiceAdmitActivity target, Object source) {
    return new ShopInvoiceAdmitActivity_ViewBinding<>(target, finder, source);
  }
}
