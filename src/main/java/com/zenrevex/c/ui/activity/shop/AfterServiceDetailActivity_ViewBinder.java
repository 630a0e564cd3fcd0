/*
 * Creates the binding for an AfterServiceDetailActivity; the returned Unbinder is what later
 * clears that activity's view fields.
 */
package com.zenrevex.c.ui.activity.shop;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AfterServiceDetailActivity_ViewBinder implements ViewBinder<AfterServiceDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, AfterServiceDetailActivity target, Object source) {
    return new AfterServiceDetailActivity_ViewBinding<>(target, finder, source);
  }
}
