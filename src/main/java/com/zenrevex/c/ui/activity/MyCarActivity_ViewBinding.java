/*
 * Stores the car list screen's title bar, list, SwipeRefreshLayout and add button on the activity
 * and gives tv_add, iv_back and tv_right debounced listeners that all call target.onClick with the
 * clicked view. Only tv_add is both a field and a click source; the other two are held in this
 * object's fields so unbind() can remove their listeners. unbind() clears the four target fields,
 * the three listeners and the target, once.
 */
package com.zenrevex.c.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zenrevex.c.R;
import com.zenrevex.c.widget.TitleBar;

/**
 * Binds 4 views and sends clicks on 3 views to onClick; unbind() clears both.
 * Written by hand in the shape that Butter Knife 8.2.1 generates.
 */
public class MyCarActivity_ViewBinding<T extends MyCarActivity> implements Unbinder {
  protected T target;

  private View viewTvAdd;

  private View viewIvBack;

  private View viewTvRight;

  public MyCarActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.wTitle = finder.findRequiredViewAsType(source, R.id.wTitle, "field 'wTitle'", TitleBar.class);
    target.rvList = finder.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.mSwipeRefresh = finder.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    // One lookup feeds both the tvAdd field, after castView checks it is a TextView, and the
    // listener.
    view = finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onClick'");
    target.tvAdd = finder.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    viewTvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_back and tv_right are required even though they are not stored, so a layout without them
    // fails here.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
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
    // A second unbind throws instead of reaching null view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.wTitle = null;
    target.rvList = null;
    target.mSwipeRefresh = null;
    target.tvAdd = null;

    // Removing the listeners drops the captured reference to the activity from each view.
    viewTvAdd.setOnClickListener(null);
    viewTvAdd = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;

    this.target = null;
  }
}
