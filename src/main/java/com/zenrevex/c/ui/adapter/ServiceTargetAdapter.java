/*
 * Lists the service targets of a shop order, each with picture, name and count. An apply button
 * appears only for targets that can still be applied for.
 */
package com.zenrevex.c.ui.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrevex.c.R;
import com.zenrevex.c.bean.ShopOrderGoodsBean;
import com.zenrevex.c.utils.GlideUtils;

import java.util.List;

public class ServiceTargetAdapter extends BaseQuickAdapter<ShopOrderGoodsBean, BaseViewHolder> {

    /**
     * Set once in the constructor. A value of 1 marks the whole order as past its date and affects
     * every row.
     */
    int isOutDate;

    public ServiceTargetAdapter(int layoutResId, @Nullable List<ShopOrderGoodsBean> data, int isOutDate) {
        super(layoutResId, data);
        this.isOutDate = isOutDate;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopOrderGoodsBean item) {
        String remark = "";
        if (isOutDate == 1) {
            remark = mContext.getString(R.string.after_out_date);
        }

        // Checked after the date rule, so a submitted target shows the applied remark even when
        // the order is out of date.
        if (item.getIsSubmit() == 1) {
            remark = mContext.getString(R.string.after_applied);
        }

        GlideUtils.load(mContext, item.getTargetPic(), (ImageView) helper.getView(R.id.iv_target_pic));

        // The apply button is visible only when no remark was chosen, that is, when the order is
        // not out of date and the target is not submitted. Its taps go to the child-click
        // listener.
        helper.setText(R.id.tv_target_name, item.getTargetName())
                .setText(R.id.tv_target_count, mContext.getString(R.string.service_target_count, item.getTargetNum()))
                .setText(R.id.tv_remark,remark)
                .setVisible(R.id.tv_apply,TextUtils.isEmpty(remark))
                .addOnClickListener(R.id.tv_apply);
    }
}
