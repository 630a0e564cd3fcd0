/*
 * A RecyclerView adapter that binds each project name string into the tv_project text view of the
 * item layout given to its constructor.
 */
package com.zenrevex.c.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrevex.c.R;

import java.util.List;

/**
 * Project strip of a rescue order: one name per item.
 */
public class OrderProjectAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public OrderProjectAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_project, item);
    }
}
