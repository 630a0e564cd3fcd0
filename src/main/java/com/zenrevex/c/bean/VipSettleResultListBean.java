/*
 * Holds a list of VipSettlementResultBean, so each element is itself a wrapper whose own field is
 * also named resultMap.
 */
package com.zenrevex.c.bean;

import java.util.List;

public class VipSettleResultListBean extends BaseBean {
    private List<VipSettlementResultBean> resultMap;

    public List<VipSettlementResultBean> getResultMap() {
        return resultMap;
    }

    public void setResultMap(List<VipSettlementResultBean> resultMap) {
        this.resultMap = resultMap;
    }
}
