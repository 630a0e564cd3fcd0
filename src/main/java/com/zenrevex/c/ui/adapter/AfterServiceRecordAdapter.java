/*
 * Fills one after-service record row with the shop name, a door-or-shop label (order type 1 versus
 * any other), the target's name and item count, the status text and a picture loaded through
 * GlideUtils.
 */
package com.zenrevex.c.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrevex.c.R;
import com.zenrevex.c.bean.AfterServiceRecordBean;
import com.zenrevex.c.utils.GlideUtils;

public class AfterServiceRecordAdapter extends BaseQuickAdapter<AfterServiceRecordBean.AfterServiceRecordItem, BaseViewHolder> {
    public AfterServiceRecordAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AfterServiceRecordBean.AfterServiceRecordItem item) {
        // tv_remark is made visible on every bind, so the status shows whatever visibility that
        // view had before.
        helper.setText(R.id.tv_shop_name, item.getShopName())
                .setText(R.id.tv_shop_type, item.getOrderType() == 1 ? R.string.goods_door : R.string.goods_shop)
                .setText(R.id.tv_target_name, item.getTargetName())
                .setText(R.id.tv_target_count, mContext.getString(R.string.service_target_count, item.getItemCount()))
                .setText(R.id.tv_remark, item.getStatus())
                .setVisible(R.id.tv_remark, true);

        GlideUtils.load(mContext, item.getPicture(), (ImageView) helper.getView(R.id.iv_target_pic));
    }
}
