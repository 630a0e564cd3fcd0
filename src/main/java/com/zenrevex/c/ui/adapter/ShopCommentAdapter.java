/*
 * Binds shop comments to rows with a round avatar, nickname, formatted score, time and content.
 */
package com.zenrevex.c.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrevex.c.R;
import com.zenrevex.c.bean.ShopCommentListBean;
import com.zenrevex.c.utils.GlideUtils;

public class ShopCommentAdapter extends BaseQuickAdapter<ShopCommentListBean.ShopCommentItem, BaseViewHolder> {

    public ShopCommentAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCommentListBean.ShopCommentItem item) {
        // The avatar is loaded through GlideUtils.loadRound on every bind, so a recycled row is
        // pointed at the current item's picture.
        GlideUtils.loadRound(mContext, item.getHeadPicture(), (ImageView) helper.getView(R.id.iv_headImg));
        // The grade is formatted into the shop_score string resource, so the score's wording and
        // placement come from resources rather than this code.
        helper.setText(R.id.tv_nickname, item.getNickname())
                .setText(R.id.tv_score, mContext.getResources().getString(R.string.shop_score, item.getGrade()))
                .setText(R.id.tv_time, item.getCreateTime())
                .setText(R.id.tv_content, item.getContent());

    }
}
