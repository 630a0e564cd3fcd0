/*
 * Renders shop orders as list rows with shop name, a status text, an order-type label, a styled
 * total and a nested horizontal list of the order's goods. Door-service orders and in-shop orders
 * differ only in the type label and in whether the total's lead text includes an out fee. Taps on
 * the nested goods list are passed to this adapter's item-click listener with the outer row's
 * position, so the whole card reacts as one item.
 */
package com.zenrevex.c.ui.adapter;

import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrevex.c.R;
import com.zenrevex.c.bean.ShopOrderListBean;
import com.zenrevex.c.utils.SpannableBuilder;
import com.zenrevex.c.utils.helper.RecyclerViewHelper;

public class ShopOrderAdapter extends BaseQuickAdapter<ShopOrderListBean.ShopOrderListItem, BaseViewHolder> {

    public ShopOrderAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopOrderListBean.ShopOrderListItem item) {
        helper.setText(R.id.tv_user, item.getShopName())
                .setText(R.id.tv_status, getStatusText(item.getStatus()));

        // An orderType of 1 selects the door label and the so_order_list_outfee format, which
        // takes the out fee and the item count. Any other value is treated as an in-shop order.
        if (item.getOrderType() == 1) {
            helper.setText(R.id.tv_type, R.string.goods_door)
                    .setText(R.id.tv_total, SpannableBuilder.create(mContext)
                            .append(mContext.getResources().getString(R.string.so_order_list_outfee, item.getOutFee(), item.getItems().size()), R.dimen.sp10, R.color.gray_333)
                            .append(item.getOrderPrice(), R.dimen.sp15, R.color.colorPrimary)
                            .append(mContext.getResources().getString(R.string.invoice_yuan), R.dimen.sp10, R.color.gray_333)
                            .build());
        } else {
            // In-shop orders use so_order_list_total, which takes only the item count.
            helper.setText(R.id.tv_type, R.string.goods_shop)
                    .setText(R.id.tv_total, SpannableBuilder.create(mContext)
                            .append(mContext.getResources().getString(R.string.so_order_list_total, item.getItems().size()), R.dimen.sp10, R.color.gray_333)
                            .append(item.getOrderPrice(), R.dimen.sp15, R.color.colorPrimary)
                            .append(mContext.getResources().getString(R.string.invoice_yuan), R.dimen.sp10, R.color.gray_333)
                            .build());
        }

        // Built fresh on every bind from the current order's items and handed to initRecyclerViewH
        // with the row's nested view.
        ShopOrderProjectAdapter projectAdapter = new ShopOrderProjectAdapter(R.layout.item_shop_order_project, item.getItems());
        RecyclerView rvProject = helper.getView(R.id.rv_project);
        RecyclerViewHelper.initRecyclerViewH(mContext, rvProject, projectAdapter);
        projectAdapter.setOnItemClickListener(((adapter, view, position) -> {
            // The position comes from getAdapterPosition() at tap time. An item-click listener
            // must already be set on this adapter, since the returned listener is used directly.
            getOnItemClickListener().onItemClick(this, helper.itemView, helper.getAdapterPosition());
        }));
    }

    /**
     * Maps a shop order status code to display text. For example, 2 and 4 both give the
     * to-be-served text, and any unlisted code, such as 5, returns an empty string.
     */
    private String getStatusText(int status) {
        String text = "";
        switch (status) {
            case -1:
                text = "订单被拒";
                break;
            case 0:
                text = "等待接单";
                break;
            case 1:
                text = "待付款";
                break;
            case 2:
            case 4:
                text = "待服务";
                break;
            case 3:
                text = "服务完成，待确认";
                break;
            case 7:
                text = "订单已取消";
                break;
            case 10:
                text = "已完成";
                break;
        }
        return text;
    }

}
