/*
 * Lets ButterKnife bind a VipPaySettlementActivity by building a
 * VipPaySettlementActivity_ViewBinding from the target, finder and source, and returns it as the
 * Unbinder.
 */
package com.zenrevex.c.ui.activity.vip;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VipPaySettlementActivity_ViewBinder implements ViewBinder<VipPaySettlementActivity> {
  @Override
  public Unbinder bind(Finder finder, VipPaySettlementActivity target, Object source) {
    return new VipPaySettlementActivity_ViewBinding<>(target, finder, source);
  }
}
