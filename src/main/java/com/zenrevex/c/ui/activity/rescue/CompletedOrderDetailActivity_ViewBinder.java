/*
 * Binder entry for CompletedOrderDetailActivity: bind returns a new
 * CompletedOrderDetailActivity_ViewBinding built from target, finder and source.
 */
package com.zenrevex.c.ui.activity.rescue;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CompletedOrderDetailActivity_ViewBinder implements ViewBinder<CompletedOrderDetailActivity> {
  @Override public Unbinder bind(Finder finder, CompletedOrderDetailActivity target, Object source) {
    return new CompletedOrderDetailActivity_ViewBinding<>(target, finder, source);
  }
}
