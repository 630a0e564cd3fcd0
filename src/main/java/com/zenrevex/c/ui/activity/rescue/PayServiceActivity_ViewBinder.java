package com.zenrevex.c.ui.activity.rescue;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Binds a PayServiceActivity by returning a new PayServiceActivity_ViewBinding for the target,
 * finder and source, which later undoes the binding.
 */
public final class PayServiceActivity_ViewBinder implements ViewBinder<PayServiceActivity> {
  @Override
  public Unbinder bind(Finder finder, PayServiceActivity target, Object source) {
    return new PayServiceActivity_ViewBinding<>(target, finder, source);
  }
}
