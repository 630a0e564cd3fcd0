/*
 * Binds one shop card with its picture, a name cut to at most 11 characters, its grade and a
 * distance in km or m. The shop type picks one of two label styles. An open flag clears the
 * foreground, while a closed shop gets a dimming foreground and a rest label. A non-empty coupon
 * list fills a flow layout of voucher tags, and a tall strip folds to 25dp behind an arrow that
 * toggles it.
 */
package com.zenrevex.c.ui.adapter;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrevex.c.R;
import com.zenrevex.c.bean.ShopInfo;
import com.zenrevex.c.utils.DataTransUtil;
import com.zenrevex.c.utils.GlideUtils;
import com.zenrevex.c.utils.ScreenUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ArrivalShopAdapter extends BaseQuickAdapter<ShopInfo, BaseViewHolder> {
    public ArrivalShopAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopInfo item) {
        GlideUtils.load(mContext, item.getPicture(), (ImageView) helper.getView(R.id.iv_pic));
        // A name of 11 or more characters keeps only its first 11, so a 14-character name shows
        // characters 0 to 10.
        helper.setText(R.id.tv_name, item.getName().length() < 11 ? item.getName() : item.getName().substring(0, 11))
                .setText(R.id.tv_score, item.getShopGrade())
                .setText(R.id.tv_distance, item.getDistance() >= 1 ? mContext.getString(R.string.km, item.getDistance()) :
                        mContext.getString(R.string.m, item.getDistance() * 1000));


        TextView tvShopType = helper.getView(R.id.tv_shop_type);
        FrameLayout itemView = (FrameLayout) helper.itemView;

        // Types 1 and 0 each set the text, colour and background. Any other type sets none of
        // them, so a recycled row keeps the label it last showed.
        if (item.getType() == 1) {
            tvShopType.setText(R.string.arrival_shop);
            tvShopType.setTextColor(mContext.getResources().getColor(R.color.white));
            tvShopType.setBackgroundResource(R.drawable.arrival_shop_bg);
        } else if (item.getType() == 0) {

            tvShopType.setText(R.string.arrival_car);
            tvShopType.setTextColor(mContext.getResources().getColor(R.color.arrival));
            tvShopType.setBackgroundResource(R.drawable.arrival_car_bg);
        }

        // Flag 1 gets a fully transparent foreground and hides the rest label. Any other flag gets
        // half-transparent white and shows the label. Both branches set both views, so a recycled
        // row is always reset.
        if (item.getIsOpen() == 1) {
            itemView.setForeground(new ColorDrawable(Color.parseColor("#00ffffff")));
            helper.setVisible(R.id.tv_rest,false);
        } else {
            itemView.setForeground(new ColorDrawable(Color.parseColor("#80ffffff")));
            helper.setVisible(R.id.tv_rest,true);
        }

        LinearLayout llVoucher=helper.getView(R.id.ll_voucher);
        if(!DataTransUtil.isCollectionEmpty(item.getCoupon())){
            llVoucher.setVisibility(View.VISIBLE);
            final ImageView ivSpread=helper.getView(R.id.iv_spread);
            final TagFlowLayout mFlowLayout=helper.getView(R.id.flowlayout);
            // A new TagAdapter is made on each bind, with one voucher TextView inflated for each
            // coupon string.
            mFlowLayout.setAdapter(new TagAdapter<String>(item.getCoupon()) {

                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_arrival_voucher, mFlowLayout, false);
                    tv.setText(s);
                    return tv;
                }
            });

            //动态设置选项状态
            llVoucher.measure(0,0);
            // Strips taller than 200 measured pixels start folded to 25dp with the arrow shown (down,
            // not selected). Shorter strips show in full with no arrow. A recycled row may come
            // folded or expanded, so both are set every time.
            if(llVoucher.getMeasuredHeight()>200){
                ivSpread.setVisibility(View.VISIBLE);
                ivSpread.setImageResource(R.drawable.search_down);
                ivSpread.setSelected(false);
                llVoucher.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtil.dpToPx(mContext, 25)));
            }else {
                ivSpread.setVisibility(View.GONE);
                llVoucher.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
            }



            // The arrow's selected flag holds the expanded state. A tap while it is selected folds
            // the strip back to 25dp with the down icon; otherwise the strip wraps its content
            // with the up icon.
            ivSpread.setOnClickListener((View v)-> {
                if (ivSpread.isSelected()) {
                    ivSpread.setImageResource(R.drawable.search_down);
                    llVoucher.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtil.dpToPx(mContext, 25)));
                    ivSpread.setSelected(false);
                } else {
                    ivSpread.setImageResource(R.drawable.search_up);
                    llVoucher.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    ivSpread.setSelected(true);
                }
            });

        }else {
            // Shops without coupons hide the whole voucher strip.
            llVoucher.setVisibility(View.GONE);
        }

    }
}
