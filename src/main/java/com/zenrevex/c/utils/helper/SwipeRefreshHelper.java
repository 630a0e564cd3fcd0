/*
 * Applies the app's primary colour to the refresh spinner and registers the pull-to-refresh
 * listener.
 */
package com.zenrevex.c.utils.helper;

import android.support.v4.widget.SwipeRefreshLayout;

import com.zenrevex.c.R;

public class SwipeRefreshHelper {
    public static void init(SwipeRefreshLayout layout, SwipeRefreshLayout.OnRefreshListener listener) {
        layout.setColorSchemeResources(R.color.colorPrimary);
        layout.setOnRefreshListener(listener);
    }
}
