/*
 * Shows each PoiItem in a row of the layout given to the constructor, which must contain tv_name
 * and tv_address.
 */
package com.zenrevex.c.ui.adapter;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrevex.c.R;

/**
 * Place search results: the place's name and its address.
 */
public class MapSearchAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {

    public MapSearchAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {
        // convert runs for each bound row: the title goes to tv_name and the snippet to
        // tv_address.
        helper.setText(R.id.tv_name, item.getTitle())
                .setText(R.id.tv_address, item.getSnippet());
    }
}
