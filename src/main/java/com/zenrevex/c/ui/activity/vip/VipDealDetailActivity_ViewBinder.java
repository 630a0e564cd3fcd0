/*
 * Lets ButterKnife bind a VipDealDetailActivity by building a VipDealDetailActivity_ViewBinding
 * from the target, finder and source, and returns it as the Unbinder.
 */
package com.zenrevex.c.ui.activity.vip;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VipDealDetailActivity_ViewBinder implements ViewBinder<VipDealDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, VipDealDetailActivity target, Object source) {
    return new VipDealDetailActivity_ViewBinding<>(target, finder, source);
  }
}
