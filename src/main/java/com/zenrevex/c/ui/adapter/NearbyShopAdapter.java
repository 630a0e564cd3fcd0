/*
 * Binds one nearby vehicle entry with a rounded head picture, nickname, plate number and distance.
 * The distance is printed as given with km appended, unlike the km/m switch used for shops. The
 * call icon is registered for child clicks.
 */
package com.zenrevex.c.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrevex.c.R;
import com.zenrevex.c.bean.NearbyCarBean;
import com.zenrevex.c.utils.GlideUtils;

public class NearbyShopAdapter extends BaseQuickAdapter<NearbyCarBean.NearbyCarItem, BaseViewHolder> {
    public NearbyShopAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, NearbyCarBean.NearbyCarItem item) {
        GlideUtils.loadRound(mContext, item.getHeadPic(), (ImageView) helper.getView(R.id.iv_pic));
        helper.setText(R.id.tv_name, item.getNickname())
                .setText(R.id.tv_car_number, "车牌号：" + item.getCardNumber())
                .setText(R.id.tv_distance, item.getDistance() + "km")
                .addOnClickListener(R.id.iv_call);
    }
}
