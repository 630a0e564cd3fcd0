/*
 * Connects ShopGoodsDetailActivity's annotated fields and click handler to real views. The
 * constructor looks up each view in source by id, checks it against the declared type and stores
 * it in the activity's field. It then puts debounced listeners on the back, get and order views,
 * and all three forward to the activity's onClick. unbind undoes this: it nulls the fields,
 * detaches the listeners and drops the target, so it may run only once.
 */
package com.zenrevex.c.ui.activity.shop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zenrevex.c.R;
import com.zenrevex.c.widget.MyListView;
import com.zenrevex.c.widget.ShoppingCountView;
import com.youth.banner.Banner;

public class ShopGoodsDetailActivity_ViewBinding<T extends ShopGoodsDetailActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind. A null target means the bindings are already cleared.
   */
  protected T target;

  /**
   * Holds the back view so unbind can remove its listener. The next two fields do the same for the
   * get and order views.
   */
  private View view2131230925;

  private View view2131231238;

  private View view2131231257;

  public ShopGoodsDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Required lookups throw when the view is missing or has another type. The quoted text names
    // the field in that error.
    target.banner = finder.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.shoppingCountView = finder.findRequiredViewAsType(source, R.id.shopping_count_view, "field 'shoppingCountView'", ShoppingCountView.class);
    target.tvSalesVolume = finder.findRequiredViewAsType(source, R.id.tv_sales_volume, "field 'tvSalesVolume'", TextView.class);
    target.lvDetail = finder.findRequiredViewAsType(source, R.id.lv_detail, "field 'lvDetail'", MyListView.class);
    target.tvDesc = finder.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvTotal = finder.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    View view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131230925 = view;
    // The debouncing listener drops taps that arrive before its reset runs, so a quick double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_get, "method 'onClick'");
    view2131231238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_order, "method 'onClick'");
    view2131231257 = view;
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
    // A second unbind fails here instead of calling setOnClickListener on views that were already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.banner = null;
    target.tvName = null;
    target.tvPrice = null;
    target.shoppingCountView = null;
    target.tvSalesVolume = null;
    target.lvDetail = null;
    target.tvDesc = null;
    target.tvTotal = null;

    // Each listener is removed before its view reference is dropped, so the views no longer point
    // back at the activity.
    view2131230925.setOnClickListener(null);
    view2131230925 = null;
    view2131231238.setOnClickListener(null);
    view2131231238 = null;
    view2131231257.setOnClickListener(null);
    view2131231257 = null;

    this.target = null;
  }
}
