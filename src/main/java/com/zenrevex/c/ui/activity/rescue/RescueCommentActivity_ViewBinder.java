/*
 * Implements the ViewBinder hook for RescueCommentActivity by returning a new binding that does
 * every view lookup, kept as an Unbinder for release later.
 */
package com.zenrevex.c.ui.activity.rescue;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class RescueCommentActivity_ViewBinder implements ViewBinder<RescueCommentActivity> {
  @Override
  public Unbinder bind(Finder finder, RescueCommentActivity target, Object source) {
    return new RescueCommentActivity_ViewBinding<>(target, finder, source);
  }
}
