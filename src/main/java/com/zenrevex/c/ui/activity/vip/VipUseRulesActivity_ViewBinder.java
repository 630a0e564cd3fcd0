/*
 * Butter Knife's generated factory: bind builds a VipUseRulesActivity_ViewBinding, which does the
 * view lookups and serves as the returned Unbinder.
 */
package com.zenrevex.c.ui.activity.vip;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class VipUseRulesActivity_ViewBinder implements ViewBinder<VipUseRulesActivity> {
  @Override public Unbinder bind(Finder finder, VipUseRulesActivity target, Object source) {
    return new VipUseRulesActivity_ViewBinding<>(target, finder, source);
  }
}
