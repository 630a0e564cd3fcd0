/*
 * Binds check-list items to rows that show the project name, a yuan-prefixed price and an
 * x-prefixed count.
 */
package com.zenrevex.c.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrevex.c.R;
import com.zenrevex.c.bean.CheckListBean;

public class ServeDetailAdapter extends BaseQuickAdapter<CheckListBean.CheckListItem, BaseViewHolder> {
    public ServeDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckListBean.CheckListItem item) {
        // Price and count are concatenated as they are with no formatting here, so a count of 3
        // shows as "x3".
        helper.setText(R.id.tv_project, item.getProject())
                .setText(R.id.tv_price, "￥" + item.getPrice())
                .setText(R.id.tv_number, "x" + item.getCount());
    }
}
