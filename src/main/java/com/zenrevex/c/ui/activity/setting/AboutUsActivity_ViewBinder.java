/*
 * ButterKnife view binder for AboutUsActivity: bind passes target, finder and source to
 * AboutUsActivity_ViewBinding, whose constructor does the binding and returns the Unbinder.
 */
package com.zenrevex.c.ui.activity.setting;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AboutUsActivity_ViewBinder implements ViewBinder<AboutUsActivity> {
  @Override
  public Unbinder bind(Finder finder, AboutUsActivity target, Object source) {
    return new AboutUsActivity_ViewBinding<>(target, finder, source);
  }
}
