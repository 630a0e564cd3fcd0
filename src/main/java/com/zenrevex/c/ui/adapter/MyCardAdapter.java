/*
 * Binds one owned car-wash card with a fixed name, its validity range, usage notes and use count
 * shown as x<n>次. It registers the ll_action container for child clicks rather than a single
 * button.
 */
package com.zenrevex.c.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrevex.c.R;
import com.zenrevex.c.bean.CardBean;

public class MyCardAdapter extends BaseQuickAdapter<CardBean.CardItem, BaseViewHolder> {
    public MyCardAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CardBean.CardItem item) {
        helper.setText(R.id.tv_name,"洗车卡")
                .setText(R.id.tv_date, "有效期："+item.getActiveTimeStart()+"~"+item.getActiveTimeStop())
                .setText(R.id.tv_desc, "使用说明："+item.getDirection())
                .setText(R.id.tv_count, "x" + item.getUseCount()+"次")
                .addOnClickListener(R.id.ll_action);
    }
}
