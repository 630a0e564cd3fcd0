/*
 * Butter Knife entry point that binds a ChangeInfoActivity by building a
 * ChangeInfoActivity_ViewBinding for the given source.
 */
package com.zenrevex.c.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChangeInfoActivity_ViewBinder implements ViewBinder<ChangeInfoActivity> {
  @Override
  public Unbinder bind(Finder finder, ChangeInfoActivity target, Object source) {
    return new ChangeInfoActivity_ViewBinding<>(target, finder, source);
  }
}
