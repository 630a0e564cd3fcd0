/*
 * Binds a ShopOrderCommentActivity by building a ShopOrderCommentActivity_ViewBinding and returns
 * it as the Unbinder that later releases its views.
 */
package com.zenrevex.c.ui.activity.shop;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShopOrderCommentActivity_ViewBinder implements ViewBinder<ShopOrderCommentActivity> {
	@Override
	public Unbinder bind(Finder finder, ShopOrderCommentActivity target, Object source) {
		return new ShopOrderCommentActivity_ViewBinding<>(target, finder, source);
	}
}
