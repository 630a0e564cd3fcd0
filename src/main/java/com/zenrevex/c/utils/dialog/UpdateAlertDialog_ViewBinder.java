/*
 * Lets ButterKnife bind UpdateAlertDialog by creating an UpdateAlertDialog_ViewBinding for the
 * target and source.
 */
package com.zenrevex.c.utils.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UpdateAlertDialog_ViewBinder implements ViewBinder<UpdateAlertDialog> {
  @Override
  public Unbinder bind(Finder finder, UpdateAlertDialog target, Object source) {
    // The returned Unbinder clears the same fields that the binding set.
    return new UpdateAlertDialog_ViewBinding<>(target, finder, source);
  }
}
