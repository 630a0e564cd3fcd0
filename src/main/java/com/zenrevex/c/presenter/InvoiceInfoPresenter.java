/*
 * Submits new invoice details packed in one prebuilt request body.
 */
package com.zenrevex.c.presenter;

import okhttp3.RequestBody;

/**
 * 新增开票信息--presenter
 */
public interface InvoiceInfoPresenter {
    void admitInvoiceInfo(RequestBody requestBody);
}
