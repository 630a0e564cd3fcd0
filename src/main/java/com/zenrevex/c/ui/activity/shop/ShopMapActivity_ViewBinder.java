/*
 * Hands ButterKnife's binding of ShopMapActivity's annotated views and click handlers to
 * ShopMapActivity_ViewBinding.
 */
package com.zenrevex.c.ui.activity.shop;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShopMapActivity_ViewBinder implements ViewBinder<ShopMapActivity> {
  @Override
  public Unbinder bind(Finder finder, ShopMapActivity target, Object source) {
    return new ShopMapActivity_ViewBinding<>(target, finder, source);
  }
}
