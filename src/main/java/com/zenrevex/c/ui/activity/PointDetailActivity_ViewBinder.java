/*
 * Lets ButterKnife bind a PointDetailActivity by creating a PointDetailActivity_ViewBinding for
 * the given target and source, which it returns as the Unbinder.
 */
package com.zenrevex.c.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PointDetailActivity_ViewBinder implements ViewBinder<PointDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, PointDetailActivity target, Object source) {
    return new PointDetailActivity_ViewBinding<>(target, finder, source);
  }
}
