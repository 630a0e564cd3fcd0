/*
 * Binds a ShopInvoiceListActivity's list and bottom layout fields to views found in source, and
 * forwards debounced clicks on tv_right to the activity's onClick. The constructor does all of the
 * binding, and unbind undoes it by clearing the fields and the listener.
 */
package com.zenrevex.c.ui.activity.shop;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zenrevex.c.R;

public class ShopInvoiceListActivity_ViewBinding<T extends ShopInvoiceListActivity> implements Unbinder {
  protected T target;

  private View tvRight;

  public ShopInvoiceListActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.rvList = finder.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.llBottom = finder.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    View view;
    // The clicked view is kept in a field so that unbind can detach its listener later.
    view = finder.findRequiredView(source, R.id.tv_right, "method 'onClick'");
    tvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvList = null;
    target.llBottom = null;

    tvRight.setOnClickListener(null);
    tvRight = null;

    this.target = null;
  }
}
