/*
 * Hands a ShopCouponActivity and its view source to ShopCouponActivity_ViewBinding, whose returned
 * Unbinder later clears the bound fields.
 */
package com.zenrevex.c.ui.activity.shop;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShopCouponActivity_ViewBinder implements ViewBinder<ShopCouponActivity> {
  @Override
  public Unbinder bind(Finder finder, ShopCouponActivity target, Object source) {
    return new ShopCouponActivity_ViewBinding<>(target, finder, source);
  }
}
