/*
 * Lets ButterKnife bind a PointActivity by creating a PointActivity_ViewBinding for the given
 * target and source, which it returns as the Unbinder.
 */
package com.zenrevex.c.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PointActivity_ViewBinder implements ViewBinder<PointActivity> {
  @Override
  public Unbinder bind(Finder finder, PointActivity target, Object source) {
    return new PointActivity_ViewBinding<>(target, finder, source);
  }
}
