/*
 * Lets ButterKnife bind a VipCardActivity by building a VipCardActivity_ViewBinding from the
 * target, the finder and the source, and returns it as the Unbinder.
 */
package com.zenrevex.c.ui.activity.vip;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VipCardActivity_ViewBinder implements ViewBinder<VipCardActivity> {
  @Override
  public Unbinder bind(Finder finder, VipCardActivity target, Object source) {
    return new VipCardActivity_ViewBinding<>(target, finder, source);
  }
}
