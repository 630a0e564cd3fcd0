/*
 * A ListView adapter for a shop's product categories: setItems swaps in the category list and
 * refreshes, getView builds or reuses a centred TextView row and writes the category name into it.
 * The row's background depends on the activated state, so the highlight follows the ListView's
 * checked row without the adapter tracking any selection itself.
 */
package com.zenrevex.c.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenrevex.c.bean.ShopDetailBean;

import java.util.List;

/**
 * Category column of a shop's products: one name per category. The row of the checked category
 * (ListView single choice) is activated and shows white, the others grey.
 */
public class ProductCategoryAdapter extends BaseAdapter {

    private final Context mContext;
    private List<ShopDetailBean.ProductCategory> mCategories;

    public ProductCategoryAdapter(Context context) {
        mContext = context;
    }

    public void setItems(List<ShopDetailBean.ProductCategory> categories) {
        mCategories = categories;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list (before setItems is called) gives zero rows.
        return mCategories == null ? 0 : mCategories.size();
    }

    @Override
    public ShopDetailBean.ProductCategory getItem(int position) {
        return mCategories.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) convertView;
        // Rows are styled only when first built; a recycled row keeps its styling and only gets
        // new text.
        if (view == null) {
            view = new TextView(mContext);
            // Converts 12dp to pixels by truncation; for example, at density 2.0 this gives 24px
            // of padding on every side.
            int pad = (int) (12 * mContext.getResources().getDisplayMetrics().density);
            view.setPadding(pad, pad, pad, pad);
            view.setGravity(Gravity.CENTER);
            view.setTextColor(Color.parseColor("#333333"));
            view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // A StateListDrawable uses the first state set that matches, and the empty set matches
            // any state, so the activated entry has to be added before the default one.
            StateListDrawable bg = new StateListDrawable();
            bg.addState(new int[]{android.R.attr.state_activated}, new ColorDrawable(Color.WHITE));
            bg.addState(new int[]{}, new ColorDrawable(Color.parseColor("#F2F2F2")));
            view.setBackground(bg);
        }
        // Rebinds the text on every call, because a recycled row still shows the name of its
        // previous category.
        view.setText(getItem(position).getName());
        return view;
    }
}
