/*
 * Implements ButterKnife's ViewBinder for InServiceActivity by creating an
 * InServiceActivity_ViewBinding, which does the view lookups and click wiring and is returned as
 * the Unbinder.
 */
package com.zenrevex.c.ui.activity.rescue;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InServiceActivity_ViewBinder implements ViewBinder<InServiceActivity> {

  @Override
  public Unbinder bind(Finder finder, InServiceActivity target, Object source) {
    return new InServiceActivity_ViewBinding<>(target, finder, source);
  }
}
