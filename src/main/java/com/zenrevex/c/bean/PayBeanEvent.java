/*
 * Holds one public integer, type, as the event's only data.
 */
package com.zenrevex.c.bean;

/**
 * 支付统一事件
 */
public class PayBeanEvent {
    public int type;

}
