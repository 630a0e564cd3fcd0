/*
 * Connects SubmitShopOrderActivity to its layout. The constructor looks up each bound view by id,
 * stores it in the activity's field and attaches click listeners that all forward to the
 * activity's onClick. Six clickable views get a DebouncingOnClickListener, which ignores further
 * clicks until the main thread has run once more after the first. Four of those views are kept
 * only in this object, because the activity has no field for them. unbind reverses the constructor
 * by clearing every activity field, detaching every listener and dropping the target, and it may
 * be called once.
 */
package com.zenrevex.c.ui.activity.shop;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zenrevex.c.R;
import com.zenrevex.c.widget.MyEditText;

public class SubmitShopOrderActivity_ViewBinding<T extends SubmitShopOrderActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the bindings as already
   * cleared.
   */
  protected T target;

  /**
   * Clickable views are kept here so that unbind can remove their listeners, including those that
   * have no field on the activity.
   */
  private View flSelectAddressView;

  private View btnSubmitView;

  private View ivBackView;

  private View llAppointTimeView;

  private View llCouponView;

  private View llShopCouponView;

  public SubmitShopOrderActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A view that is both a field and a click source is found once, cast for the field and reused
    // for the listener. A missing view throws, and the message names the field and method.
    view = finder.findRequiredView(source, R.id.fl_select_address, "field 'flSelectAddress' and method 'onClick'");
    target.flSelectAddress = finder.castView(view, R.id.fl_select_address, "field 'flSelectAddress'", LinearLayout.class);
    flSelectAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are only looked up and cast; each must exist in the layout
    // with the stated type.
    target.llAdddress = finder.findRequiredViewAsType(source, R.id.ll_adddress, "field 'llAdddress'", LinearLayout.class);
    target.tvSelectAddr = finder.findRequiredViewAsType(source, R.id.tv_select_addr, "field 'tvSelectAddr'", TextView.class);
    target.tvContacts = finder.findRequiredViewAsType(source, R.id.tv_contacts, "field 'tvContacts'", TextView.class);
    target.tvPhone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddr = finder.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
    target.tvAppointTime = finder.findRequiredViewAsType(source, R.id.tv_appoint_time, "field 'tvAppointTime'", TextView.class);
    target.rvList = finder.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvSystemCoupon = finder.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvSystemCoupon'", TextView.class);
    target.tvShopCoupon = finder.findRequiredViewAsType(source, R.id.tv_shop_coupon, "field 'tvShopCoupon'", TextView.class);
    target.etRemark = finder.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", MyEditText.class);
    target.tvCouponTotal = finder.findRequiredViewAsType(source, R.id.tv_coupon_total, "field 'tvCouponTotal'", TextView.class);
    target.tvCarFare = finder.findRequiredViewAsType(source, R.id.tv_car_fare, "field 'tvCarFare'", TextView.class);
    target.tvTotal = finder.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.llPage = finder.findRequiredViewAsType(source, R.id.ll_page, "field 'llPage'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_back and the three views below have no activity field, so each view is kept only in this
    // object, for unbind.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_appoint_time, "method 'onClick'");
    llAppointTimeView = view;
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
    view = finder.findRequiredView(source, R.id.ll_shop_coupon, "method 'onClick'");
    llShopCouponView = view;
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
    // A second call throws here instead of failing on the null references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fields are nulled so that the activity no longer holds the layout's views.
    target.flSelectAddress = null;
    target.llAdddress = null;
    target.tvSelectAddr = null;
    target.tvContacts = null;
    target.tvPhone = null;
    target.tvAddr = null;
    target.tvAppointTime = null;
    target.rvList = null;
    target.tvSystemCoupon = null;
    target.tvShopCoupon = null;
    target.etRemark = null;
    target.tvCouponTotal = null;
    target.tvCarFare = null;
    target.tvTotal = null;
    target.llPage = null;
    target.btnSubmit = null;

    // The listeners are detached before the references are dropped, so these views stop calling
    // onClick on this activity.
    flSelectAddressView.setOnClickListener(null);
    flSelectAddressView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llAppointTimeView.setOnClickListener(null);
    llAppointTimeView = null;
    llCouponView.setOnClickListener(null);
    llCouponView = null;
    llShopCouponView.setOnClickListener(null);
    llShopCouponView = null;

    // Marks this binding as cleared for the check at the top of unbind.
    this.target = null;
  }
}
