/*
 * Response bean that adds a single order number string to what BaseBean carries.
 */
package com.zenrevex.c.bean;

public class CreateOrderBean extends BaseBean {

    String orderNo;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
