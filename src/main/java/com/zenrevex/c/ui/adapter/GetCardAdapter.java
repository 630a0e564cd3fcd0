/*
 * Binds one car-wash card offer with fixed labels for name, validity, usage notes and use count.
 * It wires tv_action for child clicks and labels it by how the card is paid for.
 */
package com.zenrevex.c.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrevex.c.R;
import com.zenrevex.c.bean.CardBean;

public class GetCardAdapter extends BaseQuickAdapter<CardBean.CardItem, BaseViewHolder> {
    public GetCardAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CardBean.CardItem item) {
        helper.setText(R.id.tv_name, "洗车卡")
                .setText(R.id.tv_date, "有效期："+item.getActiveTimeStart()+"~"+item.getActiveTimeStop())
                .setText(R.id.tv_desc, "使用说明："+item.getDirection())
                .setText(R.id.tv_count, "x" + item.getUseCount()+"次")
                .addOnClickListener(R.id.tv_action);

        // Flag 1 prices the card in points with a 获取 button, and flag 0 prices it in yuan with a
        // 购买 button. Any other value leaves the cost and button text as they were.
        if (item.getIsIntegral() == 1) {
            helper.setText(R.id.tv_cost, item.getIntegralOffset() + "积分")
                    .setText(R.id.tv_action, "获取");
        } else if (item.getIsIntegral() == 0) {
            helper.setText(R.id.tv_cost, item.getPrice() + "元")
                    .setText(R.id.tv_action, "购买");
        }
    }
}
