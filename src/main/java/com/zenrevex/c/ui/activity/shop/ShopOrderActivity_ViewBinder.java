/*
 * Binds a ShopOrderActivity by building a ShopOrderActivity_ViewBinding over the given finder and
 * source, and returns it as the Unbinder.
 */
package com.zenrevex.c.ui.activity.shop;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShopOrderActivity_ViewBinder implements ViewBinder<ShopOrderActivity> {
	@Override
	public Unbinder bind(Finder finder, ShopOrderActivity target, Object source) {
		return new ShopOrderActivity_ViewBinding<>(target, finder, source);
	}
}
