/*
 * Creates the view binding for CardVoucherActivity, linking its annotated fields and click handler
 * to the views found in the given source.
 */
package com.zenrevex.c.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class CardVoucherActivity_ViewBinder implements ViewBinder<CardVoucherActivity> {
  @Override
  public Unbinder bind(Finder finder, CardVoucherActivity target, Object source) {
    return new CardVoucherActivity_ViewBinding<>(target, finder, source);
  }
}
