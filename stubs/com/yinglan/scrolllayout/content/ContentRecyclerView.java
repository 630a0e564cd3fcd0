// Stand-in for the sliding panel library's ContentRecyclerView: the list inside a ScrollLayout, which the panel lets scroll once it is fully open.
package com.yinglan.scrolllayout.content;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class ContentRecyclerView extends RecyclerView {

    public ContentRecyclerView(Context context) {
        super(context);
    }

    public ContentRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
