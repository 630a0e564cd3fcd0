/*
 * Binds one consumption record: a badge marking coupon or card use, the category text, and the
 * creation time split into date and time cells.
 */
package com.zenrevex.c.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrevex.c.R;
import com.zenrevex.c.bean.ConsumeRecordBean;

public class ConsumeRecordAdapter extends BaseQuickAdapter<ConsumeRecordBean.ConsumeRecordItem, BaseViewHolder> {
    public ConsumeRecordAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConsumeRecordBean.ConsumeRecordItem item) {
        TextView textView = helper.getView(R.id.textView);
        // Category 13 sets the badge to 券 and 12 sets it to 卡. Any other category leaves the badge
        // text and background as they were.
        if (item.getCategroy()==13){
            textView.setText("券");
            textView.setBackgroundResource(R.drawable.consume_theme_bg);
        }else if (item.getCategroy()==12){
            textView.setText("卡");
            textView.setBackgroundResource(R.drawable.consume_green_bg);
        }


        // The date cell gets the part before the first space and the time cell the part after it.
        // With no space the time cell is empty.
        String [] timeStr  = item.getCreate_time().split(" ");

        helper.setText(R.id.tv_name, item.getCategroyInfo())
                .setText(R.id.tv_date, timeStr.length > 0 ? timeStr[0] : "")
                .setText(R.id.tv_time, timeStr.length > 1 ? timeStr[1] : "");


    }
}
