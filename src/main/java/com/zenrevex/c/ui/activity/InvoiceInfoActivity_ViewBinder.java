/*
 * Gives ButterKnife the binder for the invoice form: bind wraps the target and view source in an
 * InvoiceInfoActivity_ViewBinding and returns it as the Unbinder.
 */
package com.zenrevex.c.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InvoiceInfoActivity_ViewBinder implements ViewBinder<InvoiceInfoActivity> {
  @Override
  public Unbinder bind(Finder finder, InvoiceInfoActivity target, Object source) {
    return new InvoiceInfoActivity_ViewBinding<>(target, finder, source);
  }
}
