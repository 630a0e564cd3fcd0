/*
 * Lets ButterKnife bind a MyCarActivity by creating a MyCarActivity_ViewBinding for the given
 * target and source, which it returns as the Unbinder.
 */
package com.zenrevex.c.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyCarActivity_ViewBinder implements ViewBinder<MyCarActivity> {
  @Override
  public Unbinder bind(Finder finder, MyCarActivity target, Object source) {
    return new MyCarActivity_ViewBinding<>(target, finder, source);
  }
}
