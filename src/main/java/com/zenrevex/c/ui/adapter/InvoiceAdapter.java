/*
 * Renders an invoice list split into sections, where a header shows its title. Each order row
 * shows its completion time, a styled total line, a horizontal strip of its rescue projects and a
 * checkbox that mirrors the order's check flag. Taps on the project strip are reported as a click
 * on the whole row.
 */
package com.zenrevex.c.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrevex.c.R;
import com.zenrevex.c.bean.InvoiceSectionBean;
import com.zenrevex.c.utils.SpannableBuilder;
import com.zenrevex.c.utils.helper.RecyclerViewHelper;

import java.util.List;

public class InvoiceAdapter extends BaseSectionQuickAdapter<InvoiceSectionBean, BaseViewHolder> {


    public InvoiceAdapter(int layoutResId, int sectionHeadResId, List<InvoiceSectionBean> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, InvoiceSectionBean item) {
        helper.setText(R.id.tv_head, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvoiceSectionBean item) {
        // The line reads like "（含出车费￥20）共3项，合计" followed by the total in larger
        // primary-coloured text and then 元.
        helper.setText(R.id.tv_date, item.t.getCompleteTime())
                .setText(R.id.tv_total,
                        SpannableBuilder.create(mContext)
                                .append("（含出车费￥" + item.t.getDepartureFee() + "）共" + item.t.getRescueProjectArry().size() + "项，合计", R.dimen.sp10, R.color.gray_333)
                                .append(item.t.getDepartureOrderTree(), R.dimen.sp15, R.color.colorPrimary)
                                .append("元", R.dimen.sp10, R.color.gray_333)
                                .build());

        // A new project adapter is built on each bind, so the strip always shows the current
        // order's projects.
        OrderProjectAdapter projectAdapter = new OrderProjectAdapter(R.layout.item_order_project, item.t.getRescueProjectArry());
        RecyclerView rvProject = helper.getView(R.id.rv_project);
        RecyclerViewHelper.initRecyclerViewH(mContext,rvProject,projectAdapter);

        // A tap in the strip goes to this adapter's item click listener with the outer row view
        // and its current position, as if the order itself were tapped. An item click listener
        // must be set before such a tap.
        projectAdapter.setOnItemClickListener((adapter, view, position) -> {
            getOnItemClickListener().onItemClick(
                    this,
                    helper.itemView,
                    helper.getAdapterPosition());
        });

        ((CheckBox) helper.getView(R.id.checkbox)).setChecked(item.t.isCheck());

    }
}
