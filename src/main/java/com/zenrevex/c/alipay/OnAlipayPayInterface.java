/*
 * Receives AlipayUtil's result code, PAY_SUCCESS or PAY_FAIL, on the handler's thread.
 */
package com.zenrevex.c.alipay;

public interface OnAlipayPayInterface {
    void onAlipayPay(int status);
}
