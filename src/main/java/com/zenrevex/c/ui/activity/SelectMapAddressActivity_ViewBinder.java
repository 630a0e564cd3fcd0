/*
 * Creates the SelectMapAddressActivity_ViewBinding for a target and source; the Unbinder it
 * returns later clears the city, search, list and map bindings.
 */
package com.zenrevex.c.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectMapAddressActivity_ViewBinder implements ViewBinder<SelectMapAddressActivity> {
  @Override
  public Unbinder bind(Finder finder, SelectMapAddressActivity target, Object source) {
    return new SelectMapAddressActivity_ViewBinding<>(target, finder, source);
  }
}
