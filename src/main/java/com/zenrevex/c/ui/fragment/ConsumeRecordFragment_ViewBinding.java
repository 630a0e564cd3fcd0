/*
 * Assigns the swipe layout and the list to the fragment from the source view when constructed.
 * unbind sets both back to null and drops the target, so the views stop being referenced after
 * unbinding.
 */
package com.zenrevex.c.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zenrevex.c.R;

public class ConsumeRecordFragment_ViewBinding<T extends ConsumeRecordFragment> implements Unbinder {
    protected T target;

    public ConsumeRecordFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.mSwipeRefresh = finder.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
        target.rvList = finder.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A repeated unbind sees the cleared target and throws instead of nulling the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mSwipeRefresh = null;
        target.rvList = null;

        this.target = null;
    }
}
