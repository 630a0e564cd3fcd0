/*
 * Binds info entries to a single text view that shows the entry's name with its icon drawn on the
 * left.
 */
package com.zenrevex.c.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrevex.c.R;
import com.zenrevex.c.bean.ShopOrderInfoBean;

import java.util.List;

public class ShopOrderInfoAdapter extends BaseQuickAdapter<ShopOrderInfoBean, BaseViewHolder> {


    public ShopOrderInfoAdapter(int layoutResId, @Nullable List<ShopOrderInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopOrderInfoBean item) {
        TextView textView = helper.getView(R.id.textView);
        textView.setText(item.getName());
        // getIconId() must be a drawable resource id or 0, where 0 means no left icon. The other
        // three sides are cleared on every bind.
        textView.setCompoundDrawablesWithIntrinsicBounds(item.getIconId(), 0, 0, 0);
    }
}
