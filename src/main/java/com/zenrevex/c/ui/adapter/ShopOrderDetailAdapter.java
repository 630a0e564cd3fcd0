/*
 * Binds order goods to detail rows with the goods name, a yuan-prefixed price and an x-prefixed
 * target count.
 */
package com.zenrevex.c.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrevex.c.R;
import com.zenrevex.c.bean.ShopOrderGoodsBean;

import java.util.List;

public class ShopOrderDetailAdapter extends BaseQuickAdapter<ShopOrderGoodsBean, BaseViewHolder> {

    public ShopOrderDetailAdapter(int layoutResId, @Nullable List<ShopOrderGoodsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopOrderGoodsBean item) {
        // Uses the goods name and targetNum, whereas the nested project list shows the target
        // title or picture from the same bean.
        helper.setText(R.id.tv_project, item.getGoodsName())
                .setText(R.id.tv_price, "￥" + item.getPrice())
                .setText(R.id.tv_number, "x" + item.getTargetNum());
    }
}
