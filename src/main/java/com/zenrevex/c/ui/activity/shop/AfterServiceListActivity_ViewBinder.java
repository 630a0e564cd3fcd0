/*
 * Creates the binding for an AfterServiceListActivity; the returned Unbinder is what later clears
 * that activity's bound views.
 */
package com.zenrevex.c.ui.activity.shop;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AfterServiceListActivity_ViewBinder implements ViewBinder<AfterServiceListActivity> {
  @Override
  public Unbinder bind(Finder finder, AfterServiceListActivity target, Object source) {
    return new AfterServiceListActivity_ViewBinding<>(target, finder, source);
  }
}
