/*
 * Butter Knife binder that creates the view binding for a recharge row holder, which fills the
 * holder's view fields from the given source.
 */
package com.zenrevex.c.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VipRechargeAdapter$VipRechargeViewHolder_ViewBinder implements ViewBinder<VipRechargeAdapter.VipRechargeViewHolder> {
    @Override public Unbinder bind(Finder finder, VipRechargeAdapter.VipRechargeViewHolder target, Object source) {
        return new VipRechargeAdapter$VipRechargeViewHolder_ViewBinding<>(target, finder, source);
    }
}
