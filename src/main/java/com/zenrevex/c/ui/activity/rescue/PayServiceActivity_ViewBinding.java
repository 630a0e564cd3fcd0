/*
 * Binds PayServiceActivity's views. Four become fields only, tv_sure is both a field and a click
 * source, and iv_back, tv_right and ll_coupon only forward clicks. Every click goes to the one
 * onClick method, which has to tell the sources apart by the view passed in. Each click source is
 * kept in its own field so unbind can remove its listener later. unbind nulls the activity's
 * fields, then the listeners, and finally target.
 */
package com.zenrevex.c.ui.activity.rescue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zenrevex.c.R;

public class PayServiceActivity_ViewBinding<T extends PayServiceActivity> implements Unbinder {
  protected T target;

  private View tvSureView;

  private View ivBackView;

  private View tvRightView;

  private View llCouponView;

  /**
   * target is final because each anonymous listener captures it and calls onClick on it while the
   * binding lasts.
   */
  public PayServiceActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;
    target.tvRemark = finder.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvOrderSn = finder.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'tvOrderSn'", TextView.class);
    target.radioGroup = finder.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.tvCoupon = finder.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    View view;
    // The view is found once and used twice: it is cast for the tvSure field, then kept as a click
    // source.
    view = finder.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = finder.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvList = finder.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_right, "method 'onClick'");
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_coupon, "method 'onClick'");
    llCouponView = view;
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
    // target is null only after an earlier unbind, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvRemark = null;
    target.tvOrderSn = null;
    target.radioGroup = null;
    target.tvCoupon = null;
    target.tvSure = null;
    target.rvList = null;

    // Removing the listeners stops the views from reaching onClick on the activity after
    // unbinding.
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    llCouponView.setOnClickListener(null);
    llCouponView = null;

    this.target = null;
  }
}
