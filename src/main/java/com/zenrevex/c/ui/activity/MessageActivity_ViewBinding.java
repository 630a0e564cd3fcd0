/*
 * Stores the message screen's list, its SwipeRefreshLayout and the title bar on the activity from
 * source, and nulls them in unbind(). The binding attaches no listeners, so any refresh or click
 * wiring is left to the activity.
 */
package com.zenrevex.c.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zenrevex.c.R;
import com.zenrevex.c.widget.TitleBar;

/**
 * Binds 3 views; unbind() clears them.
 * Written by hand in the shape that Butter Knife 8.2.1 generates.
 */
public class MessageActivity_ViewBinding<T extends MessageActivity> implements Unbinder {
  protected T target;

  public MessageActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.rvList = finder.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.mSwipeRefresh = finder.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.wTitle = finder.findRequiredViewAsType(source, R.id.wTitle, "field 'wTitle'", TitleBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second call because the first one set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are nulled so the activity no longer holds views once unbound.
    target.rvList = null;
    target.mSwipeRefresh = null;
    target.wTitle = null;

    this.target = null;
  }
}
