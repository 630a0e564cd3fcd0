package com.zenrevex.c.bean;

/**
 * Push sent when a driver takes the rescue order: the driver's name and the call-out fee.
 */
public class TakeOrderBean {
    String name;
    String outFee;

    public String getName() {
        return name;
    }

    public String getOutFee() {
        return outFee;
    }
}
