/*
 * Supplies ButterKnife's binder for the success screen: bind creates an
 * InvoiceAdmitSuccessActivity_ViewBinding over the target and view source and returns it as the
 * Unbinder.
 */
package com.zenrevex.c.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InvoiceAdmitSuccessActivity_ViewBinder implements ViewBinder<InvoiceAdmitSuccessActivity> {
  @Override
  public Unbinder bind(Finder finder, InvoiceAdmitSuccessActivity target, Object source) {
    return new InvoiceAdmitSuccessActivity_ViewBinding<>(target, finder, source);
  }
}
