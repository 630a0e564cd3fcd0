/*
 * Hands a ShopCommentActivity and its view source to ShopCommentActivity_ViewBinding, whose
 * returned Unbinder later clears the bound fields.
 */
package com.zenrevex.c.ui.activity.shop;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShopCommentActivity_ViewBinder implements ViewBinder<ShopCommentActivity> {
  @Override
  public Unbinder bind(Finder finder, ShopCommentActivity target, Object source) {
    return new ShopCommentActivity_ViewBinding<>(target, finder, source);
  }
}
