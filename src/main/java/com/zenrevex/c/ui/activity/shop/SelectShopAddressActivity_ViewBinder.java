/*
 * Answers ButterKnife's bind call for SelectShopAddressActivity by building a
 * SelectShopAddressActivity_ViewBinding from the target, finder and source, and returns it as the
 * Unbinder.
 */
package com.zenrevex.c.ui.activity.shop;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectShopAddressActivity_ViewBinder implements ViewBinder<SelectShopAddressActivity> {
  @Override
  public Unbinder bind(Finder finder, SelectShopAddressActivity target, Object source) {
    return new SelectShopAddressActivity_ViewBinding<>(target, finder, source);
  }
}
