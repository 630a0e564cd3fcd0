/*
 * Binds VipPaySettlementActivity's eight @BindView fields to views found in source and sends
 * clicks on the confirm button and the three pay containers to its onClicked. Each clickable view
 * is also kept in a private field so unbind can detach its listener. unbind then clears the
 * activity's fields and the target, and a second call throws.
 */
package com.zenrevex.c.ui.activity.vip;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.zenrevex.c.R;

public class VipPaySettlementActivity_ViewBinding<T extends VipPaySettlementActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the view found for vip_btn_confirm_settlement. The next three fields hold the balance,
   * Alipay and Wechat containers, in the order they are assigned below.
   */
  private View view2131231349;

  private View view2131231372;

  private View view2131231365;

  private View view2131231366;

  public VipPaySettlementActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mDeductionTxt = finder.findRequiredViewAsType(source, R.id.vip_tv_settlement_deduction, "field 'mDeductionTxt'", TextView.class);
    View view;
    // For a view that is both a field and a click target, findRequiredView fetches it once and
    // castView checks its type for the field. That same instance then receives the listener.
    view = finder.findRequiredView(source, R.id.vip_btn_confirm_settlement, "field 'mConfirmPayBtn' and method 'onClicked'");
    target.mConfirmPayBtn = finder.castView(view, R.id.vip_btn_confirm_settlement, "field 'mConfirmPayBtn'", Button.class);
    view2131231349 = view;
    // Each listener passes the clicked view on unchanged, so onClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.vip_settle_balance_pay_container, "field 'mBalancePay' and method 'onClicked'");
    target.mBalancePay = finder.castView(view, R.id.vip_settle_balance_pay_container, "field 'mBalancePay'", LinearLayout.class);
    view2131231372 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.vip_pay_settle_ali_container, "field 'mAliPay' and method 'onClicked'");
    target.mAliPay = finder.castView(view, R.id.vip_pay_settle_ali_container, "field 'mAliPay'", LinearLayout.class);
    view2131231365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.vip_pay_settle_wechat_container, "field 'mWeChatPay' and method 'onClicked'");
    target.mWeChatPay = finder.castView(view, R.id.vip_pay_settle_wechat_container, "field 'mWeChatPay'", LinearLayout.class);
    view2131231366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    // The three images only need a field, so they are fetched with a type check and get no
    // listener.
    target.mAliImage = finder.findRequiredViewAsType(source, R.id.iv_vip_pay_settle_ali, "field 'mAliImage'", ImageView.class);
    target.mWechatImage = finder.findRequiredViewAsType(source, R.id.iv_vip_pay_settle_wechat, "field 'mWechatImage'", ImageView.class);
    target.mBalanceImage = finder.findRequiredViewAsType(source, R.id.settlement_rb__balance, "field 'mBalanceImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDeductionTxt = null;
    target.mConfirmPayBtn = null;
    target.mBalancePay = null;
    target.mAliPay = null;
    target.mWeChatPay = null;
    target.mAliImage = null;
    target.mWechatImage = null;
    target.mBalanceImage = null;

    // Listeners are removed before the view references are dropped, so the views no longer call
    // into the activity once target is cleared.
    view2131231349.setOnClickListener(null);
    view2131231349 = null;
    view2131231372.setOnClickListener(null);
    view2131231372 = null;
    view2131231365.setOnClickListener(null);
    view2131231365 = null;
    view2131231366.setOnClickListener(null);
    view2131231366 = null;

    this.target = null;
  }
}
