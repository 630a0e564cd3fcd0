/*
 * Shows one balance transaction with its category, its creation time and a signed, coloured
 * amount.
 */
package com.zenrevex.c.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrevex.c.R;
import com.zenrevex.c.bean.DealDetailListBean;

public class DealDetailAdapter extends BaseQuickAdapter<DealDetailListBean.DealDetailBean, BaseViewHolder> {
    public DealDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DealDetailListBean.DealDetailBean item) {

        helper.setText(R.id.tv_recharge_way,item.getCategroyInfo())
                .setText(R.id.tv_time_date,item.getCreateTime());
        // An in/out flag of "0" shows the amount with a minus sign in the primary colour. Any
        // other value shows a plus sign in green.
        if (item.getIsInOut().equals("0")){
            helper.setText(R.id.tv_charge,"-"+item.getAmount());
            helper.setTextColor(R.id.tv_charge, mContext.getResources().getColor(R.color.colorPrimary));
        }else{
            helper.setText(R.id.tv_charge,"+"+item.getAmount());
            helper.setTextColor(R.id.tv_charge, mContext.getResources().getColor(R.color.green_009955));
        }

    }
}
