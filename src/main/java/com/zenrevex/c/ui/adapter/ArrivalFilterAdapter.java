/*
 * Shows each filter option in the row's root TextView, with its label taken from a string resource
 * and the item's selected flag driving the view's selected styling.
 */
package com.zenrevex.c.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrevex.c.bean.ArrivalFilterBean;

import java.util.List;

public class ArrivalFilterAdapter extends BaseQuickAdapter<ArrivalFilterBean, BaseViewHolder> {
    public ArrivalFilterAdapter(int layoutResId, @Nullable List<ArrivalFilterBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArrivalFilterBean item) {
        // The item layout's root view must itself be a TextView, or this cast fails.
        TextView tv= (TextView) helper.itemView;
        tv.setText(item.getNameResId());
        tv.setSelected(item.isSelected());
    }
}
