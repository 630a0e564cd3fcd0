/*
 * Gives Butter Knife the binder for InvoiceListActivity, returning a new
 * InvoiceListActivity_ViewBinding built from the target, finder and source.
 */
package com.zenrevex.c.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InvoiceListActivity_ViewBinder implements ViewBinder<InvoiceListActivity> {
  @Override public Unbinder bind(Finder finder, InvoiceListActivity target, Object source) {
    return new InvoiceListActivity_ViewBinding<>(target, finder, source);
  }
}
