/*
 * Response bean whose data field is a single string value.
 */
package com.zenrevex.c.bean;

public class ShopOrderOutFeeBean extends BaseBean {

    String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
