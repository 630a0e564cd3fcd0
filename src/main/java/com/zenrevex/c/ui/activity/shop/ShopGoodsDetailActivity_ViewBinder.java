/*
 * Connects the binding library to ShopGoodsDetailActivity. bind builds a
 * ShopGoodsDetailActivity_ViewBinding, which does all lookup and wiring, and returns it as the
 * Unbinder.
 */
package com.zenrevex.c.ui.activity.shop;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShopGoodsDetailActivity_ViewBinder implements ViewBinder<ShopGoodsDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, ShopGoodsDetailActivity target, Object source) {
    return new ShopGoodsDetailActivity_ViewBinding<>(target, finder, source);
  }
}
