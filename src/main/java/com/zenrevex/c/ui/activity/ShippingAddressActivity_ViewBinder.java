/*
 * Hands the binding request for ShippingAddressActivity to ShippingAddressActivity_ViewBinding,
 * which does the view lookups.
 */
package com.zenrevex.c.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShippingAddressActivity_ViewBinder implements ViewBinder<ShippingAddressActivity> {
  @Override
  public Unbinder bind(Finder finder, final ShippingAddressActivity target, Object source) {
    return new ShippingAddressActivity_ViewBinding<>(target, finder, source);
  }
}
