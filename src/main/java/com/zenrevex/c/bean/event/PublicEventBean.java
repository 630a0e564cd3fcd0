/*
 * An event object with a public code and message, both set directly.
 */
package com.zenrevex.c.bean.event;

public class PublicEventBean {
    public int code;
    public String msg;
}
