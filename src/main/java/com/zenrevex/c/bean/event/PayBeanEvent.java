/*
 * An event object with one public int, type, that is read and written directly.
 */
package com.zenrevex.c.bean.event;

public class PayBeanEvent {
    public int type;
}
