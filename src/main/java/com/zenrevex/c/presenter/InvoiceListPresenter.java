package com.zenrevex.c.presenter;

/**
 * 获取开票信息列表--presenter
 */
public interface InvoiceListPresenter {
    /**
     * Token and page are the only inputs.
     */
    void getInvocieList(String access_token,int page);
}
