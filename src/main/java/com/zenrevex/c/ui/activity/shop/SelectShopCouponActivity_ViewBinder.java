/*
 * Answers ButterKnife's bind call for SelectShopCouponActivity with a
 * SelectShopCouponActivity_ViewBinding built from the target, finder and source.
 */
package com.zenrevex.c.ui.activity.shop;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectShopCouponActivity_ViewBinder implements ViewBinder<SelectShopCouponActivity> {
  @Override
  public Unbinder bind(Finder finder, SelectShopCouponActivity target, Object source) {
    return new SelectShopCouponActivity_ViewBinding<>(target, finder, source);
  }
}
