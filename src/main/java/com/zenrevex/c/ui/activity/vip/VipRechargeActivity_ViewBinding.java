/*
 * Puts the recycler_vip_buy list into VipRechargeActivity's recyclerVipBuy field, and nulls it
 * along with the activity reference in unbind.
 */
package com.zenrevex.c.ui.activity.vip;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zenrevex.c.R;

/**
 * Binds 1 view; unbind() clears them.
 * Written by hand in the shape that Butter Knife 8.2.1 generates.
 */
public class VipRechargeActivity_ViewBinding<T extends VipRechargeActivity> implements Unbinder {
  protected T target;

  public VipRechargeActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Throws if the id is missing or the view is not a RecyclerView.
    target.recyclerVipBuy = finder.findRequiredViewAsType(source, R.id.recycler_vip_buy, "field 'recyclerVipBuy'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerVipBuy = null;

    this.target = null;
  }
}
