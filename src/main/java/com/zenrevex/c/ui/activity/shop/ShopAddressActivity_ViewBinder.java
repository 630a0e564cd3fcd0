/*
 * Answers ButterKnife's bind call for ShopAddressActivity with a ShopAddressActivity_ViewBinding
 * built from the target, finder and source.
 */
package com.zenrevex.c.ui.activity.shop;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShopAddressActivity_ViewBinder implements ViewBinder<ShopAddressActivity> {
  @Override
  public Unbinder bind(Finder finder, ShopAddressActivity target, Object source) {
    return new ShopAddressActivity_ViewBinding<>(target, finder, source);
  }
}
