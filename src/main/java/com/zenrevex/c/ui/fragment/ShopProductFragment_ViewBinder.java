/*
 * Butter Knife binder for ShopProductFragment; bind returns a ShopProductFragment_ViewBinding,
 * which sets the views and clicks and later unbinds them.
 */
package com.zenrevex.c.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShopProductFragment_ViewBinder implements ViewBinder<ShopProductFragment> {
  @Override
  public Unbinder bind(Finder finder, ShopProductFragment target, Object source) {
    return new ShopProductFragment_ViewBinding<>(target, finder, source);
  }
}
