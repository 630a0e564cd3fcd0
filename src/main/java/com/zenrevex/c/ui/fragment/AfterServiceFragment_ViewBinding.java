/*
 * Fills the fragment's swipe layout and list fields from the source view when constructed, and
 * sets them back to null on unbind. The target is kept so unbind knows which fragment to clear.
 */
package com.zenrevex.c.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zenrevex.c.R;

public class AfterServiceFragment_ViewBinding<T extends AfterServiceFragment> implements Unbinder {
  protected T target;

  public AfterServiceFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mSwipeRefresh = finder.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.rvList = finder.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time finds target already null and throws, so bindings can be
    // cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSwipeRefresh = null;
    target.rvList = null;

    this.target = null;
  }
}
