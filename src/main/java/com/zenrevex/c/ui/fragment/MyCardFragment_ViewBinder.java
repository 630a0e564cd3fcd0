/*
 * Butter Knife entry point that makes a MyCardFragment_ViewBinding for a fragment and its view
 * source.
 */
package com.zenrevex.c.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyCardFragment_ViewBinder implements ViewBinder<MyCardFragment> {
    @Override
    public Unbinder bind(Finder finder, MyCardFragment target, Object source) {
        return new MyCardFragment_ViewBinding<>(target, finder, source);
    }
}
