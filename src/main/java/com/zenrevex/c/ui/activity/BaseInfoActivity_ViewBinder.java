/*
 * Creates the view binding for BaseInfoActivity, linking its annotated fields and click handler to
 * the views found in the given source.
 */
package com.zenrevex.c.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class BaseInfoActivity_ViewBinder implements ViewBinder<BaseInfoActivity> {
  @Override
  public Unbinder bind(Finder finder, BaseInfoActivity target, Object source) {
    return new BaseInfoActivity_ViewBinding<>(target, finder, source);
  }
}
