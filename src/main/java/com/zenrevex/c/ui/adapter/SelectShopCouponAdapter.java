package com.zenrevex.c.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrevex.c.R;
import com.zenrevex.c.bean.CouponBean;

/**
 * Coupon list for a shop order. Each row says whether the coupon can be used.
 */
public class SelectShopCouponAdapter extends BaseQuickAdapter<CouponBean.CouponItem, BaseViewHolder> {

    public SelectShopCouponAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponBean.CouponItem item) {
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_date, item.getActiveTimeStart() + "~" + item.getActiveTimeStop())
                .setText(R.id.tv_desc, item.getDescribe());
        // Only usable coupons register the action click, so the host's child-click handler is
        // meant only for those; a recycled row drops the click it had for a usable one.
        if (item.isCan_use()) {
            helper.setText(R.id.tv_action, mContext.getString(R.string.coupon_use))
                    .addOnClickListener(R.id.tv_action);
        } else {
            helper.setText(R.id.tv_action, mContext.getString(R.string.coupon_cannot_use));
            helper.getView(R.id.tv_action).setOnClickListener(null);
        }
    }
}
