/*
 * Builds the SelectCouponActivity_ViewBinding for the given target and source and returns it as
 * the Unbinder that clears them.
 */
package com.zenrevex.c.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectCouponActivity_ViewBinder implements ViewBinder<SelectCouponActivity> {
  @Override
  public Unbinder bind(Finder finder, SelectCouponActivity target, Object source) {
    return new SelectCouponActivity_ViewBinding<>(target, finder, source);
  }
}
