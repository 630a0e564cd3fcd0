/*
 * Ties ShopListActivity to its layout. Six views become fields: the list, a filter area, three
 * filter-label texts and the swipe-refresh container. Six more send debounced clicks to the one
 * onClick method: the back icon, the three filter rows, the search text and the map icon. onClick
 * must tell these apart by the view it receives. Each click view is also kept privately so unbind
 * can remove its listener. unbind nulls the activity's fields, clears the six listeners, and
 * finally sets target to null so a repeated call throws.
 */
package com.zenrevex.c.ui.activity.shop;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zenrevex.c.R;

public class ShopListActivity_ViewBinding<T extends ShopListActivity> implements Unbinder {
  protected T target;

  private View ivBackView;

  private View llShopTypeView;

  private View llSortView;

  private View llServeTypeView;

  private View tvSearchView;

  private View ivMapView;

  /**
   * target is final so the six anonymous listeners can capture it.
   */
  public ShopListActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;
    View view;
    target.rvList = finder.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // filterView is looked up without a type, so any kind of view is accepted and no cast is done.
    target.filterView = finder.findRequiredView(source, R.id.filter_view, "field 'filterView'");
    target.tvShopType = finder.findRequiredViewAsType(source, R.id.tv_shop_type, "field 'tvShopType'", TextView.class);
    target.tvSort = finder.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
    target.tvServeType = finder.findRequiredViewAsType(source, R.id.tv_serve_type, "field 'tvServeType'", TextView.class);
    // All field lookups come before the click wiring, so a missing field view throws before any
    // listener is attached.
    target.mSwipeRefresh = finder.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    // The local view variable is reused for each click source, so its value is stored in that
    // source's own field before it is overwritten.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_shop_type, "method 'onClick'");
    llShopTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_sort, "method 'onClick'");
    llSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_serve_type, "method 'onClick'");
    llServeTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_map, "method 'onClick'");
    ivMapView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvList = null;
    target.filterView = null;
    target.tvShopType = null;
    target.tvSort = null;
    target.tvServeType = null;
    target.mSwipeRefresh = null;

    // Each listener holds target, so it is removed before the view field is nulled.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llShopTypeView.setOnClickListener(null);
    llShopTypeView = null;
    llSortView.setOnClickListener(null);
    llSortView = null;
    llServeTypeView.setOnClickListener(null);
    llServeTypeView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    ivMapView.setOnClickListener(null);
    ivMapView = null;

    this.target = null;
  }
}
