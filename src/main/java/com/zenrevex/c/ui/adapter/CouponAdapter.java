/*
 * Fills one coupon row with its name, the validity range joined as start~stop, and its
 * description. It registers tv_action for child clicks, so action taps reach whatever item-child
 * click listener the host sets on this adapter.
 */
package com.zenrevex.c.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrevex.c.R;
import com.zenrevex.c.bean.CouponBean;

public class CouponAdapter extends BaseQuickAdapter<CouponBean.CouponItem, BaseViewHolder> {

    public CouponAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponBean.CouponItem item) {
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_date, item.getActiveTimeStart()+"~"+item.getActiveTimeStop())
                .setText(R.id.tv_desc, item.getDescribe())
                .addOnClickListener(R.id.tv_action);

    }
}
