/*
 * Butter Knife entry point that binds an EditCarActivity by building an
 * EditCarActivity_ViewBinding for the given source.
 */
package com.zenrevex.c.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EditCarActivity_ViewBinder implements ViewBinder<EditCarActivity> {
  @Override
  public Unbinder bind(Finder finder, EditCarActivity target, Object source) {
    return new EditCarActivity_ViewBinding<>(target, finder, source);
  }
}
