package com.zenrevex.c.presenter;

/**
 * 获取开票信息列表--presenter
 */
public interface InvoiceListPresenter {
    /**
     * Token and list type are the only inputs; there is no paging parameter.
     */
    void getInvocieList(String access_token,int type);
}
