/*
 * ButterKnife view binder for AfterServiceApplyActivity: bind gives the target, finder and source
 * to AfterServiceApplyActivity_ViewBinding, which binds the views and click handlers and returns
 * the Unbinder.
 */
package com.zenrevex.c.ui.activity.shop;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AfterServiceApplyActivity_ViewBinder implements ViewBinder<AfterServiceApplyActivity> {
  @Override
  public Unbinder bind(Finder finder, AfterServiceApplyActivity target, Object source) {
    return new AfterServiceApplyActivity_ViewBinding<>(target, finder, source);
  }
}
