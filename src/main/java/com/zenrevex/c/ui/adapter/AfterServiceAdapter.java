/*
 * Binds each shop order in the after-service list. A row shows the shop name and a door-or-shop
 * label, where order type 1 picks goods_door and any other type picks goods_shop. It then builds a
 * nested vertical list of the order's items through ServiceTargetAdapter. A child click inside
 * that nested list goes to the listener given at construction, together with the whole order and
 * the clicked child's position in the nested list.
 */
package com.zenrevex.c.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrevex.c.R;
import com.zenrevex.c.bean.ShopOrderListBean;
import com.zenrevex.c.utils.helper.RecyclerViewHelper;

public class AfterServiceAdapter extends BaseQuickAdapter<ShopOrderListBean.ShopOrderListItem, BaseViewHolder> {
    public interface OnApplyClickListener {
        void OnApplyClick(ShopOrderListBean.ShopOrderListItem item, int position);
    }

    /**
     * Set once in the constructor and called on every nested child click, so it must not be null.
     */
    OnApplyClickListener mOnApplyClickListener;

    public AfterServiceAdapter(int layoutResId, OnApplyClickListener listener) {
        super(layoutResId);
        mOnApplyClickListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopOrderListBean.ShopOrderListItem item) {
        helper.setText(R.id.tv_shop_name, item.getShopName())
                .setText(R.id.tv_shop_type, item.getOrderType() == 1 ? R.string.goods_door : R.string.goods_shop);

        RecyclerView rvTarget = helper.getView(R.id.rv_project);
        // A fresh nested adapter is built on each bind, so the nested list always holds the
        // current order's items. The order's state is passed along with those items.
        ServiceTargetAdapter targetAdapter = new ServiceTargetAdapter(R.layout.item_after_service_target, item.getItems(), item.getState());
        RecyclerViewHelper.initRecyclerViewV(mContext, rvTarget, true, targetAdapter);

        targetAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position is the index within the nested item list, not this row's position in
                // the outer list.
                mOnApplyClickListener.OnApplyClick(item, position);
            }
        });


    }
}
