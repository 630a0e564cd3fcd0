/*
 * Gives ButterKnife the binder for the voucher screen: bind wraps the target and view source in a
 * GetVoucherActivity_ViewBinding and returns it as the Unbinder.
 */
package com.zenrevex.c.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GetVoucherActivity_ViewBinder implements ViewBinder<GetVoucherActivity> {
  @Override
  public Unbinder bind(Finder finder, GetVoucherActivity target, Object source) {
    return new GetVoucherActivity_ViewBinding<>(target, finder, source);
  }
}
