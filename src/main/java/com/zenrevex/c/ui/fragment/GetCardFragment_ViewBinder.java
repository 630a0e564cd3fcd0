/*
 * Butter Knife entry point for GetCardFragment: bind returns a GetCardFragment_ViewBinding built
 * from the target and the source.
 */
package com.zenrevex.c.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GetCardFragment_ViewBinder implements ViewBinder<GetCardFragment> {
  @Override public Unbinder bind(Finder finder, GetCardFragment target, Object source) {
    return new GetCardFragment_ViewBinding<>(target, finder, source);
  }
}
