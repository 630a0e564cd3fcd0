/*
 * Butter Knife entry point for AfterServiceFragment: bind hands the target and source to
 * AfterServiceFragment_ViewBinding, which performs the view lookups.
 */
package com.zenrevex.c.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AfterServiceFragment_ViewBinder implements ViewBinder<AfterServiceFragment> {
  @Override public Unbinder bind(Finder finder, AfterServiceFragment target, Object source) {
    return new AfterServiceFragment_ViewBinding<>(target, finder, source);
  }
}
