/*
 * A grid adapter over a fixed list of picture URLs. Each cell is an ImageView that is built once,
 * 80dp tall and filling the column width, and is reused when the grid recycles it. On every bind
 * it gets the URL for its position through GlideUtils.load.
 */
package com.zenrevex.c.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zenrevex.c.utils.GlideUtils;

import java.util.List;

/**
 * Grid of an order's pictures (URLs); the screens open the gallery on an item click.
 */
public class RescueOrderPicAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<String> mUrls;

    public RescueOrderPicAdapter(Context context, List<String> urls) {
        mContext = context;
        mUrls = urls;
    }

    @Override
    public int getCount() {
        // A null URL list gives an empty grid.
        return mUrls == null ? 0 : mUrls.size();
    }

    @Override
    public String getItem(int position) {
        return mUrls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView image = (ImageView) convertView;
        if (image == null) {
            image = new ImageView(mContext);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Converts 80dp to pixels by truncation; for example, density 3.0 gives 240px.
            int height = (int) (80 * mContext.getResources().getDisplayMetrics().density);
            image.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }
        // Runs on every bind, including recycled cells, so that a reused ImageView is loaded with
        // the URL for its new position.
        GlideUtils.load(mContext, getItem(position), image);
        return image;
    }
}
