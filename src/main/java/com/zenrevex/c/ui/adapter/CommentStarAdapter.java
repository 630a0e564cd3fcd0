/*
 * Draws one rating option as a star image plus a remark. The item's selected flag is pushed onto
 * both views, so their selected styling switches together.
 */
package com.zenrevex.c.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrevex.c.R;
import com.zenrevex.c.bean.CommentStarBean;

import java.util.List;

public class CommentStarAdapter extends BaseQuickAdapter<CommentStarBean, BaseViewHolder> {
    public CommentStarAdapter(int layoutResId, @Nullable List<CommentStarBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentStarBean item) {
        TextView tvStar = helper.getView(R.id.tv_star);
        tvStar.setText(item.getRemark());
        tvStar.setSelected(item.isSelected());

        ImageView imageView = helper.getView(R.id.iv_star);
        // The icon comes from the item itself, so each option can show its own star resource.
        imageView.setImageResource(item.getResId());
        imageView.setSelected(item.isSelected());
    }
}
