/*
 * Creates the view binding for AddCarActivity, linking its annotated fields and click handler to
 * the views found in the given source.
 */
package com.zenrevex.c.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class AddCarActivity_ViewBinder implements ViewBinder<AddCarActivity> {
  @Override
  public Unbinder bind(Finder finder, AddCarActivity target, Object source) {
    return new AddCarActivity_ViewBinding<>(target, finder, source);
  }
}
