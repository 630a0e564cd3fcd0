/*
 * View callbacks receiving the shipping address list and signalling delete or set-default success.
 */
package com.zenrevex.c.ui.view;

import com.zenrevex.c.base.BaseView;
import com.zenrevex.c.bean.ShippingAddressBean;

import java.util.List;

public interface ShippingAddressView extends BaseView {
    void getAddressListSuccess(List<ShippingAddressBean.ShippingAddressItem> mData);

    void deleteAddressSuccess();

    void setDefaultAddressSuccess();
}
