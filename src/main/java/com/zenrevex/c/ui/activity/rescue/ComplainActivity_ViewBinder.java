/*
 * Binder entry for ComplainActivity: bind returns a new ComplainActivity_ViewBinding for target
 * and source, as the Unbinder.
 */
package com.zenrevex.c.ui.activity.rescue;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ComplainActivity_ViewBinder implements ViewBinder<ComplainActivity> {
  @Override public Unbinder bind(Finder finder, ComplainActivity target, Object source) {
    return new ComplainActivity_ViewBinding<>(target, finder, source);
  }
}
