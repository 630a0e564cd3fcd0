/*
 * Carries the recharge options in mapList, which stays null until setMapList is called.
 */
package com.zenrevex.c.bean;

import java.util.List;

public class VipRechargeListBean extends BaseBean{
    private List<VipRechargeBean> mapList;

    public List<VipRechargeBean> getMapList() {
        return mapList;
    }

    public void setMapList(List<VipRechargeBean> mapList) {
        this.mapList = mapList;
    }
}
