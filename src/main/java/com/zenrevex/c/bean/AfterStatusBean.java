/*
 * Wraps one status string, set at construction and changeable through setStatus.
 */
package com.zenrevex.c.bean;

public class AfterStatusBean {
    String status;

    public String getStatus() {
        return status;
    }

    public AfterStatusBean(String status) {
        this.status = status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
