/*
 * Binds CarShopDetailActivity's shop-detail screen. Seven views (title bar, picture, name, score,
 * time and two coupon texts) become fields. Four others (iv_right, the phone and address icons and
 * the comment text) forward clicks through debouncing listeners to the activity's onClick. The
 * field lookups all come before the click lookups, so a missing field view throws before any
 * listener is set. unbind reverses the work: it nulls the seven fields, removes the four
 * listeners, then drops target so a second call throws.
 */
package com.zenrevex.c.ui.activity.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zenrevex.c.R;
import com.zenrevex.c.widget.TitleBar;

public class CarShopDetailActivity_ViewBinding<T extends CarShopDetailActivity> implements Unbinder {
  protected T target;

  private View ivRightView;

  private View ivShopPhoneView;

  private View ivShopAddrView;

  private View tvShopCommentView;

  /**
   * target must be final because all four listener classes close over it. Every click calls the
   * same onClick, which has to tell them apart by the view passed in.
   */
  public CarShopDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;
    View view;
    target.wTitle = finder.findRequiredViewAsType(source, R.id.wTitle, "field 'wTitle'", TitleBar.class);
    target.ivShopPic = finder.findRequiredViewAsType(source, R.id.iv_shop_pic, "field 'ivShopPic'", ImageView.class);
    target.tvShopName = finder.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopScore = finder.findRequiredViewAsType(source, R.id.tv_shop_score, "field 'tvShopScore'", TextView.class);
    target.tvShopTime = finder.findRequiredViewAsType(source, R.id.tv_shop_time, "field 'tvShopTime'", TextView.class);
    target.tvCoupon = finder.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.tvCouponGet = finder.findRequiredViewAsType(source, R.id.tv_coupon_get, "field 'tvCouponGet'", TextView.class);
    // None of the four click views has a field in the activity; their private fields here exist
    // only for unbind.
    view = finder.findRequiredView(source, R.id.iv_right, "method 'onClick'");
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_shop_phone, "method 'onClick'");
    ivShopPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_shop_addr, "method 'onClick'");
    ivShopAddrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shop_comment, "method 'onClick'");
    tvShopCommentView = view;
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

    target.wTitle = null;
    target.ivShopPic = null;
    target.tvShopName = null;
    target.tvShopScore = null;
    target.tvShopTime = null;
    target.tvCoupon = null;
    target.tvCouponGet = null;

    // Removing each listener stops a view from reaching onClick on an activity that has been
    // unbound.
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    ivShopPhoneView.setOnClickListener(null);
    ivShopPhoneView = null;
    ivShopAddrView.setOnClickListener(null);
    ivShopAddrView = null;
    tvShopCommentView.setOnClickListener(null);
    tvShopCommentView = null;

    this.target = null;
  }
}
