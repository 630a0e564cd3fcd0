/*
 * Shows the read-only lines of an order being submitted: each row's item name, unit price and
 * quantity, formatted through string resources, with no click handling of its own.
 */
package com.zenrevex.c.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrevex.c.R;
import com.zenrevex.c.bean.ShoppingBean;

import java.util.List;

public class SubmitShopOrderAdapter extends BaseQuickAdapter<ShoppingBean, BaseViewHolder> {

    public SubmitShopOrderAdapter(int layoutResId, @Nullable List<ShoppingBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppingBean item) {
        // The unit price is shown here, not the line total, next to the quantity.
        helper.setText(R.id.tv_project, item.getName())
                .setText(R.id.tv_price, mContext.getString(R.string.product_money, item.getUnitPrice()))
                .setText(R.id.tv_number, mContext.getString(R.string.product_count, item.getQuantity()));
    }
}
