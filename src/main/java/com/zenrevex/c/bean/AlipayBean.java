/*
 * Wraps a response whose reslut object holds alipay_info and orderNo as strings; reslut stays null
 * until setReslut is called, so reading its fields needs a null check first.
 */
package com.zenrevex.c.bean;

public class AlipayBean extends BaseBean {
    AlipayResult reslut;

    public AlipayResult getReslut() {
        return reslut;
    }

    public void setReslut(AlipayResult reslut) {
        this.reslut = reslut;
    }

    public class AlipayResult {
        String alipay_info;
        String orderNo;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getAlipay_info() {
            return alipay_info;
        }

        public void setAlipay_info(String alipay_info) {
            this.alipay_info = alipay_info;
        }
    }
}
