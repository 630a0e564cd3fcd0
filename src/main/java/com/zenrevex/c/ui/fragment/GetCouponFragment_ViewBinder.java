/*
 * Butter Knife entry point that makes a GetCouponFragment_ViewBinding for a fragment and its view
 * source.
 */
package com.zenrevex.c.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GetCouponFragment_ViewBinder implements ViewBinder<GetCouponFragment> {
    @Override
    public Unbinder bind(Finder finder, GetCouponFragment target, Object source) {
        return new GetCouponFragment_ViewBinding<>(target, finder, source);
    }
}
