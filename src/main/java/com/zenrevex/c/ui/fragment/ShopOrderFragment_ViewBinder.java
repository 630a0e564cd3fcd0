/*
 * Butter Knife entry point that makes a ShopOrderFragment_ViewBinding for a fragment and its view
 * source.
 */
package com.zenrevex.c.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShopOrderFragment_ViewBinder implements ViewBinder<ShopOrderFragment> {
    @Override
    public Unbinder bind(Finder finder, ShopOrderFragment target, Object source) {
        return new ShopOrderFragment_ViewBinding<>(target, finder, source);
    }
}
