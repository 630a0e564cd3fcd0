/*
 * Response bean carrying one full CommonOrderBean under the field reslut.
 */
package com.zenrevex.c.bean;

public class RescueOrderDetailBean extends BaseBean {

    CommonOrderBean reslut;

    public CommonOrderBean getReslut() {
        return reslut;
    }

    public void setReslut(CommonOrderBean reslut) {
        this.reslut = reslut;
    }
}
