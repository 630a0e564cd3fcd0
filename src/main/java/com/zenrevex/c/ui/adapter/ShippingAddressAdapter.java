/*
 * Binds shipping addresses for the address-management list, where each row offers set-default,
 * edit and delete actions.
 */
package com.zenrevex.c.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrevex.c.R;
import com.zenrevex.c.bean.ShippingAddressBean;

public class ShippingAddressAdapter extends BaseQuickAdapter<ShippingAddressBean.ShippingAddressItem, BaseViewHolder> {

    public ShippingAddressAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShippingAddressBean.ShippingAddressItem item) {
        // The address line joins the getPca() text and the address with no separator. Each of the
        // three action views reports taps through the child-click listener, so the host tells them
        // apart by view id.
        helper.setText(R.id.tv_user_name, item.getContactsName())
                .setText(R.id.tv_phone, item.getMobile())
                .setText(R.id.tv_address, item.getPca() + item.getAddress())
                .setVisible(R.id.tv_default, item.getIsDefault() == 1)
                .addOnClickListener(R.id.tv_set_default)
                .addOnClickListener(R.id.tv_edit)
                .addOnClickListener(R.id.tv_del);
    }
}
