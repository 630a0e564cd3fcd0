/*
 * Describes one recharge option, with a recharge amount, a given amount and a cid, all kept as
 * strings. Unlike its container VipRechargeListBean, it does not extend BaseBean.
 */
package com.zenrevex.c.bean;

public class VipRechargeBean{
    private String recharge_amount;
    private String given_amount;
    private String cid;

    public String getRecharge_amount() {
        return recharge_amount;
    }

    public void setRecharge_amount(String recharge_amount) {
        this.recharge_amount = recharge_amount;
    }

    public String getGiven_amount() {
        return given_amount;
    }

    public void setGiven_amount(String given_amount) {
        this.given_amount = given_amount;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }
}
