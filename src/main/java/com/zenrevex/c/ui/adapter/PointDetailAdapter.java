/*
 * Binds each points-detail record to a list row. Time and name go straight into text views, and
 * the integral change is shown with a sign and a colour chosen by that sign.
 */
package com.zenrevex.c.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrevex.c.R;
import com.zenrevex.c.bean.PointDetailBean;

public class PointDetailAdapter extends BaseQuickAdapter<PointDetailBean.PointDetailItem, BaseViewHolder> {

    public PointDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, PointDetailBean.PointDetailItem item) {
        helper.setText(R.id.tv_time, item.getCerateTime())
                .setText(R.id.tv_name, item.getName());
        TextView textView = helper.getView(R.id.tv_integral);
        // Only a strictly positive change gets an explicit plus sign and the primary colour. Zero
        // falls to the else branch, so 0 shows as "0" in the other colour. A negative value keeps
        // the minus from the number conversion, e.g. -5 shows "-5".
        if (item.getAddIntegral() > 0) {
            textView.setText("+" + item.getAddIntegral());
            textView.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
        } else {
            textView.setText(item.getAddIntegral() + "");
            textView.setTextColor(mContext.getResources().getColor(R.color.integral_fu));
        }

    }

}
