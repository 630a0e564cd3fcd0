/*
 * Butter Knife binder for ShopListActivity: bind passes target, finder and source to a new
 * ShopListActivity_ViewBinding and returns it as the Unbinder.
 */
package com.zenrevex.c.ui.activity.shop;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShopListActivity_ViewBinder implements ViewBinder<ShopListActivity> {
  @Override
  public Unbinder bind(Finder finder, ShopListActivity target, Object source) {
    return new ShopListActivity_ViewBinding<>(target, finder, source);
  }
}
