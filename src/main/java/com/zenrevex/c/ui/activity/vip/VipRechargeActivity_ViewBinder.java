/*
 * Butter Knife's generated factory: bind builds a VipRechargeActivity_ViewBinding, which does the
 * view lookups and serves as the returned Unbinder.
 */
package com.zenrevex.c.ui.activity.vip;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class VipRechargeActivity_ViewBinder implements ViewBinder<VipRechargeActivity> {
  @Override public Unbinder bind(Finder finder, VipRechargeActivity target, Object source) {
    return new VipRechargeActivity_ViewBinding<>(target, finder, source);
  }
}
