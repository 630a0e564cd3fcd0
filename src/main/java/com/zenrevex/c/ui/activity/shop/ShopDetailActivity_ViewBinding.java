/*
 * Binds ShopDetailActivity's nine view fields and routes five clickable views to its onClick. The
 * constructor looks each view up by id, keeps the clickable ones in private fields and gives them
 * debouncing listeners. unbind nulls the activity's fields, detaches those listeners and clears
 * its own references, after which a second unbind throws. findRequiredView and its typed variant
 * fail when a view is missing or of the wrong type, naming the quoted member.
 */
package com.zenrevex.c.ui.activity.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zenrevex.c.R;
import com.zenrevex.c.widget.NoScrollViewPager;
import com.zenrevex.c.widget.TitleBar;

public class ShopDetailActivity_ViewBinding<T extends ShopDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Clickable views are kept here because iv_right, iv_shop_addr, iv_shop_phone and
   * tv_shop_comment have no field on the activity, and unbind must still reach them to remove
   * their listeners.
   */
  private View tvCouponGetView;

  private View ivRightView;

  private View ivShopAddrView;

  private View ivShopPhoneView;

  private View tvShopCommentView;

  public ShopDetailActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each clickable view before it is stored in its own field.
    View view;
    target.wTitle = finder.findRequiredViewAsType(source, R.id.wTitle, "field 'wTitle'", TitleBar.class);
    target.ivShopPic = finder.findRequiredViewAsType(source, R.id.iv_shop_pic, "field 'ivShopPic'", ImageView.class);
    target.tvShopName = finder.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopScore = finder.findRequiredViewAsType(source, R.id.tv_shop_score, "field 'tvShopScore'", TextView.class);
    target.tvShopTime = finder.findRequiredViewAsType(source, R.id.tv_shop_time, "field 'tvShopTime'", TextView.class);
    target.tvCoupon = finder.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    // tv_coupon_get is both a field and a click target, so it is found once as a plain View and
    // then cast to TextView.
    view = finder.findRequiredView(source, R.id.tv_coupon_get, "field 'tvCouponGet' and method 'onClick'");
    target.tvCouponGet = finder.castView(view, R.id.tv_coupon_get, "field 'tvCouponGet'", TextView.class);
    tvCouponGetView = view;
    // DebouncingOnClickListener drops a click that arrives right after one already handled, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // radioGroup and viewPager are plain lookups; the activity wires tab switching later, once
    // shop info arrives.
    target.radioGroup = finder.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.viewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
    // iv_right has no field on the activity and is bound only for its click.
    view = finder.findRequiredView(source, R.id.iv_right, "method 'onClick'");
    ivRightView = view;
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
    view = finder.findRequiredView(source, R.id.iv_shop_phone, "method 'onClick'");
    ivShopPhoneView = view;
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
    target.radioGroup = null;
    target.viewPager = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the activity.
    tvCouponGetView.setOnClickListener(null);
    tvCouponGetView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    ivShopAddrView.setOnClickListener(null);
    ivShopAddrView = null;
    ivShopPhoneView.setOnClickListener(null);
    ivShopPhoneView = null;
    tvShopCommentView.setOnClickListener(null);
    tvShopCommentView = null;

    // Clearing target last makes a repeated unbind hit the check at the top.
    this.target = null;
  }
}
