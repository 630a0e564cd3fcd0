/*
 * Binds each shop search result card with its picture, shortened name, grade, distance, a
 * shop-type badge, and an inner list of the shop's goods as styled lines. A click on any inner
 * goods line is reported as a click on the whole card through the adapter's item click listener.
 */
package com.zenrevex.c.ui.adapter;

import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrevex.c.R;
import com.zenrevex.c.bean.ShopSearchBean;
import com.zenrevex.c.utils.GlideUtils;
import com.zenrevex.c.utils.SpannableBuilder;
import com.zenrevex.c.widget.MyListView;

import java.util.ArrayList;
import java.util.List;

public class ShopSearchAdapter extends BaseQuickAdapter<ShopSearchBean.ShopSearchItem, BaseViewHolder> {

    public ShopSearchAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopSearchBean.ShopSearchItem item) {
        GlideUtils.load(mContext, item.getShopPic(), (ImageView) helper.getView(R.id.iv_pic));
        // Names of 11 or more characters keep only their first 11. Distances of 1 or more use the
        // km string; below 1 the value is multiplied by 1000 for the m string, so 0.35 becomes
        // 350.
        helper.setText(R.id.tv_name, item.getShopName().length() < 11 ? item.getShopName() : item.getShopName().substring(0, 11))
                .setText(R.id.tv_score, item.getShopGrade())
                .setText(R.id.tv_distance, item.getDistance() >= 1 ? mContext.getString(R.string.km, item.getDistance()) : mContext.getString(R.string.m, item.getDistance() * 1000));
        TextView tvShopType = helper.getView(R.id.tv_shop_type);
        // Types 1 and 0 each set text, colour and background; any other value leaves the badge as
        // it is.
        if (item.getShopType() == 1) {
            tvShopType.setText(R.string.arrival_shop);
            tvShopType.setTextColor(mContext.getResources().getColor(R.color.white));
            tvShopType.setBackgroundResource(R.drawable.arrival_shop_bg);
        } else if (item.getShopType() == 0) {
            tvShopType.setText(R.string.arrival_car);
            tvShopType.setTextColor(mContext.getResources().getColor(R.color.arrival));
            tvShopType.setBackgroundResource(R.drawable.arrival_car_bg);
        }

        MyListView lvGoods = helper.getView(R.id.lv_goods);
        List<CharSequence> goods = new ArrayList<>();
        // Each goods line is the price in sp12 primary colour, then the name padded with spaces,
        // then brand, model and standard in smaller grey text.
        for (ShopSearchBean.ShopSearchGoods tmp : item.getItems()) {
            goods.add(SpannableBuilder.create(mContext)
                    .append(mContext.getResources().getString(R.string.money, tmp.getTargetPrice()), R.dimen.sp12, R.color.colorPrimary)
                    .append("    " + tmp.getTargetName() + "    ", R.dimen.sp12, R.color.gray_666)
                    .append(tmp.getTargetBrand() + "  " + tmp.getTargetModel() + "  " + tmp.getTargetStandard(), R.dimen.sp10, R.color.gray_999)
                    .build());
        }
        lvGoods.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, goods));
        // Forwards the card's current adapter position rather than the inner row's, so every goods
        // line acts on the same shop; an item click listener must be set or this throws.
        lvGoods.setOnItemClickListener((parent, view, position, id) ->
                getOnItemClickListener().onItemClick(this, helper.itemView, helper.getAdapterPosition()));
    }
}
