package com.zenrevex.c.presenter;

/**
 * Function:规则相关接口，说明：会员规则、 优惠券规则、 积分兑换说明、 充值说明、 开发票说明
 * <p>
 */

public interface RuleIntroPresenter {

    /**
     * Selects a rule text by int type; point-use and invoice rules have their own calls.
     */
    void getRuleIntro(int type);

    void getPointUseRule();

    void getInvoiceRule();
}
