/*
 * Stores the invoice list's RecyclerView, select-all CheckBox and total label on the activity and
 * forwards clicks on tv_next and tv_right to target.onClick through debounced listeners. This
 * binding only stores the check box and gives it no listener. unbind() reverses both steps once.
 */
package com.zenrevex.c.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zenrevex.c.R;

/**
 * Binds 3 views and sends clicks on 2 views to onClick; unbind() clears both.
 * Written by hand in the shape that Butter Knife 8.2.1 generates.
 */
public class InvoiceListActivity_ViewBinding<T extends InvoiceListActivity> implements Unbinder {
  protected T target;

  /**
   * Neither clicked view is a target field, so these two fields are what let unbind remove the
   * listeners.
   */
  private View viewTvNext;

  private View viewTvRight;

  public InvoiceListActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.rvList = finder.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // A missing cb_all, or a view there that is not a CheckBox, throws here and names cbAll in the
    // message.
    target.cbAll = finder.findRequiredViewAsType(source, R.id.cb_all, "field 'cbAll'", CheckBox.class);
    target.tvTotal = finder.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    viewTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_right, "method 'onClick'");
    viewTvRight = view;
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
    // Null target means unbind already ran, and the view fields would be null too.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvList = null;
    target.cbAll = null;
    target.tvTotal = null;

    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;

    this.target = null;
  }
}
