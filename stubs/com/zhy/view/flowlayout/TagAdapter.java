// Stand-in for the tag library's TagAdapter: turns each list entry into a tag view.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

public abstract class TagAdapter<T> {
    private final List<T> data;
    TagFlowLayout layout;

    public TagAdapter(List<T> data) {
        this.data = data;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    int getCount() {
        return data == null ? 0 : data.size();
    }

    T getItem(int position) {
        return data.get(position);
    }

    /** Rebuilds the tag views after the list has changed. */
    public void notifyDataChanged() {
        if (layout != null) layout.rebuild();
    }
}
