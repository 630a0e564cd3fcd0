/*
 * Implements the ViewBinder hook for ServeFinishActivity by returning a new binding that fills its
 * view fields and click handlers and later releases them.
 */
package com.zenrevex.c.ui.activity.rescue;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class ServeFinishActivity_ViewBinder implements ViewBinder<ServeFinishActivity> {
  @Override
  public Unbinder bind(Finder finder, ServeFinishActivity target, Object source) {
    return new ServeFinishActivity_ViewBinding<>(target, finder, source);
  }
}
