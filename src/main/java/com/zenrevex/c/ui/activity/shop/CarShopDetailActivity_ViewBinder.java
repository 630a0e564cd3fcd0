package com.zenrevex.c.ui.activity.shop;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Gives ButterKnife the binding for this activity.
 */
public final class CarShopDetailActivity_ViewBinder implements ViewBinder<CarShopDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, CarShopDetailActivity target, Object source) {
    return new CarShopDetailActivity_ViewBinding<>(target, finder, source);
  }
}
