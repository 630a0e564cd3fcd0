/*
 * Answers ButterKnife's bind call for SelectAddressActivity with a
 * SelectAddressActivity_ViewBinding, which binds the views now and releases them on unbind.
 */
package com.zenrevex.c.ui.activity.shop;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectAddressActivity_ViewBinder implements ViewBinder<SelectAddressActivity> {
  @Override
  public Unbinder bind(Finder finder, SelectAddressActivity target, Object source) {
    return new SelectAddressActivity_ViewBinding<>(target, finder, source);
  }
}
