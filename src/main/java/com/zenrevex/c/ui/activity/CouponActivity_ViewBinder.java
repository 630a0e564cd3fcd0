/*
 * Butter Knife entry point for CouponActivity: bind creates a CouponActivity_ViewBinding, which
 * fills the activity's view fields from source, and returns it as the Unbinder.
 */
package com.zenrevex.c.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CouponActivity_ViewBinder implements ViewBinder<CouponActivity> {
    @Override public Unbinder bind(Finder finder, CouponActivity target, Object source) {
        return new CouponActivity_ViewBinding<>(target, finder, source);
    }
}
