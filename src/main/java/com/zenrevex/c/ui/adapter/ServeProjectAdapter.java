/*
 * A grid adapter for picking service projects. Each cell is a single-line TextView that is built
 * once and then reused. On every bind it gets a new rounded background and a text colour, both
 * chosen from the item's isSelected flag. Selection lives in the items themselves, so a toggle
 * shows only after the list is changed and the grid is notified.
 */
package com.zenrevex.c.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenrevex.c.bean.SelectTypeBean;

import java.util.List;

/**
 * Grid of service projects to pick: one name per cell, filled blue when the item is selected
 * (the screens toggle isSelected on tap and call notifyDataSetChanged).
 */
public class ServeProjectAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<SelectTypeBean.SelectTypeItem> mList;

    public ServeProjectAdapter(Context context, List<SelectTypeBean.SelectTypeItem> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list gives an empty grid.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public SelectTypeBean.SelectTypeItem getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only the view setup sits inside this branch; the colours below are set on every bind,
        // because a recycled cell may have shown an item whose selection state was different.
        TextView view = (TextView) convertView;
        if (view == null) {
            view = new TextView(mContext);
            // Converts 8dp to pixels by truncation; for example, density 2.0 gives 16px.
            int pad = (int) (8 * mContext.getResources().getDisplayMetrics().density);
            view.setPadding(pad, pad, pad, pad);
            view.setGravity(Gravity.CENTER);
            view.setSingleLine(true);
            view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        SelectTypeBean.SelectTypeItem item = getItem(position);
        boolean selected = item.isSelected();
        int blue = Color.parseColor("#1E88E5");
        // A new drawable is made on each bind, so cells never share a background instance.
        GradientDrawable bg = new GradientDrawable();
        // The corner radius is half the padding; for example, 16px of padding gives an 8px radius.
        bg.setCornerRadius(view.getPaddingLeft() / 2f);
        bg.setColor(selected ? blue : Color.WHITE);
        // The border is 2 pixels wide (not dp): blue when selected, grey otherwise.
        bg.setStroke(2, selected ? blue : Color.parseColor("#CCCCCC"));
        view.setBackground(bg);
        view.setTextColor(selected ? Color.WHITE : Color.parseColor("#333333"));
        view.setText(item.getName());
        return view;
    }
}
