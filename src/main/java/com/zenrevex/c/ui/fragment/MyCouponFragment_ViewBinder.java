/*
 * Butter Knife entry point that makes a MyCouponFragment_ViewBinding for a fragment and its view
 * source.
 */
package com.zenrevex.c.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyCouponFragment_ViewBinder implements ViewBinder<MyCouponFragment> {
    @Override
    public Unbinder bind(Finder finder, MyCouponFragment target, Object source) {
        return new MyCouponFragment_ViewBinding<>(target, finder, source);
    }
}
