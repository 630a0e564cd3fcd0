/*
 * Looks up each bound view of PayShopOrderActivity in source and stores it in the matching field,
 * then attaches click listeners to tv_sure and iv_back that forward to the activity's onClick.
 * unbind undoes this: it nulls every field, detaches both listeners and drops target, so a second
 * call throws. The clickable views are kept in their own fields only so unbind can reach them.
 */
package com.zenrevex.c.ui.activity.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zenrevex.c.R;
import com.zenrevex.c.widget.MutilRadioGroup;
import com.zenrevex.c.widget.TitleBar;

public class PayShopOrderActivity_ViewBinding<T extends PayShopOrderActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings have already been
   * released.
   */
  protected T target;

  private View tvSureView;
  private View ivBackView;

  public PayShopOrderActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.wTitle = finder.findRequiredViewAsType(source, R.id.wTitle, "field 'wTitle'", TitleBar.class);
    target.llShopInfo = finder.findRequiredViewAsType(source, R.id.ll_shop_info, "field 'llShopInfo'", LinearLayout.class);
    target.ivShopPic = finder.findRequiredViewAsType(source, R.id.iv_shop_pic, "field 'ivShopPic'", ImageView.class);
    target.tvShopName = finder.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvRemark = finder.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvOrderSn = finder.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'tvOrderSn'", TextView.class);
    target.tvFee = finder.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
    target.tvCountTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvCountTime'", TextView.class);
    target.radioGroup = finder.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", MutilRadioGroup.class);
    target.llUnion = finder.findRequiredViewAsType(source, R.id.ll_union, "field 'llUnion'", LinearLayout.class);
    target.rbUnion = finder.findRequiredViewAsType(source, R.id.rb_union, "field 'rbUnion'", RadioButton.class);
    target.rbOffline = finder.findRequiredViewAsType(source, R.id.rb_offline, "field 'rbOffline'", RadioButton.class);
    target.llCoupon = finder.findRequiredViewAsType(source, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
    View view;
    // tv_sure is both a field and a click target, so it is found once and then cast, and the
    // description names both uses for errors.
    view = finder.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = finder.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on the
    // confirm button sends one pay request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_back has no field in the activity; only its click is bound, and the view is kept so
    // unbind can detach the listener.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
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
    target.llShopInfo = null;
    target.ivShopPic = null;
    target.tvShopName = null;
    target.tvRemark = null;
    target.tvOrderSn = null;
    target.tvFee = null;
    target.tvCountTime = null;
    target.radioGroup = null;
    target.llUnion = null;
    target.rbUnion = null;
    target.rbOffline = null;
    target.llCoupon = null;
    target.tvSure = null;

    // Detaching the listeners drops the views' references to target, which the anonymous listeners
    // hold.
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
