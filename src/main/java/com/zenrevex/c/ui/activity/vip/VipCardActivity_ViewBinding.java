/*
 * Wires VipCardActivity to its layout. The title bar, the charge-number text and the ad image
 * become fields, and the detail, recharge, settlement and balance containers each forward clicks
 * to onViewClicked. All four listeners call the same method, so onViewClicked has to branch on the
 * view it gets. The fields are filled before any listener is set. The container views are kept in
 * private fields only so unbind can detach their listeners before it drops the activity reference.
 */
package com.zenrevex.c.ui.activity.vip;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zenrevex.c.R;
import com.zenrevex.c.widget.TitleBar;

/**
 * Binds 3 views and sends clicks on 4 views to onViewClicked; unbind() clears both.
 * Written by hand in the shape that Butter Knife 8.2.1 generates.
 */
public class VipCardActivity_ViewBinding<T extends VipCardActivity> implements Unbinder {
  protected T target;

  private View viewVipLlDetailContainer;

  private View viewVipLlRechargeContainer;

  private View viewVipLlSettlementContainer;

  private View viewVipLlBalanceContainer;

  /**
   * target is final because the four anonymous listeners capture it.
   */
  public VipCardActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.wTitle = finder.findRequiredViewAsType(source, R.id.wTitle, "field 'wTitle'", TitleBar.class);
    target.vipChargeNumber = finder.findRequiredViewAsType(source, R.id.vipChargeNumber, "field 'vipChargeNumber'", TextView.class);
    target.vipIvAd = finder.findRequiredViewAsType(source, R.id.vip_iv_ad, "field 'vipIvAd'", ImageView.class);
    // Throws if the layout lacks vip_ll_detail_container; the same holds for the three containers
    // after it.
    view = finder.findRequiredView(source, R.id.vip_ll_detail_container, "method 'onViewClicked'");
    viewVipLlDetailContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.vip_ll_recharge_container, "method 'onViewClicked'");
    viewVipLlRechargeContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.vip_ll_settlement_container, "method 'onViewClicked'");
    viewVipLlSettlementContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.vip_ll_balance_container, "method 'onViewClicked'");
    viewVipLlBalanceContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeat unbind finds target null and throws rather than touching views that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.wTitle = null;
    target.vipChargeNumber = null;
    target.vipIvAd = null;

    // Detaching each listener keeps the containers from calling onViewClicked on an unbound
    // activity.
    viewVipLlDetailContainer.setOnClickListener(null);
    viewVipLlDetailContainer = null;
    viewVipLlRechargeContainer.setOnClickListener(null);
    viewVipLlRechargeContainer = null;
    viewVipLlSettlementContainer.setOnClickListener(null);
    viewVipLlSettlementContainer = null;
    viewVipLlBalanceContainer.setOnClickListener(null);
    viewVipLlBalanceContainer = null;

    this.target = null;
  }
}
