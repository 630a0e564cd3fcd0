/*
 * Renders a sectioned list of rescue orders. Header rows show the section title. Each order row
 * shows its accept time, a status text picked from the numeric status, a styled total and a nested
 * horizontal list of the order's projects. Taps on that nested list are passed to this adapter's
 * item-click listener with the outer row's position, so the host treats a tap anywhere on the
 * order as a tap on the order.
 */
package com.zenrevex.c.ui.adapter;

import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrevex.c.R;
import com.zenrevex.c.bean.RescueOrderSectionBean;
import com.zenrevex.c.utils.SpannableBuilder;
import com.zenrevex.c.utils.helper.RecyclerViewHelper;

import java.util.List;

public class RescueOrderAdapter extends BaseSectionQuickAdapter<RescueOrderSectionBean, BaseViewHolder> {

    public RescueOrderAdapter(int layoutResId, int sectionHeadResId, List<RescueOrderSectionBean> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, RescueOrderSectionBean item) {
        helper.setText(R.id.tv_head, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, RescueOrderSectionBean item) {
        String status = "";
        // Codes outside -1 to 10 leave status empty, so the status view shows blank text. Codes 0
        // and 6 map to the same no-taker text.
        switch (item.t.getStatus()) {
            case -1:
                status = "异常订单";
                break;
            case 0:
                status = "无人接单";
                break;
            case 1:
                status = "等待支付出车费";
                break;
            case 2:
                status = "已支付出车费";
                break;
            case 3:
                status = "服务车已到达，正在检修";
                break;
            case 4:
                status = "等待支付服务费";
                break;
            case 5:
                status = "服务车正在维修";
                break;
            case 6:
                status = "无人接单";
                break;
            case 7:
                status = "您已取消订单";
                break;
            case 8:
                status = "对方已取消订单";
                break;
            case 9:
                status = "订单已过期";
                break;
            case 10:
                status = "订单已完成";
                break;
        }
        // The total is built in three styled runs: small gray text with the out fee and project
        // count, the amount in larger primary colour, then a small gray unit suffix.
        // getRescueProjectArry() must be non-null because its size is read here.
        helper.setText(R.id.tv_date, item.t.getAcceptTime())
                .setText(R.id.tv_status, status)
                .setText(R.id.tv_total, SpannableBuilder.create(mContext)
                        .append("（含出车费￥" + item.t.getOutFee() + "）共" + item.t.getRescueProjectArry().size() + "项，合计", R.dimen.sp10, R.color.gray_333)
                        .append(item.t.getDepartureOrderTree(), R.dimen.sp15, R.color.colorPrimary)
                        .append("元", R.dimen.sp10, R.color.gray_333)
                        .build());

        // A new inner adapter is built on every bind from the current order's projects and handed
        // to initRecyclerViewH with the row's nested view.
        OrderProjectAdapter projectAdapter = new OrderProjectAdapter(R.layout.item_order_project, item.t.getRescueProjectArry());
        RecyclerView rvProject = helper.getView(R.id.rv_project);
        RecyclerViewHelper.initRecyclerViewH(mContext, rvProject, projectAdapter);
        projectAdapter.setOnItemClickListener(((adapter, view, position) -> {
            // The outer position is read with getAdapterPosition() at tap time, so it matches the
            // row's current place after inserts or removals. The host must set an item-click
            // listener on this adapter before a nested item is tapped, since the returned listener
            // is used directly.
            getOnItemClickListener().onItemClick(this, helper.itemView, helper.getAdapterPosition());
        }));
    }

}
