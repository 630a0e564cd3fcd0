/*
 * Renders a sectioned list of shop orders for invoicing. Header rows show the section title. Each
 * order row shows the shop name, order number, a styled total, an invoice action and a nested
 * horizontal list of the order's goods. The action label depends on whether an invoice is already
 * open, and taps on it reach the host as a child click on tv_comment.
 */
package com.zenrevex.c.ui.adapter;

import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrevex.c.R;
import com.zenrevex.c.bean.ShopInvoiceSectionBean;
import com.zenrevex.c.utils.SpannableBuilder;
import com.zenrevex.c.utils.helper.RecyclerViewHelper;

import java.util.List;

public class ShopInvoiceAdapter extends BaseSectionQuickAdapter<ShopInvoiceSectionBean, BaseViewHolder> {

    public ShopInvoiceAdapter(int layoutResId, int sectionHeadResId, List<ShopInvoiceSectionBean> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, ShopInvoiceSectionBean item) {
        helper.setText(R.id.tv_head, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopInvoiceSectionBean item) {
        // The total uses three styled runs: item count in small gray, payment in larger primary
        // colour, then the yuan suffix. getItems() must not be null because its size is read.
        helper.setText(R.id.tv_user, item.t.getShopName())
                .setText(R.id.tv_type, mContext.getResources().getString(R.string.order_no, item.t.getOrderNo()))
                .setText(R.id.tv_total, SpannableBuilder.create(mContext)
                        .append(mContext.getResources().getString(R.string.so_order_list_total, item.t.getItems().size()), R.dimen.sp10, R.color.gray_333)
                        .append(item.t.getPayment(), R.dimen.sp15, R.color.colorPrimary)
                        .append(mContext.getResources().getString(R.string.invoice_yuan), R.dimen.sp10, R.color.gray_333)
                        .build())
                .setText(R.id.tv_comment, mContext.getResources().getString(item.t.getIsOpen() == 0 ? R.string.apply_invoice : R.string.contact_shop))
                .setVisible(R.id.tv_comment, true)
                .addOnClickListener(R.id.tv_comment);

        // This nested goods list gets no click forwarding, so taps on it are not reported to the
        // host through this adapter.
        ShopOrderProjectAdapter projectAdapter = new ShopOrderProjectAdapter(R.layout.item_shop_order_project, item.t.getItems());
        RecyclerView rvProject = helper.getView(R.id.rv_project);
        RecyclerViewHelper.initRecyclerViewH(mContext, rvProject, projectAdapter);
    }
}
