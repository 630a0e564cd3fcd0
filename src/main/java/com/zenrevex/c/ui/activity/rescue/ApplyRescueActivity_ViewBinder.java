/*
 * Binder entry for ApplyRescueActivity: bind passes target, finder and source to a new
 * ApplyRescueActivity_ViewBinding and returns it as the Unbinder.
 */
package com.zenrevex.c.ui.activity.rescue;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ApplyRescueActivity_ViewBinder implements ViewBinder<ApplyRescueActivity> {
  @Override public Unbinder bind(Finder finder, ApplyRescueActivity target, Object source) {
    return new ApplyRescueActivity_ViewBinding<>(target, finder, source);
  }
}
