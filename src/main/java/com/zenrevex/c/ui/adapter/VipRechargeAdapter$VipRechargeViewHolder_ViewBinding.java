/*
 * Butter Knife binding that fills the four view fields of a recharge row holder when it is
 * constructed and sets them back to null on unbind.
 */
package com.zenrevex.c.ui.adapter;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zenrevex.c.R;

public class VipRechargeAdapter$VipRechargeViewHolder_ViewBinding<T extends VipRechargeAdapter.VipRechargeViewHolder> implements Unbinder {
  protected T target;

  public VipRechargeAdapter$VipRechargeViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the expected class; the quoted
    // field name goes into that error message.
    target.mRechargeContainer = finder.findRequiredViewAsType(source, R.id.vip_fl_buy_container, "field 'mRechargeContainer'", FrameLayout.class);
    target.mRechargeAmount = finder.findRequiredViewAsType(source, R.id.vip_recharge_amount, "field 'mRechargeAmount'", TextView.class);
    target.mGivenAmount = finder.findRequiredViewAsType(source, R.id.vip_given_amount, "field 'mGivenAmount'", TextView.class);
    target.mContainerBg = finder.findRequiredViewAsType(source, R.id.iv_vip_buy, "field 'mContainerBg'", ImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRechargeContainer = null;
    target.mRechargeAmount = null;
    target.mGivenAmount = null;
    target.mContainerBg = null;

    this.target = null;
  }
}
