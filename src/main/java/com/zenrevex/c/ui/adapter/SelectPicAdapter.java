/*
 * An adapter for a photo-picker grid over a list of paths that the screen owns. getCount adds a
 * trailing add cell while fewer than MAX_PICS paths are held. getView builds either that add cell
 * or a photo cell with a delete mark, and wires its tap to the ImageListerner. The adapter never
 * changes the list itself, so the grid only changes after the screen edits the list and calls
 * notifyDataSetChanged.
 */
package com.zenrevex.c.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrevex.c.utils.GlideUtils;

import java.util.List;

/**
 * Grid of picked photos (local paths), each with a delete mark, followed by an add cell while
 * fewer than {@link #MAX_PICS} are picked. The taps go to the screen's ImageListerner, which
 * changes the list and calls notifyDataSetChanged.
 */
public class SelectPicAdapter extends BaseAdapter {

    /**
     * The cap on picked photos; once the list reaches this size, the add cell is no longer
     * counted.
     */
    public static final int MAX_PICS = 3;

    public interface ImageListerner {
        void addImageClick();

        void delImageClick(int position);
    }

    private final Context mContext;
    private final List<String> mPaths;
    private final ImageListerner mListener;

    public SelectPicAdapter(Context context, List<String> paths, ImageListerner listener) {
        mContext = context;
        mPaths = paths;
        mListener = listener;
    }

    @Override
    public int getCount() {
        // For example, with 2 paths the grid has 3 cells, the last being the add cell. With 3
        // paths it also has 3 cells, but all are photos.
        return mPaths.size() < MAX_PICS ? mPaths.size() + 1 : mPaths.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for the add cell, whose position equals the path count.
        return position < mPaths.size() ? mPaths.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        float density = mContext.getResources().getDisplayMetrics().density;
        // A new cell is built on every call and convertView is not used, so a photo cell and the
        // add cell never share a view.
        FrameLayout cell = new FrameLayout(mContext);
        cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (80 * density)));
        // Only the add cell has a position equal to mPaths.size(), because getCount counts that
        // position only while the list is under the cap.
        if (position == mPaths.size()) {
            TextView add = new TextView(mContext);
            add.setText("+");
            add.setTextSize(32);
            add.setTextColor(Color.parseColor("#999999"));
            add.setGravity(Gravity.CENTER);
            add.setBackgroundColor(Color.parseColor("#EEEEEE"));
            add.setOnClickListener(v -> mListener.addImageClick());
            cell.addView(add, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return cell;
        }
        ImageView image = new ImageView(mContext);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideUtils.load(mContext, mPaths.get(position), image);
        cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        TextView del = new TextView(mContext);
        del.setText("×");
        del.setTextColor(Color.WHITE);
        del.setGravity(Gravity.CENTER);
        del.setBackgroundColor(Color.parseColor("#99000000"));
        // The listener gets the index into mPaths of the photo that was tapped.
        del.setOnClickListener(v -> mListener.delImageClick(position));
        int size = (int) (24 * density);
        // The delete mark is a 24dp square pinned to the cell's top-right corner, over the photo.
        cell.addView(del, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.RIGHT));
        return cell;
    }
}
