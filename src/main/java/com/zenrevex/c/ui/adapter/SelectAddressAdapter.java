/*
 * Binds shipping addresses for a pick-an-address list. It reuses a swipe-menu row layout with
 * swiping turned off, so the row acts only as a selectable item.
 */
package com.zenrevex.c.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrevex.c.R;
import com.zenrevex.c.bean.ShippingAddressBean;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public class SelectAddressAdapter extends BaseQuickAdapter<ShippingAddressBean.ShippingAddressItem, BaseViewHolder> {

    public SelectAddressAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShippingAddressBean.ShippingAddressItem item) {
        SwipeMenuLayout swipeMenuLayout = helper.getView(R.id.mSwipeMenuLayout);
        // Swiping is disabled on every bind, so a recycled row never comes back swipeable.
        swipeMenuLayout.setSwipeEnable(false);
        // The default tag shows only when isDefault equals 1. Taps are reported through the
        // child-click listener for ll_item, not through the item-click listener.
        helper.setText(R.id.tv_user_name, item.getContactsName())
                .setText(R.id.tv_phone, item.getMobile())
                .setText(R.id.tv_address, item.getPca() + item.getAddress())
                .setVisible(R.id.tv_default, item.getIsDefault() == 1)
                .addOnClickListener(R.id.ll_item);
    }
}
