/*
 * Binds the list, title bar and swipe layout into SelectShopCouponActivity's fields and clears
 * them on unbind. No click handlers are bound, since the activity declares no @OnClick methods and
 * sets its listeners in code.
 */
package com.zenrevex.c.ui.activity.shop;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zenrevex.c.R;
import com.zenrevex.c.widget.TitleBar;

public class SelectShopCouponActivity_ViewBinding<T extends SelectShopCouponActivity> implements Unbinder {
  protected T target;

  public SelectShopCouponActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws when the id is missing from source or the view has another type.
    target.rvList = finder.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.wTitle = finder.findRequiredViewAsType(source, R.id.wTitle, "field 'wTitle'", TitleBar.class);
    target.mSwipeRefresh = finder.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind the target is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvList = null;
    target.wTitle = null;
    target.mSwipeRefresh = null;

    this.target = null;
  }
}
