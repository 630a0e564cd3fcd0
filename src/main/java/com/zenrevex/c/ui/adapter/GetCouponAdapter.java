/*
 * Binds one claimable coupon like the plain coupon row, but labels its action button by price. A
 * priced coupon gets a two-line exchange label, and a free one gets a single claim label.
 */
package com.zenrevex.c.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrevex.c.R;
import com.zenrevex.c.bean.CouponBean;
import com.zenrevex.c.utils.SpannableBuilder;

public class GetCouponAdapter extends BaseQuickAdapter<CouponBean.CouponItem, BaseViewHolder> {

    public GetCouponAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponBean.CouponItem item) {
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_date, item.getActiveTimeStart()+"~"+item.getActiveTimeStop())
                .setText(R.id.tv_desc, item.getDescribe())
                .addOnClickListener(R.id.tv_action);

        // A price string above zero, such as "5", gives 兑换 in 18sp over the price in 12sp grey. An
        // empty price or one that parses to 0 gives 领取 alone.
        if (!TextUtils.isEmpty(item.getPrice()) && Float.parseFloat(item.getPrice()) > 0){
            helper.setText(R.id.tv_action, SpannableBuilder.create(mContext)
                            .append("兑换\n",R.dimen.sp18,R.color.gray_333)
                            .append(item.getPrice(),R.dimen.sp12,R.color.gray_999)
                            .build());
        }else {
            helper.setText(R.id.tv_action, SpannableBuilder.create(mContext)
                    .append("领取",R.dimen.sp18,R.color.gray_333)
                    .build());
        }


    }
}
