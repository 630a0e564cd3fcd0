/*
 * Finds the two views that VipDealDetailActivity declares with @BindView in source, checks their
 * types and stores them in its fields. unbind nulls those fields and drops the target.
 */
package com.zenrevex.c.ui.activity.vip;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zenrevex.c.R;

public class VipDealDetailActivity_ViewBinding<T extends VipDealDetailActivity> implements Unbinder {
  protected T target;

  public VipDealDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.recyclerDealDetail = finder.findRequiredViewAsType(source, R.id.recycler_deal_detail, "field 'recyclerDealDetail'", RecyclerView.class);
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.vip_deal_detail_refresh, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerDealDetail = null;
    target.mRefreshLayout = null;

    this.target = null;
  }
}
