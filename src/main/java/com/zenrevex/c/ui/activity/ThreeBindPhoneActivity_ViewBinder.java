/*
 * Passes the binding request for ThreeBindPhoneActivity to ThreeBindPhoneActivity_ViewBinding,
 * which performs the lookups.
 */
package com.zenrevex.c.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ThreeBindPhoneActivity_ViewBinder implements ViewBinder<ThreeBindPhoneActivity> {
  @Override
  public Unbinder bind(Finder finder, final ThreeBindPhoneActivity target, Object source) {
    return new ThreeBindPhoneActivity_ViewBinding<>(target, finder, source);
  }
}
