package com.zenrevex.c.presenter;

import okhttp3.RequestBody;

/**
 * 使用建议开票方式，提交开票信息--presenter
 */
public interface ShopInvoiceAdmitPresenter {
    /**
     * Looks up the invoice type by shop id; submission uses a prebuilt body.
     */
    void getShopInvoiceType(String accessToken,String shopId);

    void admitInvoiceInfo(RequestBody requestBody);
}
