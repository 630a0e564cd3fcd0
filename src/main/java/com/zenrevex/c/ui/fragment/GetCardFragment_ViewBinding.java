/*
 * Fills GetCardFragment's swipe layout and list fields from the source view when constructed.
 * unbind nulls both fields and forgets the target. The dialog's radioGroup is not bound here; it
 * is looked up inside the dialog.
 */
package com.zenrevex.c.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zenrevex.c.R;

public class GetCardFragment_ViewBinding<T extends GetCardFragment> implements Unbinder {
  protected T target;

  public GetCardFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mSwipeRefresh = finder.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.rvList = finder.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSwipeRefresh = null;
    target.rvList = null;

    this.target = null;
  }
}
