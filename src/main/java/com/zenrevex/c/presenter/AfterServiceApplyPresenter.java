package com.zenrevex.c.presenter;

import com.zenrevex.c.bean.CreateAfterServiceBean;

/**
 * 申请售后--presenter
 */
public interface AfterServiceApplyPresenter {
    /**
     * The application data travels in a bean; types are looked up per type code.
     */
    void applyAfterService(String accessToken, CreateAfterServiceBean createAfterServiceBean);
    void getAfterServiceType(String accessToken,String typeCode);
}
