/*
 * Butter Knife's generated factory: bind builds a VipSettlementActivity_ViewBinding, which does
 * the view lookups and serves as the returned Unbinder.
 */
package com.zenrevex.c.ui.activity.vip;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class VipSettlementActivity_ViewBinder implements ViewBinder<VipSettlementActivity> {
  @Override public Unbinder bind(Finder finder, VipSettlementActivity target, Object source) {
    return new VipSettlementActivity_ViewBinding<>(target, finder, source);
  }
}
