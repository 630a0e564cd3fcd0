/*
 * Shows each order goods item as a thumbnail in a nested list, falling back to the item's title
 * text when it has no picture. The shop order and invoice adapters embed it inside their rows.
 */
package com.zenrevex.c.ui.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrevex.c.R;
import com.zenrevex.c.bean.ShopOrderGoodsBean;
import com.zenrevex.c.utils.GlideUtils;

import java.util.List;

public class ShopOrderProjectAdapter extends BaseQuickAdapter<ShopOrderGoodsBean, BaseViewHolder> {


    public ShopOrderProjectAdapter(int layoutResId, @Nullable List<ShopOrderGoodsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopOrderGoodsBean item) {

        TextView tvName = helper.getView(R.id.tv_project);
        ImageView photoImg = helper.getView(R.id.iv_pic);
        // Both views are set in each branch because rows are recycled. An empty or null picture
        // shows the title and hides the image; otherwise the title is hidden and the picture
        // loaded. Setting only one view would let a reused row show both.
        if (TextUtils.isEmpty(item.getTargetPic())) {
            tvName.setVisibility(View.VISIBLE);
            tvName.setText(item.getTargetTitle());
            photoImg.setVisibility(View.GONE);
        } else {
            tvName.setVisibility(View.GONE);
            photoImg.setVisibility(View.VISIBLE);
            GlideUtils.load(mContext, item.getTargetPic(), photoImg);
        }
    }
}
