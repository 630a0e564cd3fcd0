/*
 * Binds a PayCarFareActivity by returning a new PayCarFareActivity_ViewBinding for the target,
 * finder and source, which later undoes the binding.
 */
package com.zenrevex.c.ui.activity.rescue;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PayCarFareActivity_ViewBinder implements ViewBinder<PayCarFareActivity> {
  @Override
  public Unbinder bind(Finder finder, PayCarFareActivity target, Object source) {
    return new PayCarFareActivity_ViewBinding<>(target, finder, source);
  }
}
